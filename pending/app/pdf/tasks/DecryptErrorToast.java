package app.pdf.tasks;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

/**
 * Shows the decryption error toast. It is started from the catch block in DecryptPdfContinuation.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity$decryptPdf$2$1", f = "PDFSplitActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptErrorToast extends j9.h_2 implements o9.p_2 {
    public final PDFSplitActivity this$0;

    public DecryptErrorToast(PDFSplitActivity pDFSplitActivity, h9.d_2<? super DecryptErrorToast> continuation) {
        super(continuation);
        this.this$0 = pDFSplitActivity;
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        x9.x_2 coroutineScope = (x9.x_2) obj;
        h9.d_2 cont = (h9.d_2) continuation;
        PDFSplitActivity activity;
        new DecryptErrorToast(activity = this.this$0, cont);
        f9.h_2 unit = f9.h_2.a;
        j0.d_2.i(unit);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "An error occurred while decrypting.", 0).show();
        return unit;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object obj, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new DecryptErrorToast(this.this$0, (h9.d_2) continuation);
    }

    @Override
    public final Object g(Object obj) {
        j0.d_2.i(obj);
        // Uses the same message and duration as e, so both entry points show the same toast.
        Toast.makeText(this.this$0, "An error occurred while decrypting.", 0).show();
        return f9.h_2.a;
    }
}
