/*
 * Coroutine body that copies a PDF into the activity's outputFile, opens that copy with the given
 * password, and writes it through a PdfStamper into the activity's decryptedFile. It runs on
 * whatever dispatcher launches it. If any step inside the try throws, it logs the message and
 * posts DecryptPdfErrorToast to the main dispatcher. The activity's outputFile and decryptedFile
 * must be set before this runs.
 */
package app.pdf.tasks;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import android.util.Log;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity$decryptPdf$2", f = "TextExtractorActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File inputFile;
    public final TextExtractorActivity activity;
    public final String password;

    @Override
    public final Object invoke(Object o1, Object o2) {
        Continuation cont = (Continuation) o2;
        return new DecryptPdfJob(this.inputFile, this.activity, this.password, cont).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object result = null;

        // The copy sits outside the try, so a failing copy is thrown out of invokeSuspend and the
        // toast is not shown. The copy overwrites any existing target, and 8192 is the buffer size
        // in bytes.
        FilesKt.copyTo(this.inputFile, activity.outputFile, true, 8192);

        try {
            // PdfReader takes the password as bytes, so non-ASCII passwords depend on this UTF-8
            // encoding.
            byte[] 	passwordBytes = password
                    .getBytes(Charsets.UTF_8);

            // The copy is read rather than inputFile, so the PDF library never opens the source
            // file here.
            PdfReader 	reader = new PdfReader(activity.outputFile.getAbsolutePath(), passwordBytes);
            // The try-with-resources closes the output stream, and the finally closes the reader
            // even when stamping throws.
            try (FileOutputStream out = new FileOutputStream(activity.decryptedFile)) {
                PdfStamper pdfDocument = new PdfStamper(reader, out);
                // Closing the stamper is what writes the document to the stream.
                pdfDocument.close();
            } finally {
                reader.close();
            }

            // On success the result is Unit. The failure path returns the Job from launch instead.
            result = Unit.INSTANCE;
        } catch (Exception e) {
            Log.e("TAG", "decryptPDFExc: " + e.getMessage());
            // The lifecycle scope cancels this coroutine if the activity is destroyed first, and
            // then the toast is not shown.
            result = BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(activity),
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    new DecryptPdfErrorToast(activity, null)
            );
        }
        return result;
    }

    public DecryptPdfJob(File file, TextExtractorActivity textExtractorActivity, String str, Continuation<? super DecryptPdfJob> continuation) {
        super(2, (Continuation) continuation);
        this.inputFile = file;
        this.activity = textExtractorActivity;
        this.password = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecryptPdfJob(this.inputFile, this.activity, this.password, (Continuation) continuation);
    }
}
