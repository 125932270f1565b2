/*
 * Shared click handler with one behavior for each action value. 0 switches a MainScreenBinding
 * from the more icon to the rename field. 1 opens PDF selection for AnnotationHomeActivity. 2
 * sends a back press to ImageToPDFActivity. 3 closes an encrypted-PDF dialog. Any other value
 * loads an interstitial for PdfToolsFragment with a merge action attached.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainScreenBinding;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AnnotationHomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

import app.ui.fragments.PdfToolsFragment;
import app.ui.fragments.PdfMergeAction;
import ads.AdsManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * The runtime type must match action: a binding for 0, an activity for 1 and 2, a
     * Ref.ObjectRef for 3 and a PdfToolsFragment otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;
    public final int action;


    public MultiActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainScreenBinding binding = (MainScreenBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                View view2 = binding.imgMore;
                Intrinsics.checkNotNullExpressionValue(view2, "imgMore");
                // 8 is View.GONE and 0 is View.VISIBLE: the more icon is removed and the rename
                // field shown, the reverse of ToolbarActionClickListener's action 0.
                view2.setVisibility(8);
                View view3 = binding.flRename;
                Intrinsics.checkNotNullExpressionValue(view3, "flRename");
                view3.setVisibility(0);
                break;
            }

            case 1: {

                AnnotationHomeActivity activity = (AnnotationHomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PDFSelectActivity.class);
                // Uses the activity's pdfSelectLauncher, so the chosen PDF comes back to
                // AnnotationHomeActivity's result callback.
                activity.pdfSelectLauncher.launch(intent);
                break;
            }

            case 2: {
                ImageToPDFActivity activity = (ImageToPDFActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;

            }
            case 3: {
                Ref.ObjectRef alertDialogEncrypted = (Ref.ObjectRef) this.target;
                // The dialog is read from the ref at click time, so it can be assigned after this
                // listener is built; a null element means there is nothing to dismiss.
                Intrinsics.checkNotNullParameter(alertDialogEncrypted, "$alertDialogEncrypted");
                View it = view;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Hides the soft keyboard using the clicked view's window before the dialog goes
                // away.
                PdfAppUtils.hideKeyboard(it);
                AlertDialog alertDialog = (AlertDialog) alertDialogEncrypted.element;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                break;
            }
            default:
                PdfToolsFragment fragment = (PdfToolsFragment) this.target;
                PdfToolsFragment.Companion companion = PdfToolsFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // PdfMergeAction is handed to loadInterstitial as its callback together with the
                // hosting activity; requireActivity throws if the fragment is detached.
                AdsManager.loader.loadInterstitial(
                        fragment.requireActivity(),
                        new PdfMergeAction(fragment)
                );
                break;
        }


    }

}
