/*
 * Coroutine body that shows a short toast on the signature activity saying decryption failed;
 * DecryptPdfCoroutine launches it on the main dispatcher from its catch block. create builds a
 * fresh instance bound to the same activity for each start, invoke goes through create and runs
 * invokeSuspend once, and the body finishes without suspending.
 */
package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$decryptPdf$2$1", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddSignatureActivity activity;

    public DecryptErrorToastCoroutine(AddSignatureActivity addSignatureActivity, Continuation<? super DecryptErrorToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = addSignatureActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecryptErrorToastCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecryptErrorToastCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the toast appears only on a
        // normal start.
        ResultKt.throwOnFailure(obj);

        // The activity is the Context here, and Toast.makeText needs a thread with a looper, which
        // the main dispatcher used by the launcher provides.
        Toast.makeText(this.activity, "An error occurred while decrypting.", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
