package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import continuation.Continuation;
import functions.Function2;
import helpers.KotlinUtils;
import lambdas.DebugMetadata;
import lambdas.SuspendLambda;
import lang.Unit;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity$encryptPdf$2$1", f = "DrawAnnotationActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptErrorToast extends SuspendLambda implements Function2 {

    public final DrawAnnotationActivity activity;


    public EncryptErrorToast(DrawAnnotationActivity drawAnnotationActivity, Continuation<? super EncryptErrorToast> continuation) {
        super(continuation);
        this.activity = drawAnnotationActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EncryptErrorToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance holding the same activity.
        return new EncryptErrorToast(this.activity, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinUtils.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "An error occurred while encrypting.", 0).show();
        return Unit.INSTANCE;
    }
}
