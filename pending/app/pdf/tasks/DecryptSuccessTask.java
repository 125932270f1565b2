package app.pdf.tasks;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import app.viewbinding.DialogEncDecBinding;
import coroutine.api.Continuation;
import coroutine.impl.DebugMetadata;
import coroutine.impl.SuspendLambda;
import coroutine.util.CoroutineUtils;
import function.Function2;
import runtime.Unit;

/**
 * Main-thread step that DecryptPdfTask launches after sourceFile has been overwritten with the
 * decrypted output.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$decryptPdf$2$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptSuccessTask extends SuspendLambda implements Function2 {
    public final EncDecPDFActivity activity;

    public DecryptSuccessTask(EncDecPDFActivity encDecPDFActivity, Continuation<? super DecryptSuccessTask> continuation) {
        super(continuation);
        this.activity = encDecPDFActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecryptSuccessTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DecryptSuccessTask) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        DialogEncDecBinding binding = this.activity.getBinding();
        // Posting to the root view queues the status update for a later pass of the UI loop
        // instead of running it inline.
        binding.rootView.post(new ShowDecryptedStatusRunnable(binding, this.activity));
        return Unit.INSTANCE;
    }
}
