/*
 * Coroutine body that shows an "Added to favorites" toast on the given labels activity and then
 * hides its selection bar. The coroutine machinery calls create or invoke to get a fresh instance
 * bound to a continuation. That instance's invokeSuspend then does the work once, with no
 * suspension point.
 */
package app.listeners;

import android.widget.Toast;

import kotlin.ResultKt;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$actionAddToFavoriteMultiple$2", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class AddToFavoritesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFLabelsActivity activity;

    public AddToFavoritesAction(PDFLabelsActivity pdfLabelsActivity, Continuation<? super AddToFavoritesAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = pdfLabelsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddToFavoritesAction(this.activity, (Continuation) continuation);
    }

    // Builds a new instance for the given continuation and runs its body at once, returning Unit;
    // the scope argument is ignored.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        AddToFavoritesAction action = new AddToFavoritesAction(this.activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; the toast and view change that follow
        // need the main thread.
        ResultKt.throwOnFailure(obj);
        Toast.makeText(this.activity, "Added to favorites", Toast.LENGTH_SHORT).show();
        this.activity.hideSelectionBar();
        return Unit.INSTANCE;
    }
}
