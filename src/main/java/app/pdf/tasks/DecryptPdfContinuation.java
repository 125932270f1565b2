/*
 * Coroutine body for the split screen that writes a password-free copy of a protected PDF. It
 * copies the source file over the activity's working copy, opens that copy with the password
 * through the com.lowagie PdfReader, and writes it through a stamper to the activity's output
 * file. On any exception thrown inside the try, it logs the message and launches DecryptErrorToast
 * on the main dispatcher in the activity's lifecycle scope. That launch is cancelled if the
 * activity is destroyed.
 */
package app.pdf.tasks;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfReader;
import java.io.FileOutputStream;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.util.Log;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity$decryptPdf$2", f = "PDFSplitActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $destinationFile;
    public final PDFSplitActivity this$0;
    public final String $password;

    public DecryptPdfContinuation(File destinationFile, PDFSplitActivity pDFSplitActivity, String password, Continuation<? super DecryptPdfContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$destinationFile = destinationFile;
        this.this$0 = pDFSplitActivity;
        this.$password = password;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same file, activity and password, bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new DecryptPdfContinuation(this.$destinationFile, this.this$0, this.$password, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation cont = (Continuation) continuation;
        return new DecryptPdfContinuation(this.$destinationFile, this.this$0, this.$password, cont).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Overwrite is true, so an existing working copy is replaced, and 8192 is the buffer size
        // in bytes. This copy sits outside the try, so a failure here propagates to the caller
        // instead of showing the toast.
        FilesKt.copyTo(this.$destinationFile, this.this$0.copiedPdfFile, true, 8192);
        Object outcome;
        try {
            String absolutePath = this.this$0.copiedPdfFile.getAbsolutePath();
            // The reader takes the password as bytes. UTF-8 turns a non-ASCII character such as é
            // into two bytes.
            byte[] bytes = this.$password.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // An unreadable file or a rejected password throws here, which sends control to the
            // catch below.
            PdfReader reader = new PdfReader(absolutePath, bytes);
            FileOutputStream writer = new FileOutputStream(this.this$0.outputFile);
            // Rewriting through a reader opened with the password writes an unencrypted copy
            new PdfStamper(reader, writer).close();
            outcome = Unit.INSTANCE;
        } catch (Exception ex) {
            Log.e("TAG", "decryptPDFExc: " + ex.getMessage());
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.this$0);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // On failure the result is the launched Job rather than Unit, so callers may receive
            // either.
            outcome = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DecryptErrorToast(this.this$0, null));
        }
        return outcome;
    }
}
