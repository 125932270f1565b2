/*
 * Coroutine body that password-protects the PDF held in the activity's decryptedPdfFile and writes
 * the result over $sourceFile. It stamps that file into an 'encrypted_output' folder under the
 * app's files dir with AES-128 encryption, then copies the stamped file over the source and
 * deletes it. On a stamping failure it closes the output stream, logs, launches EncryptErrorToast
 * on the main dispatcher in the activity's lifecycle scope and deletes the scratch file, leaving
 * the source as it was.
 */
package app.pdf.tasks;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.text.Charsets;

import android.util.Log;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$encryptPdf$2", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptPdfTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $sourceFile;
    public final AddSignatureActivity activity;
    public final String password;

    public EncryptPdfTask(AddSignatureActivity addSignatureActivity, File file, String str, Continuation<? super EncryptPdfTask> continuation) {
        super(2, (Continuation) continuation);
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
        return ((EncryptPdfTask) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            File filesDir = this.activity.getFilesDir();
            File parentFile = new File(filesDir, "encrypted_output");
            String name = this.$sourceFile.getName();
            // The scratch file takes the source's name, so it shares its path with
            // DecryptPdfTask's output for a source of the same name.
            File file = new File(parentFile, name);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
            // Declared outside the try so the catch can close a stream that was opened before the
            // failure.
            FileOutputStream outputStream = null;
            try {
                // Input is the activity's decryptedPdfFile, which must be set before launch;
                // $sourceFile serves only as the destination.
                String absolutePath = this.activity.decryptedPdfFile.getAbsolutePath();
                PdfReader pdfReader = new PdfReader(absolutePath);
                String outputPath = file.getAbsolutePath();
                outputStream = new FileOutputStream(outputPath);
                PdfStamper pdfStamper = new PdfStamper(pdfReader, outputStream);
                String str = this.password;
                Charset charset = Charsets.UTF_8;
                // User and owner password are built from the same UTF-8 bytes, so both are set to
                // the one given password.
                byte[] userPassword = str.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(userPassword, "this as java.lang.String).getBytes(charset)");
                byte[] bytes = this.password.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // Permissions: printing and copying; encryption: AES-128 (metadata encrypted too:
                // OpenPDF writes broken files with DO_NOT_ENCRYPT_METADATA)
                pdfStamper.setEncryption(userPassword, bytes, 2068, PdfWriter.ENCRYPTION_AES_128);
                // Closing the stamper is what completes the encrypted file; only after it returns
                // does the source get overwritten.
                pdfStamper.close();
            } catch (Exception e) {
                // The stamper may not have been closed, so the stream is closed here; a failure
                // while closing is only logged.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception closeError) {
                        Log.e("TAG", "encryptPDFClose: " + closeError.getMessage());
                    }
                }
                Log.e("TAG", "encryptPDFExc: " + e.getMessage());
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new EncryptErrorToast(this.activity, null));
                // Both exits return the Boolean from delete as the body's result, not Unit.
                return file.delete();
            }
            FilesKt.copyTo(file, this.$sourceFile, true, 8192);
            return file.delete();
        } catch (Throwable thrown) {
            // Errors outside the inner try, such as the final copy, skip the toast and rethrow
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
