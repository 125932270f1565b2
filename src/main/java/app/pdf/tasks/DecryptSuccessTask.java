/*
 * Main-thread coroutine body that DecryptPdfTask launches after a successful decrypt; it hands the
 * status update to a ShowDecryptedStatusRunnable posted on the binding's root view.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import app.viewbinding.ActivityEncDecPdfBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$decryptPdf$2$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EncDecPDFActivity activity;

    public DecryptSuccessTask(EncDecPDFActivity encDecPDFActivity, Continuation<? super DecryptSuccessTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = encDecPDFActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies only the activity into the new instance; invoke runs that instance's body
        // with Unit.
        return (Continuation<Unit>) (Continuation) new DecryptSuccessTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DecryptSuccessTask) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActivityEncDecPdfBinding binding = this.activity.getBinding();
        // Posting queues the runnable on the root view's message queue, so the title, message and
        // panel change after the current main-thread work rather than inside this body.
        binding.rootView.post(new ShowDecryptedStatusRunnable(binding, this.activity));
        return Unit.INSTANCE;
    }
}
