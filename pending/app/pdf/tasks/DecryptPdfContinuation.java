package app.pdf.tasks;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import java.io.File;

/**
 * Coroutine body that prepares copiedPdfFile and writes a password-free copy of it to outputFile.
 * Failures are logged and reported with a toast, not rethrown.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity$decryptPdf$2", f = "PDFSplitActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfContinuation extends j9.h_2 implements o9.p_2 {
    public final File $destinationFile;
    public final PDFSplitActivity this$0;
    public final String $password;

    public DecryptPdfContinuation(File destinationFile, PDFSplitActivity pDFSplitActivity, String password, h9.d_2<? super DecryptPdfContinuation> continuation) {
        super(continuation);
        this.$destinationFile = destinationFile;
        this.this$0 = pDFSplitActivity;
        this.$password = password;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object obj, h9.d_2<?> continuation) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new DecryptPdfContinuation(this.$destinationFile, this.this$0, this.$password, (h9.d_2) continuation);
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        x9.x_2 coroutineScope = (x9.x_2) obj;
        h9.d_2 cont = (h9.d_2) continuation;
        return new DecryptPdfContinuation(this.$destinationFile, this.this$0, this.$password, cont).g(f9.h_2.a);
    }

    @Override
    public final Object g(Object $result) {
        j0.d_2.i($result);
        n9.d_2.k(this.$destinationFile, this.this$0.copiedPdfFile);
        Object outcome;
        try {
            String absolutePath = this.this$0.copiedPdfFile.getAbsolutePath();
            ReaderProperties properties = new ReaderProperties();
            // The password is passed as bytes. Their encoding must match the one the file was
            // protected with, or opening fails and the catch path runs.
            byte[] bytes = this.$password.getBytes(w9.a_2.a);
            p4.o_2.d(bytes, "this as java.lang.String).getBytes(charset)");
            properties.setPassword(bytes);
            PdfReader reader = new PdfReader(absolutePath, properties);
            PdfWriter writer = new PdfWriter(this.this$0.outputFile);
            // Rewriting through a reader opened with the password writes an unencrypted copy
            new PdfDocument(reader, writer).close();
            outcome = f9.h_2.a;
        } catch (Exception ex) {
            // Any exception is caught here, including one from a wrong password. outcome then
            // holds the result of the call below, not the success value.
            androidx.recyclerview.widget.g_2.b(ex, androidx.activity.e_2.a("decryptPDFExc: "), "TAG");
            LifecycleCoroutineScope scope = o.b_2.f(this.this$0);
            ba.c_2 dispatcher = x9.h0.a;
            outcome = j0.d_2.f(scope, aa.n_2.a, new DecryptErrorToast(this.this$0, null), 2);
        }
        return outcome;
    }
}
