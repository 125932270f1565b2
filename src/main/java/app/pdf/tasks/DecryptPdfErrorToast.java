/*
 * Coroutine body that shows the short toast "An error occurred while decrypting." on the given
 * TextExtractorActivity. DecryptPdfJob launches it on the main dispatcher in the activity's
 * lifecycle scope when its PDF steps throw, so the toast is shown from the main thread and not
 * from the worker that failed.
 */
package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity$decryptPdf$2$1", f = "TextExtractorActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextExtractorActivity activity;

    public DecryptPdfErrorToast(TextExtractorActivity textExtractorActivity, Continuation<? super DecryptPdfErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = textExtractorActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body straight away.
        // The scope argument is not used.
        return new DecryptPdfErrorToast(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecryptPdfErrorToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so no toast is shown in that case.
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "An error occurred while decrypting.", 0)
                .show();
        return Unit.INSTANCE;
    }
}
