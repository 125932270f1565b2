package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import coroutine.api.Continuation;
import coroutine.impl.DebugMetadata;
import coroutine.impl.SuspendLambda;
import coroutine.util.CoroutineUtils;
import function.Function2;
import runtime.Unit;

/**
 * Main-thread step that DecryptPdfTask launches on failure.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$decryptPdf$2$1", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptErrorToast extends SuspendLambda implements Function2 {
    public final EncDecPDFActivity activity;

    public DecryptErrorToast(EncDecPDFActivity encDecPDFActivity, Continuation<? super DecryptErrorToast> continuation) {
        super(continuation);
        this.activity = encDecPDFActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecryptErrorToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DecryptErrorToast) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "An error occurred while decrypting.", 0).show();
        // Closes the progress dialog, if one exists, so it does not stay open after a failure.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
