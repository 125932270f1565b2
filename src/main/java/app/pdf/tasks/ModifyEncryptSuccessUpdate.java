/*
 * Main-dispatcher callback that EncryptDecryptPdfJob posts after the protected PDF has been copied
 * over the original. It closes the progress dialog and fills the activity's dialog title and
 * message from string resources. It then stores the "fT" flag as true in the shared preferences
 * and makes the result dialog layout visible.
 */
package app.pdf.tasks;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SharedPrefsManager;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.viewbinding.ActivityEncDecPdfBinding;

import kotlin.ResultKt;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$modifyPdf$2$3", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class ModifyEncryptSuccessUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EncDecPDFActivity activity;

    public ModifyEncryptSuccessUpdate(EncDecPDFActivity activity, Continuation<? super ModifyEncryptSuccessUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body on a fresh instance and returns Unit. The body does not suspend.
        new ModifyEncryptSuccessUpdate(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ModifyEncryptSuccessUpdate(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before any UI is touched.
        ResultKt.throwOnFailure(obj);
        AppCompatDialog progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The binding is read once and reused for every view update below.
        ActivityEncDecPdfBinding binding = activity.getBinding();

        // Modify dialog content
        binding.tvDialogTitle.setText(activity.getString(R.string.encrypted));
        binding.tvDialogMessage.setText(activity.getString(R.string.pdf_encrypted));

        // Save the fT preference
        ((SharedPrefsManager) activity.prefs.getValue()).putBoolean("fT", true);

        // Show dialog layout
        View llDialogEncrypted = binding.llDialogEncrypted;
        // The layout is made visible last, after the title and message are set, so the dialog
        // appears with its final text.
        llDialogEncrypted.setVisibility(View.VISIBLE);

        return Unit.INSTANCE;
    }
}
