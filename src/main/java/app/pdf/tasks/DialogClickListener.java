/*
 * Click handler shared by two screens, chosen by the kind given at construction, with binding and
 * arg holding different objects for each kind. Kind 0 closes the encrypt/decrypt activity with
 * RESULT_OK after hiding its encrypted-file dialog layout. Any other kind treats binding as the
 * recents fragment and arg as the chosen Recents item, dismisses the fragment's bottom sheet,
 * records the selection and starts RecentRemoveAction in the background.
 */
package app.pdf.tasks;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.RecentRemoveAction;
import app.viewbinding.ActivityEncDecPdfBinding;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements View.OnClickListener {
    public final Object arg;
    public final Object binding;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // For kind 0, binding must be an ActivityEncDecPdfBinding and arg the
                // EncDecPDFActivity, or the casts throw ClassCastException.
                ActivityEncDecPdfBinding encDecPasswordBinding = (ActivityEncDecPdfBinding) this.binding;
                EncDecPDFActivity.Companion companion = EncDecPDFActivity.companion;
                Intrinsics.checkNotNullParameter(encDecPasswordBinding, "$this_run");
                Activity activity = (EncDecPDFActivity) this.arg;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                View encryptedLayout = encDecPasswordBinding.llDialogEncrypted;
                Intrinsics.checkNotNullExpressionValue(encryptedLayout, "llDialogEncrypted");
                encryptedLayout.setVisibility(View.GONE);
                // The result is set before finish so the caller receives RESULT_OK when this
                // activity closes.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            // Every kind other than 0 lands here, so binding must then be a PDFRecentsFragment and
            // arg a Recents, or the casts throw.
            default:
                PDFRecentsFragment pdfRecentsFragment = (PDFRecentsFragment) this.binding;
                Recents recentItem = (Recents) this.arg;
                PDFRecentsFragment.Companion companion2 = PDFRecentsFragment.companion;
                Intrinsics.checkNotNullParameter(pdfRecentsFragment, "this$0");
                Intrinsics.checkNotNullParameter(recentItem, "$recentItem");
                AppCompatDialog dialog = pdfRecentsFragment.bottomSheetDialog;
                // The bottom sheet is dismissed only when the fragment holds one; a null reference
                // is skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                pdfRecentsFragment.selectedRecents = recentItem;
                // One Job is parent to both the IO and main scopes, so cancelling it stops work in
                // both; the removal runs on the IO scope and RecentRemoveAction receives the main
                // scope.
                Job job = JobKt.Job(null);
                CoroutineScope backgroundScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
                BuildersKt.launch(backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new RecentRemoveAction(pdfRecentsFragment, recentItem, mainScope).run(continuation));
                break;
        }
    }

    public DialogClickListener(Object binding, Object arg, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.arg = arg;
    }
}
