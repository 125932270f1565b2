package app.listeners;

import android.content.Intent;
import android.view.View;

import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

/**
 * type 0 means first is HomeActivity and second is MainEditorBinding; any other value means first
 * is b_2 and second is PDFReaderActivity.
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
        androidx.appcompat.app.b_2 alertDialog;
        PDFReaderActivity activity;
        switch (type) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.first;
                MainEditorBinding binding = (MainEditorBinding) this.second;

                HomeActivity.Companion companion = HomeActivity.Companion;
                p4.o_2.e(homeActivity, "this$0");
                p4.o_2.e(binding, "$this_run");
                // The sort UI is updated before the sort dialog row is hidden.
                homeActivity.updateSortUi();
                View sortDialog = binding.llDialogSort;
                p4.o_2.d(sortDialog, "llDialogSort");
                sortDialog.setVisibility(View.GONE);
                return;

            default:
                alertDialog = (androidx.appcompat.app.b_2) this.first;
                activity = (PDFReaderActivity) this.second;
                int pageBatchSize = PDFReaderActivity.pageBatchSize;
                p4.o_2.e(alertDialog, "$alertDialog");
                p4.o_2.e(activity, "this$0");
                // The dialog is dismissed before AddSignatureActivity starts with pdfPath under
                // the "pdfPath" key; the reader is not finished, so it stays on the back stack.
                alertDialog.dismiss();
                Intent intent = new Intent(activity, AddSignatureActivity.class);
                intent.putExtra("pdfPath", activity.pdfPath);
                activity.startActivity(intent);
        }
    }
}
