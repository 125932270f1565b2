/*
 * Dispatches five option buttons by type, casting first and second as the class comment lists.
 * Type 0 shows HomeActivity's delete panel and wires cellSix to a DeleteRecentsClickListener and
 * cellTwo to a DialogDismissClickListener. Type 1 closes a dialog and opens PDFMergeActivity for
 * the reader's PDF. Type 2 moves the encrypt/decrypt screen to its modify-password title and
 * layout. Type 3 closes the pin sheet and runs AllFilesRenameAction on the IO dispatcher. Any
 * other value sets the search-open flag, closes the sheet and opens the labels dialog for the
 * single item.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.fragments.AllFilesFragment;
import app.ui.fragments.AllFilesRenameAction;
import app.ui.fragments.NoOpStringConsumer;
import app.ui.fragments.PDFRecentsFragment;
import app.viewbinding.ActivityEncDecPdfBinding;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * type 0 means HomeActivity and MainEditorBinding, 1 means AlertDialog and PDFReaderActivity, 2 means
 * EncDecBinding and EncDecPDFActivity, 3 means AllFilesFragment and Recents; any other value means
 * PDFRecentsFragment and Recents.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int type;


    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity;
        MainEditorBinding activityBinding;
        AppCompatDialog alertDialog;
        PDFReaderActivity activity;
        ActivityEncDecPdfBinding splitBinding;
        Recents recentItem;
        AppCompatDialog bottomSheetDialogMore;
        
        switch (type) {
            case 0:
                homeActivity = (HomeActivity) this.first;
                activityBinding = (MainEditorBinding) this.second;

                // The pager index is captured at click time, so the delete listener keeps acting
                // on the page that was showing when the panel opened, even if the pager moves
                // later.
                int currentIndex = activityBinding.pager.getCurrentItem();
                MainEditorBinding binding = homeActivity.getBinding();
                View deleteDialog = binding.rowOne;
                deleteDialog.setVisibility(View.VISIBLE);
                // setOnClickListener replaces any listener left by an earlier click, so only one
                // delete handler and one dismiss handler are ever attached.
                binding.cellSix.setOnClickListener((new DeleteRecentsClickListener(homeActivity, binding, currentIndex)));
                binding.cellTwo.setOnClickListener(new DialogDismissClickListener(binding, 0));
                return;

            case 1:
                alertDialog = (AlertDialog) this.first;
                activity = (PDFReaderActivity) this.second;
                int pageBatchSize = PDFReaderActivity.pageBatchSize;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                alertDialog.dismiss();
                Intent intent = new Intent(activity, PDFMergeActivity.class);
                // The current file path travels under the "pdfPath" key; a null pdfPath is passed
                // on as a null extra.
                intent.putExtra("pdfPath", activity.pdfPath);
                activity.startActivity(intent);
                return;
            
            case 2:
                splitBinding = (ActivityEncDecPdfBinding) this.first;
                EncDecPDFActivity activity2 = (EncDecPDFActivity) this.second;
                
                EncDecPDFActivity.Companion encDecCompanion = EncDecPDFActivity.companion;
                Intrinsics.checkNotNullParameter(splitBinding, "$this_run");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Progress 0 first snaps the outer motion layout to its start state; contentLayout
                // then animates to its end state, and the title switches to the modify-password
                // text.
                splitBinding.motionLayout.setProgress(0.0f);
                splitBinding.contentLayout.transitionToEnd();
                splitBinding.tvTitle.setText(activity2.getString(R.string.modify_password));
                activity2.isActive = false;
                return;
                
            case 3:
                AllFilesFragment fragment = (AllFilesFragment) this.first;
                recentItem = (Recents) this.second;
                AllFilesFragment.Companion allFilesCompanion = AllFilesFragment.companion;
                
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(recentItem, "$pdfItem");
                // The sheet field may be null, in which case there is nothing to dismiss.
                alertDialog = fragment.pinBottomSheet;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                // Job(null) has no parent, so the work is not tied to the fragment's lifecycle.
                // Both scopes below share this one job, so cancelling it stops work in either
                // scope.
                CompletableJob job = JobKt.Job(null);

                CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                // The main scope is handed to the action, which gives it a main-thread scope under
                // the same job.
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

                // EmptyCoroutineContext adds nothing, so the coroutine runs on ioScope's IO
                // dispatcher.
                BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesRenameAction(fragment, recentItem, mainScope, null));
                return;
            
            default:
                PDFRecentsFragment fragment2 = (PDFRecentsFragment) this.first;
                recentItem = (Recents) this.second;
                
                PDFRecentsFragment.Companion recentsCompanion = PDFRecentsFragment.companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(recentItem, "$recent");
                HomeActivity.Companion homeCompanion = HomeActivity.Companion;
                // isSearchOpen is static, shared by all HomeActivity instances, and is set even
                // when homeActivity turns out to be null below.
                HomeActivity.isSearchOpen = true;
                bottomSheetDialogMore = fragment2.bottomSheetDialogMore;
                if (bottomSheetDialogMore != null) {
                    bottomSheetDialogMore.dismiss();
                }
                
                HomeActivity recentsHome = fragment2.homeActivity;
                if (recentsHome != null) {
                    // The single item is wrapped in a mutable list because showLabelsDialog takes
                    // a list of Recents.
                    recentsHome.showLabelsDialog(CollectionsKt.mutableListOf(new Recents[]{recentItem}), NoOpStringConsumer.INSTANCE);
       
                }
        }
    }

    public OptionsClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

}
