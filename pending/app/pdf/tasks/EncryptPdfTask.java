package app.pdf.tasks;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.WriterProperties;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import java.io.File;
import java.nio.charset.Charset;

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
 * Encrypts the activity's decryptedPdfFile with the password and writes the result over
 * sourceFile. The output first goes to a same-named file in filesDir/encrypted_output, so
 * sourceFile is replaced only after iText finishes writing.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$encryptPdf$2", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptPdfTask extends SuspendLambda implements Function2 {
    public final File $sourceFile;
    public final AddSignatureActivity activity;
    public final String password;

    public EncryptPdfTask(AddSignatureActivity addSignatureActivity, File file, String str, Continuation<? super EncryptPdfTask> continuation) {
        super(continuation);
        this.activity = addSignatureActivity;
        this.$sourceFile = file;
        this.password = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EncryptPdfTask(this.activity, this.$sourceFile, this.password, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EncryptPdfTask) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineUtils.throwOnFailure(result);
            File filesDir = this.activity.getFilesDir();
            File parentFile = new File(filesDir, "encrypted_output");
            String name = this.$sourceFile.getName();
            File file = new File(parentFile, name);
            // The directory must exist first, or createNewFile throws an IOException.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            try {
                Object strictnessLevel = PdfReader.DEFAULT_STRICTNESS_LEVEL;
                // The input is the activity's decrypted copy, not sourceFile; sourceFile only
                // supplies the name and the destination.
                String absolutePath = this.activity.decryptedPdfFile.getAbsolutePath();
                PdfReader pdfReader = new PdfReader(absolutePath);
                String outputPath = file.getAbsolutePath();
                WriterProperties writerProperties = new WriterProperties();
                String str = this.password;
                Charset charset = Charsets.UTF_8;
                // The same UTF-8 bytes serve as both user and owner password. DecryptPdfTask also
                // encodes with UTF-8, so non-ASCII passwords match.
                byte[] userPassword = str.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(userPassword, "this as java.lang.String).getBytes(charset)");
                byte[] bytes = this.password.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // Permissions: printing and copying; encryption: AES-128 with unencrypted metadata
                new PdfDocument(pdfReader, new PdfWriter(outputPath, writerProperties.setStandardEncryption(userPassword, bytes, 2068, 10))).close();
            } catch (Exception e) {
                // On failure sourceFile is left untouched and the partial output is removed. The
                // toast is launched on the main dispatcher because Toast needs the UI thread.
                androidx.recyclerview.widget.g_2.b(e, androidx.activity.e_2.a("encryptPDFExc: "), "TAG");
                CoroutineUtils.launch(LifecycleScopes.getLifecycleScope(this.activity), MainDispatcherHolder.dispatcher, new EncryptErrorToast(this.activity, null), 2);
                return file.delete();
            }
            // Reached only after close() has written the full encrypted output.
            FileUtils.copyFile(file, this.$sourceFile);
            return file.delete();
        } catch (Throwable thrown) {
            // IO errors from createNewFile or copyFile reach the coroutine unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
