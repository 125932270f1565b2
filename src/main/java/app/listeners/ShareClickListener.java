/*
 * Click handler chosen by kind. Kind 0 shares every selected file of PDFLabelsActivity: it parses
 * each Recents file URI into a Uri and passes the list to PdfAppUtils.shareFiles. Any other kind
 * sets brush mode 1 on a ColorPickerSheet.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.pdf.util.PdfAppUtils;
import app.ui.annotation.ColorPickerSheet;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import java.util.ArrayList;
import java.util.List;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                PDFLabelsActivity activity = (PDFLabelsActivity) target;
                ArrayList<Uri> uriList = new ArrayList<>();
                List<Recents> list = activity.selectedRecents;
                // A null selection shares nothing, while an empty selection still calls shareFiles
                // with an empty list.
                if (list != null) {
                    for (Recents item : list) {
                        Uri uri = Uri.parse(item.getFileUri());
                        uriList.add(uri);
                    }
                    PdfAppUtils.shareFiles(activity, uriList);
                }
                return;
            }
            default: {
                ColorPickerSheet colorPickerSheet = (ColorPickerSheet) target;
                // LabelsSheetClickListener's default kind sets mode 2 on the same sheet instead.
                colorPickerSheet.setBrushMode(1);
                return;
            }
        }
    }

    public ShareClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

}
