/*
 * Click handler with two uses, selected by type. Type 0 applies the sort choice through
 * HomeActivity.updateSortUi and then hides the sort panel. Any other value closes a dialog and
 * opens AddSignatureActivity for the reader's current PDF.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * type 0 means first is HomeActivity and second is MainEditorBinding; any other value means first
 * is AlertDialog and second is PDFReaderActivity.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int type;

    public SwitchClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog;
        PDFReaderActivity activity;
        switch (type) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.first;
                MainEditorBinding binding = (MainEditorBinding) this.second;

                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // The sort UI is updated before the panel is hidden, so the new sort state is
                // already applied when the panel closes.
                homeActivity.updateSortUi();
                View sortDialog = binding.llDialogSort;
                Intrinsics.checkNotNullExpressionValue(sortDialog, "llDialogSort");
                sortDialog.setVisibility(View.GONE);
                return;

            default:
                alertDialog = (AlertDialog) this.first;
                activity = (PDFReaderActivity) this.second;
                int pageBatchSize = PDFReaderActivity.pageBatchSize;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed before the new activity starts, so it is not left open
                // behind it.
                alertDialog.dismiss();
                Intent intent = new Intent(activity, AddSignatureActivity.class);
                // The current file path travels under the "pdfPath" key; a null pdfPath is passed
                // on as a null extra.
                intent.putExtra("pdfPath", activity.pdfPath);
                activity.startActivity(intent);
        }
    }
}
