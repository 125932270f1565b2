/*
 * Click listener for three buttons. caseId picks the branch, and target is cast to that branch's
 * type. Case 0 moves the home pager to page 1. Case 1 sends a back press to EncDecPDFActivity. Any
 * other caseId sends a back press to PDFSplitActivity.
 */
package app.listeners;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import app.viewbinding.MainEditorBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerOrBackClickListener implements View.OnClickListener {
    /**
     * 0 expects a MainEditorBinding, 1 an EncDecPDFActivity, and any other value a
     * PDFSplitActivity.
     */
    public final int caseId;
    /**
     * A target of the wrong type for its caseId throws ClassCastException when clicked.
     */
    public final Object target;

    public ViewPagerOrBackClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MainEditorBinding $this$run = (MainEditorBinding) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter($this$run, "$this_run");
                $this$run.pager.setCurrentItem(1);
                return;
            case 1:
                EncDecPDFActivity this$0 = (EncDecPDFActivity) this.target;
                EncDecPDFActivity.Companion companion2 = EncDecPDFActivity.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Going through onBackPressed means any back handling the activity defines still
                // runs.
                this$0.onBackPressed();
                return;
            default:
                PDFSplitActivity this$02 = (PDFSplitActivity) this.target;
                int i = PDFSplitActivity.DEFAULT_DIALOG_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                return;
        }
    }
}
