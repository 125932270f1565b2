/*
 * Reports a failed encryption on the main thread. It shows a short toast and then dismisses the
 * activity's progress dialog if one exists. invoke and create each build a new instance around the
 * same activity, so the task holds no state beyond that reference.
 */
package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.appcompat.app.AppCompatDialog;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$encryptPdf$2$1", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowEncryptErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EncDecPDFActivity activity;

    public ShowEncryptErrorTask(EncDecPDFActivity encDecPDFActivity, Continuation<? super ShowEncryptErrorTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = encDecPDFActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ShowEncryptErrorTask(activity, (Continuation<? super ShowEncryptErrorTask>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // 0 is Toast.LENGTH_SHORT. The toast is shown before the dialog check, so it appears even
        // when there is no dialog.
        Toast.makeText(activity, "An error occurred while encrypting.", 0).show();
        AppCompatDialog dialog = activity.progressDialog;
        // Both branches return Unit, and a null progressDialog just skips the dismiss.
        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation<Unit>) (Continuation) new ShowEncryptErrorTask(this.activity, (Continuation<? super ShowEncryptErrorTask>) completion);
    }
}
