/*
 * Routes one click to one of three actions, picked by the type code, with the two Object fields
 * cast differently for each. Type 0 stores the sort field and direction chosen in two radio groups
 * into shared preferences, hides the sort panel, and re-sorts the favourites and search fragments.
 * Type 1 closes the drawing screen's bottom sheet and then either saves highlights through
 * saveHighlightsToPdf or clears the static PDFSelectActivity.resultPdfs and finishes. Any other
 * type closes the favourites sheet and launches FavoritesRenameAction on Dispatchers.IO; it hands
 * that action a Main-dispatcher scope that shares the same Job.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import androidx.appcompat.app.AppCompatDialog;
import app.pdf.tasks.DrawAnnotationFinishAction;
import app.ui.fragments.FavoritesRenameAction;
import app.ui.fragments.FavoritesFragment;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import app.viewbinding.MainEditorBinding;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MultiActionClickListener3 implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; any other value takes the favourites rename branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public MultiActionClickListener3(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainEditorBinding mainEditorBinding = (MainEditorBinding) this.first;
                HomeActivity homeActivity = (HomeActivity) this.second;
                HomeActivity.Companion companion = HomeActivity.Companion;
                // sortBy codes are 1 for date, 0 for name and 2 for size. If no listed button is
                // checked, nothing is written and the stored value stays.
                switch (mainEditorBinding.groupTwo.getCheckedRadioButtonId()) {
                    case R.id.radioDate:
                        homeActivity.getSharedPrefs().putInt("sortBy", 1);
                        break;
                    case R.id.radioName:
                        homeActivity.getSharedPrefs().putInt("sortBy", 0);
                        break;
                    case R.id.radioSize:
                        homeActivity.getSharedPrefs().putInt("sortBy", 2);
                        break;
                }
                // sortType is 0 for ascending and 1 for descending. If neither button is checked,
                // no value is written.
                int checkedRadioButtonId = mainEditorBinding.groupOne.getCheckedRadioButtonId();
                if (checkedRadioButtonId != R.id.radioAscending) {
                    if (checkedRadioButtonId == R.id.radioDescending) {
                        homeActivity.getSharedPrefs().putInt("sortType", 1);
                    }
                } else {
                    homeActivity.getSharedPrefs().putInt("sortType", 0);
                }
                View view2 = mainEditorBinding.llDialogSort;
                // 8 is View.GONE.
                view2.setVisibility(8);
                // The preference writes happen before the UI refresh and both fragment sorts.
                homeActivity.updateSortUi();
                homeActivity.isDialogShowing = true;
                homeActivity.favouriteFragment.applySort();
                homeActivity.searchFragment.sortRecents();
                return;
            case 1:
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) this.first;
                DrawAnnotationActivity drawAnnotationActivity = (DrawAnnotationActivity) this.second;
                String str = DrawAnnotationActivity.currentPdfPath;
                bottomSheetDialog.dismiss();
                // The flag is set before either exit path below, so it holds whether highlights
                // are saved or the screen finishes directly.
                drawAnnotationActivity.openedFromPath = true;
                // When the draw view's state reports a positive prevSize(), the save path runs and
                // DrawAnnotationFinishAction receives the activity. At zero, the static resultPdfs
                // list is cleared and the activity finishes without saving.
                if (drawAnnotationActivity.getBinding().drawView.getDrawStateRef().prevSize() > 0) {
                    drawAnnotationActivity.saveHighlightsToPdf(new DrawAnnotationFinishAction(drawAnnotationActivity));
                    return;
                }
                PDFSelectActivity.Companion companion2 = PDFSelectActivity.companion;
                PDFSelectActivity.resultPdfs.clear();
                drawAnnotationActivity.finish();
                return;
            default:
                FavoritesFragment pdfFavoritesFragment = (FavoritesFragment) this.first;
                Recents recents = (Recents) this.second;
                FavoritesFragment.Companion companion3 = FavoritesFragment.companion;
                // A null sheet is simply skipped; the coroutine still starts.
                AppCompatDialog favoritesSheet = pdfFavoritesFragment.bottomSheetDialog;
                if (favoritesSheet != null) {
                    favoritesSheet.dismiss();
                }
                // Both scopes share one Job as parent, so cancelling it would stop the IO work and
                // any work in mainScope together.
                CompletableJob job = JobKt.Job(null);
                CoroutineScope backgroundScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
                // The action starts on the IO scope and receives mainScope as an argument. The
                // null is the continuation slot of its constructor.
                BuildersKt.launch(backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesRenameAction(pdfFavoritesFragment, recents, mainScope, null));
                return;
        }
    }
}
