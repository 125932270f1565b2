/*
 * One click handler for two activities: kind 0 forwards to the image picker's onBackClick, and any
 * other kind dismisses the PDF reader's goto dialog if one exists. owner must match kind, or the
 * cast throws ClassCastException.
 */
package imagepicker.ui;

import android.view.View;

import com.evvalio.pdfeditor.helpers.imagepicker.ui.picker.ImagePickerActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

/**
 * Gemeinsamer Klick-Listener; {@code kind} wählt die Aktion.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AppCompatActivity owner;
    public final int kind;

    public PickerClickListener(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                final ImagePickerActivity activity = (ImagePickerActivity) owner;
                activity.onBackClick();
                return;
            default:
                final PDFReaderActivity readerActivity = (PDFReaderActivity) owner;
                // With no dialog, the click does nothing.
                final androidx.appcompat.app.AppCompatDialog dialog = readerActivity.getGotoDialog();
                if(dialog != null){
                    dialog.dismiss();
                }
                return;
        }
    }

}
