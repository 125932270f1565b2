/*
 * Coroutine body that strips the password from a PDF and writes the result over the original file.
 * It copies the source into a 'decrypted' folder under the app's files dir, opens that copy with
 * the UTF-8 password through PdfReader, and rewrites it into an 'encrypted_output' folder with a
 * PdfStamper on which no encryption is set. Only when that succeeds is the output copied over the
 * source, after which both scratch files are deleted. Success launches DecryptSuccessTask and a
 * stamping failure launches DecryptErrorToast, each on the main dispatcher in the activity's
 * lifecycle scope.
 */
package app.pdf.tasks;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import java.io.File;
import java.io.FileOutputStream;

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

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$decryptPdf$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EncDecPDFActivity activity;
    public final String password;
    public final File sourceFile;

    public DecryptPdfTask(EncDecPDFActivity encDecPDFActivity, File file, String str, Continuation<? super DecryptPdfTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = encDecPDFActivity;
        this.sourceFile = file;
        this.password = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a new instance with the same activity, file and password, and invoke runs
        // that instance's body with Unit as the resume value.
        return (Continuation<Unit>) (Continuation) new DecryptPdfTask(this.activity, this.sourceFile, this.password, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DecryptPdfTask) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            File decryptedDir = new File(this.activity.getFilesDir(), "decrypted");
            // Both scratch files take the source's file name, so two sources with the same name
            // map to the same scratch paths.
            File workingCopy = new File(decryptedDir, this.sourceFile.getName());
            if (!decryptedDir.exists()) {
                decryptedDir.mkdirs();
            }
            workingCopy.createNewFile();
            // Overwrite is true, so a copy left from an earlier run is replaced; the last argument
            // is the 8192-byte copy buffer.
            FilesKt.copyTo(this.sourceFile, workingCopy, true, 8192);
            File outputDir = new File(this.activity.getFilesDir(), "encrypted_output");
            File outputFile = new File(outputDir, this.sourceFile.getName());
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            outputFile.createNewFile();
            try {
                String absolutePath = workingCopy.getAbsolutePath();
                byte[] passwordBytes = this.password.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(passwordBytes, "this as java.lang.String).getBytes(charset)");
                PdfReader reader = new PdfReader(absolutePath, passwordBytes);
                try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                    new PdfStamper(reader, outputStream).close();
                }
            } catch (Exception e) {
                // A wrong password or an unreadable PDF lands here: the source is left untouched,
                // both scratch files are removed, and the body ends with Unit instead of launching
                // the success step.
                Log.e("TAG", "decryptPDFExc: " + e.getMessage());
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DecryptErrorToast(this.activity, null));
                outputFile.delete();
                workingCopy.delete();
                return Unit.INSTANCE;
            }
            // The source is replaced only after stamping finished; failures here or before the
            // inner try skip the toast and propagate through sneakyThrow.
            FilesKt.copyTo(outputFile, this.sourceFile, true, 8192);
            outputFile.delete();
            workingCopy.delete();
            // Unlike the failure path, this returns the launched Job as the body's result.
            return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DecryptSuccessTask(this.activity, null));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
