/*
 * Encrypts the given PDF with the given password as a coroutine body, using AES-128 through
 * PdfStamper and working copies under the activity's files directory. On success the encrypted
 * bytes replace the source and ShowEncryptSuccessTask is launched. If reading, stamping or closing
 * throws, both working copies are deleted and ShowEncryptErrorTask is launched instead. Either
 * report runs on the main dispatcher in the activity's lifecycle scope, and invokeSuspend returns
 * that launch's Job.
 */
package app.pdf.tasks;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import androidx.lifecycle.LifecycleCoroutineScope;

import android.util.Log;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Reads from inputCopy and writes to outputFile, both under filesDir. The source file is touched
 * only by FilesKt.copyTo(outputFile, file, ...), which runs only after the PDF was written without an
 * exception.
 */
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$encryptPdf$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptPdfTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies filesDir and the lifecycle scope, and is handed on to whichever report task is
    // launched.
    public final EncDecPDFActivity activity;
    // Its name is reused as the name of both working copies, one in each directory.
    public final File file;
    // Used for both password arguments of setEncryption, encoded as UTF-8.
    public final String password;

    public EncryptPdfTask2(EncDecPDFActivity encDecPDFActivity, File file, String password, Continuation<? super EncryptPdfTask2> continuation) {
        super(2, (Continuation) continuation);
        this.activity = encDecPDFActivity;
        this.file = file;
        this.password = password;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new EncryptPdfTask2(activity, file, password, (Continuation<? super EncryptPdfTask2>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File encryptedDir;
        File outputDir;
        File inputCopy;
        File outputFile;
        try {
            // Rethrows at once if the coroutine was resumed with a failure, before any file is
            // created.
            ResultKt.throwOnFailure(result);
            encryptedDir = new File(activity.getFilesDir(), "encrypted");
            outputDir = new File(activity.getFilesDir(), "encrypted_output");
            inputCopy = new File(encryptedDir, file.getName());
            outputFile = new File(outputDir, file.getName());
            if (!encryptedDir.exists()) {
                encryptedDir.mkdirs();
            }
            // createNewFile leaves an existing file alone, and copyTo with overwrite true then
            // replaces any leftover content from an earlier run. Errors in these preparation steps
            // are outside the inner catch, so they reach the outer catch and propagate from the
            // coroutine.
            inputCopy.createNewFile();
            FilesKt.copyTo(file, inputCopy, true, 8192);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            outputFile.createNewFile();
            FileOutputStream outputStream = null;
            try {
                // The stamper reads from inputCopy, so the source file is never opened for reading
                // here.
                PdfReader pdfReader = new PdfReader(inputCopy.getAbsolutePath());
                outputStream = new FileOutputStream(outputFile.getAbsolutePath());
                PdfStamper pdfDocument = new PdfStamper(pdfReader, outputStream);
                pdfDocument.setEncryption(password.getBytes(Charsets.UTF_8), password.getBytes(Charsets.UTF_8), 2068, PdfWriter.ENCRYPTION_AES_128);
                // close writes the encrypted document to outputStream, and it must finish before
                // outputFile is copied back.
                pdfDocument.close();
            } catch (Exception exception) {
                // Any exception from reading, stamping or closing lands here, and the stream is
                // closed by hand because the stamper may never have reached close.
                Log.e("TAG", "encryptPDFExc: " + exception.getMessage());
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // Leave the source file untouched when encryption failed
                outputFile.delete();
                inputCopy.delete();
                // The launched Job becomes the result of invokeSuspend, and the error toast
                // appears later on the main thread.
                return BuildersKt.launch(scope, mainDispatcher, CoroutineStart.DEFAULT, new ShowEncryptErrorTask(activity, null));
            }
            // Overwriting keeps the source's path and replaces its bytes with the encrypted
            // output.
            FilesKt.copyTo(outputFile, file, true, 8192);
            // The working copies are removed only after the copy back, since outputFile is that
            // copy's source.
            outputFile.delete();
            inputCopy.delete();
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            return BuildersKt.launch(scope, mainDispatcher, CoroutineStart.DEFAULT, new ShowEncryptSuccessTask(activity, null));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves invokeSuspend as it is, failing the coroutine.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance around the same three values, which is how a launch starts this
        // body.
        return (Continuation<Unit>) (Continuation) new EncryptPdfTask2(this.activity, this.file, this.password, (Continuation<? super EncryptPdfTask2>) completion);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
