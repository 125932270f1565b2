/*
 * Decrypts a password-protected PDF in the background for the signature activity. The source file
 * is first copied over the activity's copiedPdfDir path, that copy is opened with the password,
 * and a PdfStamper rewrites it into the activity's decryptedPdfFile. Any exception after the copy
 * is logged and turned into an error toast, launched on the main dispatcher through
 * DecryptErrorToastCoroutine.
 */
package app.pdf.tasks;

import android.util.Log;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.io.FilesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$decryptPdf$2", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File pdfFile;
    public final AddSignatureActivity activity;
    public final String password;

    public DecryptPdfCoroutine(File file, AddSignatureActivity addSignatureActivity, String str, Continuation<? super DecryptPdfCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.pdfFile = file;
        this.activity = addSignatureActivity;
        this.password = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DecryptPdfCoroutine(this.pdfFile, this.activity, this.password, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecryptPdfCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The copy below overwrites any existing file and runs before the try, so a failed copy is
        // not caught here and propagates to whoever launched this coroutine.
        ResultKt.throwOnFailure(obj);

        // Copy the encrypted PDF to the activity's working copy
        FilesKt.copyTo(this.pdfFile, this.activity.copiedPdfDir, true, 8192);

        try {
            String sourcePath = this.activity.copiedPdfDir.getAbsolutePath();
            // The password reaches PdfReader as UTF-8 bytes, the form its password constructor
            // takes.
            byte[] bytes = this.password.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

            PdfReader pdfReader = new PdfReader(sourcePath, bytes);
            FileOutputStream pdfWriter = new FileOutputStream(this.activity.decryptedPdfFile);
            PdfStamper pdfDocument;
            // If the stamper cannot be created, the output stream and reader are closed here
            // before rethrowing, since the outer catch cannot reach these locals.
            try {
                pdfDocument = new PdfStamper(pdfReader, pdfWriter);
            } catch (Exception stamperException) {
                pdfWriter.close();
                pdfReader.close();
                throw stamperException;
            }
            // Closing the stamper writes the rewritten document to decryptedPdfFile and closes the
            // output stream.
            pdfDocument.close();
            return Unit.INSTANCE;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("decryptPDFExc: ");
            sb.append(e);
            Log.e("TAG", sb.toString());
            AddSignatureActivity addSignatureActivity = this.activity;
            // On failure the result is the launched Job rather than Unit; the toast runs later on
            // the main thread inside the activity's lifecycle scope, so it is dropped if that
            // scope is already cancelled.
            return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(addSignatureActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DecryptErrorToastCoroutine(addSignatureActivity, null));
        }
    }
}
