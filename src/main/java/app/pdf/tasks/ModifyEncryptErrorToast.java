/*
 * Main-dispatcher callback that EncryptDecryptPdfJob posts when the encryption stage fails, or
 * when folder setup, the final copy or other work outside the decrypt stage throws. It shows a
 * short encryption error toast and closes the activity's progress dialog when one exists.
 */
package app.pdf.tasks;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$modifyPdf$2$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class ModifyEncryptErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EncDecPDFActivity activity;

    public ModifyEncryptErrorToast(EncDecPDFActivity activity, Continuation<? super ModifyEncryptErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body directly on a new instance and returns Unit. Nothing in the body suspends.
        new ModifyEncryptErrorToast(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ModifyEncryptErrorToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On a failed resume this throws before showing anything.
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "An error occurred while encrypting.", 0).show();
        // Dismissal is skipped when the activity has no progress dialog.
        AppCompatDialog progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
