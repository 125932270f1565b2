/*
 * Click handler for the signature screen's next-page button. It moves the PDF view one page
 * forward from the activity's current page.
 */
package app.pdf.tasks;

import android.view.View;

import app.viewbinding.ActivityAddSignatureBinding;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PageNextClickListener implements View.OnClickListener {
    public final AddSignatureActivity this$0;
    public final ActivityAddSignatureBinding this_run;

    public PageNextClickListener(AddSignatureActivity addSignatureActivity, ActivityAddSignatureBinding addSignatureBinding) {
        this.this$0 = addSignatureActivity;
        this.this_run = addSignatureBinding;
    }

    @Override
    public final void onClick(View view) {
        AddSignatureActivity activity = this.this$0;
        ActivityAddSignatureBinding binding = this.this_run;
        String path = AddSignatureActivity.pendingSignaturePath;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        // Move on unless already on the last page
        if (activity.currentPage != binding.pdfView.getPageCount() - 1) {
            binding.pdfView.jumpTo(activity.currentPage + 1, false);
        }
    }
}
