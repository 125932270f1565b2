/*
 * Coroutine body that shows an "An error occurred while encrypting." toast on whichever of its two
 * activity fields is set, checking drawActivity first and falling back to activity.
 */
package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Main-thread step that EncryptPdfTask launches after encryption fails. It only shows a short
 * toast and does not touch any progress dialog.
 */
// One class serves two screens; each constructor sets one activity field, the other stays null.
// It also stands for:
// @DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity$encryptPdf$2$1", f = "DrawAnnotationActivity.kt", l = {}, m = "invokeSuspend")
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$encryptPdf$2$1", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public AddSignatureActivity activity;

    public DrawAnnotationActivity drawActivity;


    public EncryptErrorToast(AddSignatureActivity addSignatureActivity, Continuation<? super EncryptErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = addSignatureActivity;
    }

    public EncryptErrorToast(DrawAnnotationActivity drawAnnotationActivity, Continuation<? super EncryptErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.drawActivity = drawAnnotationActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create keeps the screen choice: a set drawActivity yields a copy built through the
        // DrawAnnotationActivity constructor, otherwise the copy is built from activity.
        if (this.drawActivity != null) {
            return (Continuation<Unit>) (Continuation) new EncryptErrorToast(this.drawActivity, (Continuation) continuation);
        }
        return (Continuation<Unit>) (Continuation) new EncryptErrorToast(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // For drawActivity, invoke builds the instance directly instead of through create; the new
        // instance holds the same single field either way, so the body behaves the same.
        if (this.drawActivity != null) {
            return new EncryptErrorToast(this.drawActivity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }
        return ((EncryptErrorToast) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the coroutine was resumed with a failed result, so no toast
        // appears in that case.
        ResultKt.throwOnFailure(result);
        // Because drawActivity is tested first, an instance built for AddSignatureActivity reaches
        // the second toast only because its drawActivity field stays null.
        if (this.drawActivity != null) {
            // The duration argument 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.drawActivity, "An error occurred while encrypting.", 0).show();
            return Unit.INSTANCE;
        }
        Toast.makeText(this.activity, "An error occurred while encrypting.", 0).show();
        return Unit.INSTANCE;
    }
}
