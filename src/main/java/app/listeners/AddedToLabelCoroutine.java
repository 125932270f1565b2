/*
 * A suspend lambda that hides the selection bar of a PDFLabelsActivity and shows an "Added to
 * <label>" toast. create and invoke each build a fresh copy bound to the given completion,
 * following the coroutine machinery's contract. The body has no suspension point, so one call to
 * invokeSuspend runs it to the end. Because it touches views and shows a toast, it has to run on
 * the main thread.
 */
package app.listeners;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$showCreateLabelSheet$1$1$2", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class AddedToLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFLabelsActivity activity;

    public final String labelName;

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        AddedToLabelCoroutine coroutine = new AddedToLabelCoroutine(this.activity, this.labelName, completion);
        Unit unit = Unit.INSTANCE;
        // invoke calls invokeSuspend immediately with Unit instead of scheduling it.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failed Result; the Unit that invoke passes always
        // goes through.
        ResultKt.throwOnFailure(result);
        this.activity.hideSelectionBar();
        Toast.makeText(this.activity, "Added to " + this.labelName, 0).show();
        return Unit.INSTANCE;
    }

    public AddedToLabelCoroutine(PDFLabelsActivity activity, String labelName, Continuation<? super AddedToLabelCoroutine> completion) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.labelName = labelName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddedToLabelCoroutine(this.activity, this.labelName, (Continuation) completion);
    }
}
