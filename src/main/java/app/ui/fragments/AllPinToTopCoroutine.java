/*
 * Coroutine body whose only effect is a short "File doesn't exist." toast on the context of the
 * AllFilesFragment it captured. The instance holds nothing but that fragment. invoke builds a
 * fresh instance through create and runs it at once with Unit.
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
        f = "PDFAllFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$actionPinToTop$2$1"
)
public final class AllPinToTopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance through create and runs its body straight away.
        return ((AllPinToTopCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Any value passed in is dropped, and the new instance shares the same fragment.
        return (Continuation<Unit>) (Continuation) new AllPinToTopCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, so no toast appears in that case.
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.fragment.getCtx(), "File doesn't exist.", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public AllPinToTopCoroutine(AllFilesFragment fragment, Continuation<? super AllPinToTopCoroutine> completion) {
        // The arity of 2 lines up with invoke taking the scope and the continuation.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    public final AllFilesFragment fragment;
}
