/*
 * Coroutine body for the recents screen that shows a short "File doesn't exist." toast and returns
 * Unit. invoke goes through create to get a new instance bound to the completion, then calls
 * invokeSuspend with Unit.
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
        f = "PDFRecentsFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$actionAddToFavorite$2$1"
)
public final class RecentsAddFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFRecentsFragment fragment;

    public RecentsAddFavoriteCoroutine(PDFRecentsFragment fragment, Continuation<? super RecentsAddFavoriteCoroutine> continuation) {
        // An arity of 2 matches the scope and continuation that invoke is given.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((RecentsAddFavoriteCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object p, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecentsAddFavoriteCoroutine(fragment, (Continuation<? super RecentsAddFavoriteCoroutine>) continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resumed result, so the toast appears only after a
        // successful resume.
        ResultKt.throwOnFailure(result);

        // requireContext throws IllegalStateException if the fragment has been detached by the
        // time this runs.
        Toast.makeText(fragment.requireContext(), "File doesn't exist.", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
