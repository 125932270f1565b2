/*
 * Main-dispatcher callback that EncryptDecryptPdfJob posts when the source PDF cannot be opened
 * with the given password or restamped. It shows a short decryption error toast and closes the
 * activity's progress dialog if one is set.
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

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$modifyPdf$2$1", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class ModifyDecryptErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EncDecPDFActivity activity;

    public ModifyDecryptErrorToast(EncDecPDFActivity activity, Continuation<? super ModifyDecryptErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body on a fresh instance and returns Unit, discarding the body's result. The
        // body never suspends.
        new ModifyDecryptErrorToast(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ModifyDecryptErrorToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume, so no toast or dismissal happens in that case.
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "An error occurred while decrypting.", 0).show();
        // This is null-checked because the activity may hold no progress dialog.
        AppCompatDialog progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        return Unit.INSTANCE;
    }
}
