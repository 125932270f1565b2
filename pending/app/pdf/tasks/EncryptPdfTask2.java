package app.pdf.tasks;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.WriterProperties;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * Reads from inputCopy and writes to outputFile, both under filesDir. The source file is touched
 * only by n9.d_2.k(outputFile, file), which runs only after the PDF was written without an
 * exception.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$encryptPdf$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptPdfTask2 extends ContinuationImpl implements Function2 {
    public final EncDecPDFActivity activity;
    public final File file;
    public final String password;

    public EncryptPdfTask2(EncDecPDFActivity encDecPDFActivity, File file, String password, Continuation<? super EncryptPdfTask2> continuation) {
        super((Continuation) continuation);
        this.activity = encDecPDFActivity;
        this.file = file;
        this.password = password;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new instance, so the captured activity, file and password are never
        // shared between runs.
        return new EncryptPdfTask2(activity, file, password, (Continuation<? super EncryptPdfTask2>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File encryptedDir;
        File outputDir;
        File inputCopy;
        File outputFile;
        try {
            j0.d_2.i(result);
            encryptedDir = new File(activity.getFilesDir(), "encrypted");
            outputDir = new File(activity.getFilesDir(), "encrypted_output");
            // Both working files use file.getName(), so sources with the same name in different
            // folders map to the same paths.
            inputCopy = new File(encryptedDir, file.getName());
            outputFile = new File(outputDir, file.getName());
            // The directories must exist first, because createNewFile does not create missing
            // parents and throws IOException instead.
            if (!encryptedDir.exists()) {
                encryptedDir.mkdirs();
            }
            inputCopy.createNewFile();
            n9.d_2.k(file, inputCopy);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            outputFile.createNewFile();
            try {
                Object strictnessLevel = PdfReader.DEFAULT_STRICTNESS_LEVEL;
                PdfReader pdfReader = new PdfReader(inputCopy.getAbsolutePath());
                // The same password is passed as both user and owner password, so opening with it
                // also grants owner access.
                PdfDocument pdfDocument = new PdfDocument(pdfReader, new PdfWriter(outputFile.getAbsolutePath(), new WriterProperties().setStandardEncryption(password.getBytes(Charsets.UTF_8), password.getBytes(Charsets.UTF_8), 2068, 10)));
                // Closing the document is what finishes writing the encrypted output. Skipping it
                // would leave outputFile incomplete.
                pdfDocument.close();
            } catch (Exception exception) {
                androidx.recyclerview.widget.g_2.b(exception, androidx.activity.e_2.a("encryptPDFExc: "), "TAG");
                LifecycleCoroutineScope scope = o.b_2.f(activity);
                ba.c_2 defaultDispatcher = x9.h0.a;
                x9.d1_2 mainDispatcher = aa.n_2.a;
                // Leave the source file untouched when encryption failed
                outputFile.delete();
                inputCopy.delete();
                return j0.d_2.f(scope, mainDispatcher, new ShowEncryptErrorTask(activity, null), 2);
            }
            // outputFile must still exist at this call, so both working files are deleted only
            // afterwards.
            n9.d_2.k(outputFile, file);
            outputFile.delete();
            inputCopy.delete();
            LifecycleCoroutineScope scope = o.b_2.f(activity);
            ba.c_2 defaultDispatcher = x9.h0.a;
            x9.d1_2 mainDispatcher = aa.n_2.a;
            return j0.d_2.f(scope, mainDispatcher, new ShowEncryptSuccessTask(activity, null), 2);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation<Unit>) (Continuation) new EncryptPdfTask2(this.activity, this.file, this.password, (Continuation<? super EncryptPdfTask2>) completion);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
