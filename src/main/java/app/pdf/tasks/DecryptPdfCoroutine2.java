/*
 * Removes password protection from a PDF for the annotation screen as a coroutine body. It first
 * copies the source file over activity.tempFile, opens that copy with the given password, and
 * writes the pages to activity.decryptedPdfFile through an unchanged PdfStamper. On any exception
 * it logs the message and launches DecryptErrorToast on the main dispatcher in the activity's
 * lifecycle scope, returning the launched Job instead of Unit.
 */
package app.pdf.tasks;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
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
import java.nio.charset.Charset;

import android.util.Log;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity$decryptPdf$2", f = "DrawAnnotationActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;
    public final DrawAnnotationActivity activity;
    public final String password;
    public DecryptPdfCoroutine2(File file, DrawAnnotationActivity drawAnnotationActivity, String password, Continuation<? super DecryptPdfCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.activity = drawAnnotationActivity;
        this.password = password;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecryptPdfCoroutine2(this.file, this.activity, this.password, (Continuation) continuation);
    }
@Override
public final Object invoke(Object obj, Object obj2) {
        // The first argument is not used; each call runs a fresh instance with the captured file,
        // activity and password.
        return new DecryptPdfCoroutine2(this.file, this.activity, this.password, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The copy sits outside the try, so a failure here is thrown to the caller rather than
        // shown as a toast; overwrite is true, replacing any earlier temp copy.
        FilesKt.copyTo(this.file, this.activity.tempFile, true, 8192);
        String tag = "TAG";
        try {
            String absolutePath = this.activity.tempFile.getAbsolutePath();
            String password = this.password;
            Charset charset = Charsets.UTF_8;
            // PdfReader takes the password as its UTF-8 bytes; a rejected password makes the
            // constructor throw, which lands in the catch below.
            byte[] bytes = password.getBytes(charset);
            PdfReader reader = new PdfReader(absolutePath, bytes);
            try (FileOutputStream out = new FileOutputStream(this.activity.decryptedPdfFile)) {
                // The stamper is closed without changes, which writes the reader's document to
                // decryptedPdfFile; the reader is closed afterwards whether or not writing
                // succeeded.
                new PdfStamper(reader, out).close();
            } finally {
                reader.close();
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            // Only the message is logged; the stack trace is dropped.
            Log.e(tag, "decryptPDFExc: " + e.getMessage());
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            // The toast has to run on the main thread, so it is launched rather than shown here,
            // and the returned Job becomes this coroutine's result.
            return BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DecryptErrorToast(this.activity, (Continuation<? super DecryptErrorToast>) null));
        }
    }
}
