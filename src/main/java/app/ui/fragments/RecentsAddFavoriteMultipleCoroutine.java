/*
 * Coroutine body that runs after several recent files have been added to favorites: it confirms
 * with a short "Added to favorites" toast and then hides the recents overlay on the home activity.
 * Like the other bodies, invoke creates a fresh instance for the given completion and runs
 * invokeSuspend with Unit.
 */
package app.ui.fragments;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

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
        c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$actionAddToFavoriteMultiple$2"
)
public final class RecentsAddFavoriteMultipleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PDFRecentsFragment fragment;

    public RecentsAddFavoriteMultipleCoroutine(PDFRecentsFragment fragment, Continuation<? super RecentsAddFavoriteMultipleCoroutine> continuation) {
        // An arity of 2 matches invoke's scope and continuation arguments.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((RecentsAddFavoriteMultipleCoroutine) (Continuation) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object p, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new RecentsAddFavoriteMultipleCoroutine(this.fragment, (Continuation<? super RecentsAddFavoriteMultipleCoroutine>)completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resumed result is rethrown before any UI work, so neither the toast nor
        // the overlay change happens on failure.
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.fragment.requireContext(), "Added to favorites", 0).show();
        // homeActivity may be null, for example when the fragment has no home activity reference;
        // the overlay is then left as it is.
        HomeActivity activity = this.fragment.homeActivity;
        if (activity != null) {
            activity.hideRecentsOverlay();
        }
        return Unit.INSTANCE;
    }
}
