package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.ui.fragments.AddToFavoritesCoroutine;
import app.ui.fragments.AllAddToFavoriteMultiple;
import app.ui.fragments.AllFilesNameLookup;
import app.ui.fragments.FavoritesRemoveCoroutine;
import app.ui.fragments.PDFAllFragment;
import app.ui.fragments.PDFRecentsFragment;
import app.ui.fragments.PdfFavoritesFragment;
import app.ui.fragments.RecentItemTask;
import app.ui.fragments.RecentsAddFavoriteMultipleCoroutine;
import app.ui.fragments.RecentsAddToFavoriteMultiple;
import app.ui.fragments.RemoveFavoriteAction;
import app.viewbinding.HomeBinding;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import java.util.List;

/**
 * One listener type for four screens; mode picks the branch and fixes the types of first and
 * second.
 */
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
                HomeBinding $this$run = (HomeBinding) second;
                List<Recents> recentItemList = this$0.recentsList;
                // With no list, the click does nothing; an empty list still queues the follow-up
                // task.
                if (recentItemList != null) {
                    // Work on the fragment of the currently selected tab
                    switch ($this$run.viewPager.getCurrentItem()) {
                        case 0:
                            PDFRecentsFragment recentsFragment = this$0.recentsFragment;
                            // A new job is made on each click and both scopes below are built
                            // around it.
                            x9.m job = c3.a_2.b();
                            x9.x_2 ioScope = d.b_2.a(x9.h0.b.plus(job));
                            x9.x_2 mainScope = d.b_2.a(aa.n_2.a.plus(job));
                            // One task is queued per item, then one follow-up task for the whole
                            // list.
                            for (Recents recentsItem : recentItemList) {
                                j0.d_2.f(ioScope, null, new RecentsAddToFavoriteMultiple(recentsFragment, recentsItem, null), 3);
                            }
                            j0.d_2.f(mainScope, null, new RecentsAddFavoriteMultipleCoroutine(recentsFragment, null), 3);
                            break;
                        case 1:
                            // The field is named favouriteFragment but holds the PDFAllFragment
                            // for this tab.
                            PDFAllFragment allFragment = this$0.favouriteFragment;
                            x9.m job2 = c3.a_2.b();
                            x9.x_2 ioScope2 = d.b_2.a(x9.h0.b.plus(job2));
                            x9.x_2 mainScope2 = d.b_2.a(aa.n_2.a.plus(job2));
                            for (Recents recentsItem2 : recentItemList) {
                                j0.d_2.f(ioScope2, null, new AllAddToFavoriteMultiple(allFragment, recentsItem2, null), 3);
                            }
                            j0.d_2.f(mainScope2, null, new AddToFavoritesCoroutine(allFragment, null), 3);
                            break;
                        case 3:
                            // The field is named toolsFragment but holds the PdfFavoritesFragment;
                            // this tab queues removal, not addition.
                            PdfFavoritesFragment favouritesFragment = this$0.toolsFragment;
                            x9.m job3 = c3.a_2.b();
                            x9.x_2 ioScope3 = d.b_2.a(x9.h0.b.plus(job3));
                            x9.x_2 mainScope3 = d.b_2.a(aa.n_2.a.plus(job3));
                            for (Recents recentsItem3 : recentItemList) {
                                j0.d_2.f(ioScope3, null, new RemoveFavoriteAction(recentsItem3, favouritesFragment, null), 3);
                            }
                            j0.d_2.f(mainScope3, null, new FavoritesRemoveCoroutine(favouritesFragment, null), 3);
                            break;
                    }
                }
                break;

            case 1:
                AlertDialog $alertDialog = (AlertDialog) first;
                PDFReaderActivity this$02 = (PDFReaderActivity) second;
                // The dialog is closed before the next screen starts.
                $alertDialog.dismiss();
                Intent intent = new Intent(this$02, PDFSplitActivity.class);
                // The same "pdfPath" extra key is used when opening the draw-annotation screen.
                intent.putExtra("pdfPath", this$02.pdfPath);
                this$02.startActivity(intent);
                break;
            case 2:
                PDFAllFragment this$03 = (PDFAllFragment) first;
                Recents pdfItem = (Recents) second;
                Dialog alertDialog = this$03.moreDialog;
                // moreDialog may never have been created, so it is dismissed only when present.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                x9.m job4 = c3.a_2.b();
                x9.x_2 ioScope4 = d.b_2.a(x9.h0.b.plus(job4));
                x9.x_2 mainScope4 = d.b_2.a(aa.n_2.a.plus(job4));
                // Only the first scope gets a task here; the second is passed into it.
                j0.d_2.f(ioScope4, null, new AllFilesNameLookup(this$03, pdfItem, mainScope4, null), 3);
                break;
            default:
                PDFRecentsFragment this$04 = (PDFRecentsFragment) first;
                Recents recentItem = (Recents) second;
                Dialog alertDialog2 = this$04.moreDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                LifecycleCoroutineScope scope = o.b_2.f(this$04);
                j0.d_2.f(scope, aa.n_2.a, new RecentItemTask(this$04, recentItem, null), 2);
                break;
        }
    }

}
