/*
 * Dispatches a click to one of three actions chosen by the mode given at construction, and casts
 * the owner to the type that mode expects. Mode 0 marks each selected recent file as a favorite on
 * an IO scope, then starts a follow-up action on a main-thread scope. Mode 1 sends a back press to
 * the PDFToImageActivity owner. Any other mode sets the ColorPickerSheet's brush mode. If a mode
 * is paired with an owner of another type, the click fails with a ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.ui.annotation.ColorPickerSheet;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and stays fixed for the listener's lifetime.
     */
    public final int mode;
    /**
     * Held as Object and cast in onClick, so it must match the type the mode expects.
     */
    public final Object owner;

    public ActionClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PDFLabelsActivity activity = (PDFLabelsActivity) owner;
                int noPosition = PDFLabelsActivity.NO_POSITION;
                // Fails fast on a null owner, before selectedRecents is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List<Recents> selected = activity.selectedRecents;
                // A null selection skips both launches. An empty list still starts the main-scope
                // action once.
                if (selected != null) {
                    // Both scopes share one job
                    CoroutineContext backgroundContext = JobKt.Job(null);
                    CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(backgroundContext));
                    CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(backgroundContext));
                    // Each entry gets its own coroutine, so the favorite writes run concurrently
                    // on the IO dispatcher in no fixed order.
                    for (Recents recents : selected) {
                        // An entry with no stored row is skipped, so its throw neither crashes the app nor
                        // cancels the shared job.
                        BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                            try {
                                return AddFavoriteCoroutineKt.addFavoriteCoroutine(activity, recents, continuation);
                            } catch (Throwable missingRow) {
                                return Unit.INSTANCE;
                            }
                        });
                    }
                    // launch returns at once, so this action starts without waiting for the IO
                    // coroutines above and may run before they finish.
                    BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddToFavoritesAction(activity, null));
                }

                break;
            }
            case 1: {

                PDFToImageActivity activity = (PDFToImageActivity) this.owner;
                int defaultIndex = PDFToImageActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            default: {
                final ColorPickerSheet sheet = (ColorPickerSheet) owner;
                ColorPickerSheet.ColorPickerSheetFactory companion = ColorPickerSheet.FACTORY;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.setBrushMode(3);
            }
        }
    }
}
