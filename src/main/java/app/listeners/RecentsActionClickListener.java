/*
 * Dispatches three buttons by type, casting first and second as the class comment lists. Type 0
 * marks that the search field should get focus, resets the motion layout, switches the pager to
 * page 1 and posts a ViewActionRunnable. Type 1 hides the keyboard, closes the encrypted-PDF
 * dialog held in an ObjectRef and finishes the reader. Any other value closes the recents sheet
 * and runs RecentsDeleteJob on the IO dispatcher, with a main-thread scope for follow-up work.
 */
package app.listeners;

import android.view.View;

import app.pdf.util.PdfAppUtils;
import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.RecentsDeleteJob;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * type 0 means HomeActivity and binding, 1 means Ref.ObjectRef and PDFReaderActivity, any other value means
 * PDFRecentsFragment and Recents.
 */
public final class RecentsActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int type;


    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity;
        MainEditorBinding binding;
        switch (type) {
            case 0:
                homeActivity = (HomeActivity) this.first;
                binding = (MainEditorBinding) this.second;
                
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // The flag is set before the page switch, so it is already in place when page 1
                // and the posted runnable run.
                homeActivity.isSearchFocusPending = true;
                binding.motionLayout.setProgress(0.0f);
                binding.pager.setCurrentItem(1);
                // post queues the runnable on the main thread's message queue, so it runs after
                // this click handler and after the page change it started.
                binding.pager.post(new ViewActionRunnable(binding, 0));
                return;
            
            case 1:
                Ref.ObjectRef alertDialogEncrypted = (Ref.ObjectRef) this.first;
                PDFReaderActivity activity = (PDFReaderActivity) this.second;
                
                int pageBatchSize = PDFReaderActivity.pageBatchSize;
                Intrinsics.checkNotNullParameter(alertDialogEncrypted, "$alertDialogEncrypted");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                
                // The clicked view is needed non-null because hideKeyboard works from it.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                PdfAppUtils.hideKeyboard(view);
                // The dialog is read through the ObjectRef at click time, so it may still be null
                // if it was never assigned; the check below covers that.
                AppCompatDialog dialog = (AlertDialog) alertDialogEncrypted.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                
                // The reader closes whether or not a dialog existed.
                activity.finish();
                return;
            
            default:
                PDFRecentsFragment fragment = (PDFRecentsFragment) this.first;
                Recents recentItem = (Recents) this.second;
                
                PDFRecentsFragment.Companion fragmentCompanion = PDFRecentsFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(recentItem, "$recentItem");
                // The sheet field may be null, in which case there is nothing to dismiss.
                AppCompatDialog bottomSheetDialog = fragment.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                
                // A parentless job shared by both scopes, so the delete work is not tied to the
                // fragment's lifecycle, and cancelling the job stops work in both scopes.
                CompletableJob job = JobKt.Job(null);
                CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
                
                // EmptyCoroutineContext adds nothing, so the job runs on the IO dispatcher and
                // gets mainScope for any main-thread steps.
                BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentsDeleteJob(fragment, recentItem, mainScope, null));
        }
        
    }

    public RecentsActionClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
