/*
 * One click handler shared by two screens, with type choosing the branch. On the drawing screen it
 * dismisses a bottom sheet, marks the activity as having drawn, and redoes the last undone stroke:
 * the newest removed path and paint move back into the DrawView's state, the state's change
 * callback runs, and the view is redrawn. On the favorites screen it dismisses the fragment's
 * sheet and starts FavoritesRecentLookup on an IO scope. The lookup is handed a main-dispatcher
 * scope that shares the same Job.
 */
package app.pdf.tasks;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.redhoodhan.draw.DrawState;
import com.redhoodhan.draw.DrawView;

import app.ui.fragments.FavoritesRecentLookup;
import app.ui.fragments.FavoritesFragment;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

/**
 * type decides what the two parts hold. 0 means a BottomSheetDialog and a DrawAnnotationActivity.
 * Any other value means a FavoritesFragment and a Recents. A wrong pairing throws
 * ClassCastException on click.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is handled as its own case. Every other value takes the favorites branch.
     */
    public final int type;

    /**
     * The parts are untyped so one class can carry either pairing, and onClick casts them.
     */
    public final Object firstPart, secondPart;

    public DialogActionClickListener(Object firstPart, Object secondPart, int type) {
        this.type = type;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public final void onClick(View view) {
        int index = type;
        switch (index) {
            case 0:
                Object object = firstPart;
                Object object2 = secondPart;
                DrawAnnotationActivity this_run = ((DrawAnnotationActivity) object2);

                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) object;

                bottomSheetDialog.dismiss();
                // This is set even when the redo below finds nothing to restore.
                this_run.hasDrawn = true;
                DrawView drawView = this_run.getBinding().drawView;
                // Redo: move the last undone path and paint back to the drawing
                DrawState draw = drawView.getDrawStateRef();
                // removeLastOrNull returns null on an empty list, so a redo with nothing undone
                // adds nothing and does not throw.
                Path lastPath = (Path) CollectionsKt.removeLastOrNull(draw.removedPaths);
                if (lastPath != null) draw.paths.add(lastPath);
                // The paint is popped independently of the path, so each null check guards only
                // its own list.
                Paint lastPaint = (Paint) CollectionsKt.removeLastOrNull(draw.removedPaints);
                if (lastPaint != null) draw.paints.add(lastPaint);
                // It is called after both lists have changed, so the listener sees the final
                // state. It is skipped when no callback is set.
                Function0<Unit> stateChangeCallback = draw.onChange;
                if (stateChangeCallback != null) stateChangeCallback.invoke();
                // invalidate schedules a redraw so that the restored stroke appears.
                drawView.invalidate();
                break;

            default:
                FavoritesFragment pdfFavoritesFragment = (FavoritesFragment) firstPart;
                Recents fileItem = (Recents) secondPart;
                // This is null-checked because the fragment may hold no sheet.
                Dialog dialog = pdfFavoritesFragment.bottomSheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                // A fresh Job with no parent, not tied to the fragment's lifecycle. Both scopes
                // below share it, so cancelling it would cancel the lookup and anything launched
                // in mainScope.
                CoroutineContext job = JobKt.Job(null);
                CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
                // The lookup runs on the IO dispatcher and receives the fragment, the clicked item
                // and mainScope.
                BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesRecentLookup(pdfFavoritesFragment, fileItem, mainScope, null));
                break;
        }
    }
}
