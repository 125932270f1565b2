package app.pdf.tasks;

import app.viewbinding.ActivityAddSignatureBinding;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred call that passes a fixed position to pageNavigator.scrollToPosition. The position is captured at
 * construction, so later changes do not affect a pending run.
 */
public final class ScrollToPageRunnable implements Runnable {
    public final ActivityAddSignatureBinding binding;
    public final int position;

    public ScrollToPageRunnable(ActivityAddSignatureBinding addSignatureBinding, int i) {
        this.binding = addSignatureBinding;
        this.position = i;
    }

    @Override
    public final void run() {
        ActivityAddSignatureBinding addSignatureBinding = this.binding;
        int i = this.position;
        String str = AddSignatureActivity.currentFilePath;
        Intrinsics.checkNotNullParameter(addSignatureBinding, "$this_run");
        addSignatureBinding.pageNavigator.scrollToPosition(i);
    }
}
