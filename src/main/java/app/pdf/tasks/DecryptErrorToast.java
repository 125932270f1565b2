/*
 * Coroutine body that reports a failed decryption with a short toast on the activity it was built
 * for. The fields are tested in the order EncDec, draw, split, and the first non-null one picks
 * the branch in invoke, create and invokeSuspend alike. Only the EncDec branch also closes that
 * activity's progress dialog. The coroutine runtime drives it through create followed by
 * invokeSuspend, or through invoke.
 */
package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Main-thread step that DecryptPdfTask launches on failure.
 */
// One class serves three screens; each constructor sets one activity field, the others stay null.
// It also stands for:
// @DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$decryptPdf$2$1", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
// @DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity$decryptPdf$2$1", f = "DrawAnnotationActivity.kt", l = {}, m = "invokeSuspend")
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity$decryptPdf$2$1", f = "PDFSplitActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by the split constructor. It is also the branch taken when both other fields are
    // null.
    public PDFSplitActivity this$0;
    // Set only by the EncDec constructor. It is checked first everywhere.
    public EncDecPDFActivity activity;

    // Set only by the draw constructor. It is checked second everywhere.
    public DrawAnnotationActivity drawActivity;

    public DecryptErrorToast(PDFSplitActivity pDFSplitActivity, Continuation<? super DecryptErrorToast> continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.this$0 = pDFSplitActivity;
    }

    public DecryptErrorToast(EncDecPDFActivity encDecPDFActivity, Continuation<? super DecryptErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.activity = encDecPDFActivity;
    }

    public DecryptErrorToast(DrawAnnotationActivity drawAnnotationActivity, Continuation<? super DecryptErrorToast> continuation) {
        super(2, (Continuation) continuation);
        this.drawActivity = drawAnnotationActivity;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The EncDec and draw branches run the body on a fresh copy that is bound to the caller's
        // continuation and keeps the same activity.
        if (this.activity != null) {
            return ((DecryptErrorToast) (Continuation) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
        }
        if (this.drawActivity != null) {
            return new DecryptErrorToast(this.drawActivity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }
        // The split branch assigns this$0 to the local activity inside the constructor call, shows
        // the toast directly and returns Unit, without calling invokeSuspend.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation cont = (Continuation) continuation;
        PDFSplitActivity activity;
        new DecryptErrorToast(activity = this.this$0, cont);
        Unit unit = Unit.INSTANCE;
        // Unit is not a failure result, so this check passes.
        ResultKt.throwOnFailure(unit);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "An error occurred while decrypting.", 0).show();
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        if (this.activity != null) {
            return (Continuation<Unit>) (Continuation) new DecryptErrorToast(this.activity, (Continuation) continuation);
        }
        if (this.drawActivity != null) {
            return (Continuation<Unit>) (Continuation) new DecryptErrorToast(this.drawActivity, (Continuation) continuation);
        }
        return (Continuation<Unit>) (Continuation) new DecryptErrorToast(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any UI work.
        ResultKt.throwOnFailure(obj);
        if (this.activity != null) {
            Toast.makeText(this.activity, "An error occurred while decrypting.", 0).show();
            // The progress dialog may not exist yet, so it is closed only when set.
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.dismiss();
            }
            return Unit.INSTANCE;
        }
        if (this.drawActivity != null) {
            Toast.makeText(this.drawActivity, "An error occurred while decrypting.", 0).show();
            return Unit.INSTANCE;
        }
        // Uses the same message and duration as invoke, so both entry points show the same toast.
        Toast.makeText(this.this$0, "An error occurred while decrypting.", 0).show();
        return Unit.INSTANCE;
    }
}
