/*
 * Two clicks chosen by mode. Mode 0, on the labels screen, closes its bottom sheet and opens the
 * add-label panel, with save and cancel wired to the given file list. Any other mode closes a
 * favorite's sheet and shares that single file.
 */
package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.listeners.LabelsClickListener;
import app.pdf.util.PdfAppUtils;
import app.ui.fragments.FavoritesFragment;
import app.viewbinding.MainScreenBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LabelsOrShareClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int mode;

    public LabelsOrShareClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PDFLabelsActivity this$0 = (PDFLabelsActivity) first;
                List recentsItemList = (List) second;
                Dialog bottomSheetDialog = this$0.bottomSheet;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                MainScreenBinding $this$run = this$0.getBinding();
                View view2 = $this$run.llDialogLabels;
                // 0 is View.VISIBLE; the keyboard is toggled on the label field right after, while
                // the panel opens.
                view2.setVisibility(0);
                AppCompatEditText appCompatEditText = $this$run.edtLabel;
                PdfAppUtils.toggleSoftKeyboard(appCompatEditText);
                // Both buttons are rewired on each open, so save always works on the list from
                // this click; cancel gets only the binding.
                $this$run.btnSaveLabel.setOnClickListener(new app.adapters2.DialogClickListener($this$run, this$0, recentsItemList, 1));
                $this$run.btnCancelLabel.setOnClickListener(new LabelsClickListener($this$run, 0));
                break;
            default:
                Recents pdfItem = (Recents) first;
                FavoritesFragment this$02 = (FavoritesFragment) second;
                // The file's URI string is read (getFileUri), not its path, and is parsed into a
                // one-element Uri list for shareFiles.
                String filePath = pdfItem.getFileUri();
                Dialog alertDialog2 = this$02.bottomSheetDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                PdfAppUtils.shareFiles(this$02.requireContext(), CollectionsKt.arrayListOf(new Uri[]{Uri.parse(filePath)}));
                break;
        }
    }

}
