/*
 * Click handler with two uses, selected by type. Type 0 hides the keyboard and closes the
 * rename-label panel (rowFour) of a MainScreenBinding. Any other value asks AdsManager's loader to
 * load an interstitial for the fragment's activity, passing an AnnotationAction bound to the same
 * PdfToolsFragment.
 */
package app.listeners;

import android.view.View;

import app.pdf.util.PdfAppUtils;
import app.ui.fragments.AnnotationAction;
import app.ui.fragments.PdfToolsFragment;
import app.viewbinding.MainScreenBinding;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import ads.AdsManager;
import kotlin.jvm.internal.Intrinsics;

public final class RenameDialogClickListener implements View.OnClickListener {
    public final Object target;

    public final int type;

    public RenameDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                MainScreenBinding binding = (MainScreenBinding) this.target;

                int labelState = PDFLabelsActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The keyboard is hidden before the panel disappears, using the clicked view.
                PdfAppUtils.hideKeyboard(it);
                View renameDialog = binding.rowFour;
                Intrinsics.checkNotNullExpressionValue(renameDialog, "llDialogRenameLabel");
                renameDialog.setVisibility(View.GONE);
                return;

            default:
                PdfToolsFragment fragment = (PdfToolsFragment) this.target;
                PdfToolsFragment.Companion companion = PdfToolsFragment.companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached at
                // click time.
                AdsManager.loader.loadInterstitial(fragment.requireActivity(), new AnnotationAction(fragment));
                return;
        }
    }
}
