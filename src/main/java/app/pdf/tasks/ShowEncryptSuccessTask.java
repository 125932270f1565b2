/*
 * Shows the confirmation panel after a successful encryption. It sets the title and message texts
 * from string resources, stores true under the key "fT" through the activity's SharedPrefsManager,
 * and makes llDialogEncrypted visible. Every step changes the activity's views, so it has to run
 * on the main thread, which is where EncryptPdfTask2 launches it.
 */
package app.pdf.tasks;

import android.view.View;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SharedPrefsManager;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import app.viewbinding.ActivityEncDecPdfBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$encryptPdf$2$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowEncryptSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EncDecPDFActivity activity;

    public ShowEncryptSuccessTask(EncDecPDFActivity encDecPDFActivity, Continuation<? super ShowEncryptSuccessTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = encDecPDFActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ShowEncryptSuccessTask(activity, (Continuation<? super ShowEncryptSuccessTask>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The binding is fetched once and then used for all three views below.
        ActivityEncDecPdfBinding binding = activity.getBinding();
        EncDecPDFActivity encDecPDFActivity = activity;
        binding.titleText.setText(encDecPDFActivity.getString(R.string.encrypted));
        binding.messageText.setText(encDecPDFActivity.getString(R.string.pdf_encrypted));
        ((SharedPrefsManager) encDecPDFActivity.prefs.getValue()).putBoolean("fT", true);
        View llDialogEncrypted = binding.llDialogEncrypted;
        // 0 is View.VISIBLE. The panel is shown last, after its texts and the preference flag are
        // set.
        llDialogEncrypted.setVisibility(0);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh task around the same activity for each coroutine start.
        return (Continuation<Unit>) (Continuation) new ShowEncryptSuccessTask(this.activity, (Continuation<? super ShowEncryptSuccessTask>) completion);
    }
}
