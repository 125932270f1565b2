/*
 * Password-protects the annotation screen's working PDF and writes the result back over file, as a
 * coroutine body. It reads activity.decryptedPdfFile, writes an AES-128 encrypted copy under
 * files/encrypted_output with file's name, then copies that over file and deletes the staging
 * copy. Both on success and after an encryption error the result is the Boolean from deleting the
 * staging file; on error an error toast is launched on the main dispatcher and file is left
 * untouched. Checked exceptions from the directory setup or the final copy propagate through
 * rethrow.
 */
package app.pdf.tasks;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileOutputStream;

import android.util.Log;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity$encryptPdf$2", f = "DrawAnnotationActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DrawAnnotationActivity activity;
    public final File file;
    public final String password;


    public EncryptPdfCoroutine(DrawAnnotationActivity drawAnnotationActivity, File file, String password, Continuation<? super EncryptPdfCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = drawAnnotationActivity;
        this.file = file;
        this.password = password;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EncryptPdfCoroutine(this.activity, this.file, this.password, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is not used; each call runs a fresh instance with the captured
        // activity, file and password.
        return new EncryptPdfCoroutine(this.activity, this.file, this.password, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            DrawAnnotationActivity drawAnnotationActivity = this.activity;
            ResultKt.throwOnFailure(obj);
            File file = this.file;
            String password = this.password;
            File filesDir = drawAnnotationActivity.getFilesDir();
            // The staging directory is in app-private storage and is created together with any
            // missing parents.
            File outputDir = new File(filesDir, "encrypted_output");
            File outputFile = new File(outputDir, file.getName());
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // Creates an empty staging file if none exists; an existing one of the same name is
            // kept and then overwritten by the FileOutputStream below.
            outputFile.createNewFile();
            String tag = "TAG";
            try {
                // The source is the decrypted working copy, not file, and it is opened without a
                // password.
                PdfReader pdfReader = new PdfReader(drawAnnotationActivity.decryptedPdfFile.getAbsolutePath());
                String absolutePath = outputFile.getAbsolutePath();
                FileOutputStream outputStream = new FileOutputStream(absolutePath);
                try {
                    PdfStamper pdfWriter = new PdfStamper(pdfReader, outputStream);
                    // The same UTF-8 password bytes serve as both user and owner password, with
                    // AES-128 encryption.
                    pdfWriter.setEncryption(password.getBytes(Charsets.UTF_8), password.getBytes(Charsets.UTF_8), 2068, PdfWriter.ENCRYPTION_AES_128);
                    // Closing the stamper writes the encrypted document; the finally block still
                    // closes the output stream if setEncryption or close throws.
                    pdfWriter.close();
                } finally {
                    outputStream.close();
                }
            } catch (Exception e) {
                Log.e(tag, "encryptPDFExc: " + e.getMessage());
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(drawAnnotationActivity);
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                // The toast has to run on the main thread, so it is launched in the activity's
                // lifecycle scope instead of shown here.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new EncryptErrorToast(drawAnnotationActivity, (Continuation<? super EncryptErrorToast>) null));
                // Returning here removes the partly written staging file and skips the copy, so
                // file is never overwritten after a failure.
                return Boolean.valueOf(outputFile.delete());
            }
            // Runs only when encryption succeeded and copies outputFile's current contents
            // over file.
            FilesKt.copyTo(outputFile, file, true, 8192);
            // The Boolean tells whether the staging file was deleted, not whether encryption
            // worked.
            return Boolean.valueOf(outputFile.delete());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
