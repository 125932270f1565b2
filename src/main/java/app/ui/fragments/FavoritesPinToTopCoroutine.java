/*
 * Coroutine body whose only effect is a short "File doesn't exist." toast on the context of the
 * FavoritesFragment it captured. The fragment reference is its only state. invoke builds a new
 * instance through create and runs invokeSuspend on it with Unit.
 */
package app.ui.fragments;

import android.widget.Toast;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "PDFFavoritesFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFFavoritesFragment$actionPinToTop$2$1"
)
public final class FavoritesPinToTopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance through create and runs its body straight away.
        return ((FavoritesPinToTopCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is not used, and the new instance carries the same fragment.
        return (Continuation<Unit>) (Continuation) new FavoritesPinToTopCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows and the toast is skipped.
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.fragment.getCtx(), "File doesn't exist.", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public FavoritesPinToTopCoroutine(FavoritesFragment fragment, Continuation<? super FavoritesPinToTopCoroutine> completion) {
        // The arity of 2 matches invoke, which receives the scope and the continuation.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    public final FavoritesFragment fragment;
}
