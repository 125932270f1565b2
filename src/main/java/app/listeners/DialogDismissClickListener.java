/*
 * Click listener that, by kind, closes the home screen's delete dialog row, closes and clears the
 * image-to-PDF prefix dialog, or loads an interstitial ad from the PDF tools fragment with an
 * EncDecPdfAction callback. Kinds 0 and 1 expect view bindings as target, and any other kind
 * expects a PdfToolsFragment.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import ads.AdsManager;
import app.pdf.util.PdfAppUtils;
import app.ui.fragments.EncDecPdfAction;
import app.ui.fragments.PdfToolsFragment;
import app.viewbinding.ActivityImageToPdfBinding;
import app.viewbinding.MainEditorBinding;
import kotlin.jvm.internal.Intrinsics;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs.
    public final int kind;
    public final Object target;

    public DialogDismissClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainEditorBinding binding = (MainEditorBinding) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                View llDialogDelete = binding.rowOne;
                Intrinsics.checkNotNullExpressionValue(llDialogDelete, "llDialogDelete");
                // 8 is View.GONE, so the row takes no layout space.
                llDialogDelete.setVisibility(8);
                break;
            }
            case 1: {
                ActivityImageToPdfBinding binding2 = (ActivityImageToPdfBinding) this.target;
                int i = ImageToPDFActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(binding2, "$this_run");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Hides the keyboard through the clicked view before the prefix row is hidden.
                PdfAppUtils.hideKeyboard(view);
                View llDialogPrefix = binding2.llDialogPrefix;
                Intrinsics.checkNotNullExpressionValue(llDialogPrefix, "llDialogPrefix");
                llDialogPrefix.setVisibility(8);
                Editable text = binding2.etPrefix.getText();
                // A null Editable leaves nothing to clear, so the method returns early.
                if (text == null) {
                    return;
                }
                text.clear();
                break;
            }
            default: {
                PdfToolsFragment this$0 = (PdfToolsFragment) this.target;
                PdfToolsFragment.Companion companion2 = PdfToolsFragment.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // EncDecPdfAction is handed to the ad loader as its callback rather than run here.
                AdsManager.loader.loadInterstitial(this$0.requireActivity(), new EncDecPdfAction(this$0));
                break;
            }
        }
    }
}
