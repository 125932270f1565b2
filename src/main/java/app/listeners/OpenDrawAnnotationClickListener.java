/*
 * Closes the given dialog, sets the reader's isEditorOpened flag and starts the draw-annotation
 * screen, passing the reader's pdfPath under the "pdfPath" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

public final class OpenDrawAnnotationClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PDFReaderActivity activity;

    public OpenDrawAnnotationClickListener(AlertDialog $alertDialog, PDFReaderActivity $this) {
        this.dialog = $alertDialog;
        this.activity = $this;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        // The flag is set before startActivity, so it is already true when the editor screen
        // starts.
        this.activity.isEditorOpened = true;
        Intent intent = new Intent(this.activity, DrawAnnotationActivity.class);
        intent.putExtra("pdfPath", this.activity.pdfPath);
        this.activity.startActivity(intent);
    }
}
