/*
 * Four click actions chosen by mode over two objects, both cast on each click. Mode 0 runs
 * per-file favorite work for the home screen's selected files, depending on the visible tab: add
 * calls on tabs 0 and 1, a removal on tab 3. Mode 1 opens the split screen for the reader's PDF.
 * Mode 2 closes the pin sheet and runs a file lookup in the background. Any other mode closes a
 * recent file's sheet and shows its details. The background work uses scopes built on each click
 * from a new parentless Job, so it is not bound to any screen's lifecycle.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.fragments.AddToFavoritesCoroutine;
import app.ui.fragments.AllAddToFavoriteMultipleKt;
import app.ui.fragments.AllFilesNameLookup;
import app.ui.fragments.FavoritesRemoveCoroutine;
import app.ui.fragments.AllFilesFragment;
import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.FavoritesFragment;
import app.ui.fragments.RecentMoreDetailsSheet;
import app.ui.fragments.RecentsAddFavoriteMultipleCoroutine;
import app.ui.fragments.RecentsAddToFavoriteMultipleKt;
import app.ui.fragments.RemoveFavoriteAction;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int mode;

    public HomeMenuClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                HomeActivity this$0 = (HomeActivity) first;
                MainEditorBinding $this$run = (MainEditorBinding) second;
                List<Recents> recentItemList = this$0.recentsList;
                // A null selection list means nothing happens; tab index 2, and any other index
                // not listed, also do nothing.
                if (recentItemList != null) {
                    // Work on the fragment of the currently selected tab
                    switch ($this$run.viewPager.getCurrentItem()) {
                        case 0:
                            PDFRecentsFragment recentsFragment = this$0.recentsFragment;
                            // One Job backs both the IO and Main scopes, so cancelling it would
                            // cancel the per-file launches and the follow-up together.
                            CompletableJob job = JobKt.Job(null);
                            CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                            CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
                            // One IO coroutine is launched per selected item, e.g. three selected
                            // files give three launches, all queued before the Main follow-up.
                            for (Recents recentsItem : recentItemList) {
                                BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> RecentsAddToFavoriteMultipleKt.recentsAddToFavoriteMultiple(recentsFragment, recentsItem, continuation));
                            }
                            // The follow-up is launched on its own on Main; nothing here waits for
                            // the IO launches to finish first.
                            BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentsAddFavoriteMultipleCoroutine(recentsFragment, null));
                            break;
                        case 1:
                            // searchFragment holds the PDFAllFragment
                            // for this tab.
                            AllFilesFragment allFragment = this$0.searchFragment;
                            // Same scope pattern as tab 0, with the per-file work done through the
                            // all-files fragment.
                            CompletableJob job2 = JobKt.Job(null);
                            CoroutineScope ioScope2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job2));
                            CoroutineScope mainScope2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job2));
                            for (Recents recentsItem2 : recentItemList) {
                                BuildersKt.launch(ioScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> AllAddToFavoriteMultipleKt.allAddToFavoriteMultiple(allFragment, recentsItem2, continuation));
                            }
                            BuildersKt.launch(mainScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddToFavoritesCoroutine(allFragment, null));
                            break;
                        case 3:
                            // favouriteFragment holds the PdfFavoritesFragment;
                            // this tab queues removal, not addition.
                            FavoritesFragment favouritesFragment = this$0.favouriteFragment;
                            CompletableJob job3 = JobKt.Job(null);
                            CoroutineScope ioScope3 = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job3));
                            CoroutineScope mainScope3 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job3));
                            for (Recents recentsItem3 : recentItemList) {
                                // Each item gets its own RemoveFavoriteAction, run inside its own
                                // IO coroutine.
                                BuildersKt.launch(ioScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new RemoveFavoriteAction(recentsItem3, favouritesFragment).run(continuation));
                            }
                            // As on the other tabs, this Main follow-up does not wait for the
                            // removals to finish.
                            BuildersKt.launch(mainScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesRemoveCoroutine(favouritesFragment, null));
                            break;
                    }
                }
                break;

            case 1:
                AlertDialog $alertDialog = (AlertDialog) first;
                PDFReaderActivity this$02 = (PDFReaderActivity) second;
                $alertDialog.dismiss();
                Intent intent = new Intent(this$02, PDFSplitActivity.class);
                // The reader's current pdfPath travels under the "pdfPath" extra; the dialog is
                // dismissed before the split screen starts.
                intent.putExtra("pdfPath", this$02.pdfPath);
                this$02.startActivity(intent);
                break;
            case 2:
                AllFilesFragment this$03 = (AllFilesFragment) first;
                Recents pdfItem = (Recents) second;
                Dialog alertDialog = this$03.pinBottomSheet;
                // pinBottomSheet may never have been created, so it is dismissed only when present.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                CompletableJob job4 = JobKt.Job(null);
                CoroutineScope ioScope4 = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job4));
                CoroutineScope mainScope4 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job4));
                // The Main scope is passed into AllFilesNameLookup rather than used here, so that
                // coroutine receives the Main-thread scope along with the fragment and item.
                BuildersKt.launch(ioScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesNameLookup(this$03, pdfItem, mainScope4, null));
                break;
            default:
                PDFRecentsFragment this$04 = (PDFRecentsFragment) first;
                Recents recentItem = (Recents) second;
                Dialog alertDialog2 = this$04.bottomSheetDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this$04);
                // The fragment's lifecycleScope cancels the details coroutine if the fragment's
                // lifecycle ends.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> new RecentMoreDetailsSheet(this$04, recentItem).onDetailsSheet(continuation));
                break;
        }
    }

}
