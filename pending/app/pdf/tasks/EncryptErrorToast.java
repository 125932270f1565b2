package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import coroutine.api.Continuation;
import coroutine.impl.DebugMetadata;
import coroutine.impl.SuspendLambda;
import coroutine.util.CoroutineUtils;
import function.Function2;
import runtime.Unit;

/**
 * Main-thread step that EncryptPdfTask launches after encryption fails. It only shows a short
 * toast and does not touch any progress dialog.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$encryptPdf$2$1", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptErrorToast extends SuspendLambda implements Function2 {
    public final AddSignatureActivity activity;

    public EncryptErrorToast(AddSignatureActivity addSignatureActivity, Continuation<? super EncryptErrorToast> continuation) {
        super(continuation);
        this.activity = addSignatureActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance holding the same activity.
        return (Continuation<Unit>) (Continuation) new EncryptErrorToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EncryptErrorToast) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "An error occurred while encrypting.", 0).show();
        return Unit.INSTANCE;
    }
}
