/*
 * Coroutine body that writes one edited Recents row back through the activity's DAO. The caller
 * passes in the activity and the entry it changed. create copies those two values into a fresh
 * instance for each run, and invoke runs that copy. invokeSuspend then makes a single updateRecent
 * call and returns Unit, with no suspension point in between.
 */
package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Coroutine body that saves the given recent entry after a label was deleted.
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$deleteLabel$3", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteLabelContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFLabelsActivity activity;
    public final Recents recents;

    public DeleteLabelContinuation(PDFLabelsActivity pDFLabelsActivity, Recents recents, Continuation<? super DeleteLabelContinuation> continuation) {
        // Arity 2 matches the Function2 shape (scope, continuation) that invoke receives and
        // passes on to create.
        super(2, (Continuation) continuation);
        this.activity = pDFLabelsActivity;
        this.recents = recents;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteLabelContinuation(this.activity, this.recents, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a copy bound to the given continuation and runs invokeSuspend on that copy, never on this
        // instance.
        return ((DeleteLabelContinuation) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure handed in as the resume value is rethrown here, before any database call is
        // made.
        ResultKt.throwOnFailure(obj);
        // Writes the very object the caller edited, since the field holds the reference passed to
        // the constructor.
        this.activity.getRecentsDao().updateRecent(this.recents);
        return Unit.INSTANCE;
    }
}
