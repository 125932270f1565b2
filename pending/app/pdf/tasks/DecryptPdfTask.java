package app.pdf.tasks;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import java.io.File;

import coroutine.api.Continuation;
import coroutine.dispatch.MainDispatcherHolder;
import coroutine.impl.DebugMetadata;
import coroutine.impl.SuspendLambda;
import coroutine.util.CoroutineUtils;
import fileio.FileUtils;
import function.Function2;
import intrinsics.Intrinsics;
import lifecycle.LifecycleScopes;
import runtime.Unit;
import text.Charsets;

/**
 * Decrypts sourceFile with the password and writes the result back over it. It reads a copy in
 * filesDir/decrypted and writes under the source name to filesDir/encrypted_output, the same
 * directory EncryptPdfTask uses.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$decryptPdf$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfTask extends SuspendLambda implements Function2 {
    public final EncDecPDFActivity activity;
    public final String password;
    public final File sourceFile;

    public DecryptPdfTask(EncDecPDFActivity encDecPDFActivity, File file, String str, Continuation<? super DecryptPdfTask> continuation) {
        super(continuation);
        this.activity = encDecPDFActivity;
        this.sourceFile = file;
        this.password = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecryptPdfTask(this.activity, this.sourceFile, this.password, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DecryptPdfTask) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineUtils.throwOnFailure(result);
            File decryptedDir = new File(this.activity.getFilesDir(), "decrypted");
            File workingCopy = new File(decryptedDir, this.sourceFile.getName());
            if (!decryptedDir.exists()) {
                decryptedDir.mkdirs();
            }
            workingCopy.createNewFile();
            // iText reads the private copy, and sourceFile is not written until decryption
            // succeeds.
            FileUtils.copyFile(this.sourceFile, workingCopy);
            File outputDir = new File(this.activity.getFilesDir(), "encrypted_output");
            File outputFile = new File(outputDir, this.sourceFile.getName());
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            outputFile.createNewFile();
            try {
                String absolutePath = workingCopy.getAbsolutePath();
                ReaderProperties readerProperties = new ReaderProperties();
                // UTF-8 matches the encoding EncryptPdfTask uses for the same password.
                byte[] passwordBytes = this.password.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(passwordBytes, "this as java.lang.String).getBytes(charset)");
                new PdfDocument(new PdfReader(absolutePath, readerProperties.setPassword(passwordBytes)), new PdfWriter(outputFile)).close();
            } catch (Exception e) {
                // Any failure, including a rejected password, shows the error on the main thread
                // and removes both temporary files; sourceFile stays as it was.
                androidx.recyclerview.widget.g_2.b(e, androidx.activity.e_2.a("decryptPDFExc: "), "TAG");
                CoroutineUtils.launch(LifecycleScopes.getLifecycleScope(this.activity), MainDispatcherHolder.dispatcher, new DecryptErrorToast(this.activity, null), 2);
                outputFile.delete();
                workingCopy.delete();
                return Unit.INSTANCE;
            }
            // sourceFile is overwritten only after close() has written the decrypted output. The
            // return value is the launched success job.
            FileUtils.copyFile(outputFile, this.sourceFile);
            outputFile.delete();
            workingCopy.delete();
            return CoroutineUtils.launch(LifecycleScopes.getLifecycleScope(this.activity), MainDispatcherHolder.dispatcher, new DecryptSuccessTask(this.activity, null), 2);
        } catch (Throwable thrown) {
            // IO errors outside the inner try, such as from createNewFile or copyFile, propagate
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
