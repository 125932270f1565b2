/*
 * Click listener for two buttons, chosen by caseId. Case 0 moves the home pager to its first page.
 * Any other caseId finishes PDFSelectActivity with a success result, leaving the picked PDFs in
 * the static PDFSelectActivity.resultPdfs.
 */
package app.listeners;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

import app.adapters2.RecentPdfAdapter;
import app.viewbinding.MainEditorBinding;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TabOrSelectClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public TabOrSelectClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MainEditorBinding $this$run = (MainEditorBinding) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter($this$run, "$this_run");
                // Page 0. ViewPagerOrBackClickListener case 0 selects page 1 of the same pager.
                $this$run.pager.setCurrentItem(0);
                break;
            default:
                PDFSelectActivity this$0 = (PDFSelectActivity) this.target;
                PDFSelectActivity.Companion companion2 = PDFSelectActivity.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PDFSelectActivity.resultPdfs = new ArrayList<>();
                RecentPdfAdapter recentPdfAdapter = this$0.adapter;
                // With no adapter the result is an empty list, otherwise dedupeSelected supplies
                // it. Either way, the empty list assigned just above is replaced.
                PDFSelectActivity.resultPdfs = recentPdfAdapter != null ? recentPdfAdapter.dedupeSelected() : new ArrayList<>();
                // -1 is Activity.RESULT_OK. The picked files are passed in the static field, not
                // in an Intent, so the caller has to read resultPdfs.
                this$0.setResult(-1);
                this$0.finish();
                break;
        }
    }
}
