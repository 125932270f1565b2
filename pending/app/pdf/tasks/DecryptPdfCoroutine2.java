package app.pdf.tasks;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import common.CollectionUtils;
import continuation.Continuation;
import coroutines.Dispatchers;
import coroutine.context.DispatcherHolder;
import functions.Function2;
import helpers.KotlinUtils;
import io.FileUtils;
import lambdas.DebugMetadata;
import lambdas.SuspendLambda;
import lang.Unit;
import scheduling.CoroutineDispatcher;
import text.Charsets;

import java.io.File;
import java.nio.charset.Charset;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity$decryptPdf$2", f = "DrawAnnotationActivity.kt", l = {}, m = "invokeSuspend")
public final class DecryptPdfCoroutine2 extends SuspendLambda implements Function2 {

    public final File file;
    public final DrawAnnotationActivity activity;
    public final String password;
    public DecryptPdfCoroutine2(File file, DrawAnnotationActivity drawAnnotationActivity, String password, Continuation<? super DecryptPdfCoroutine2> continuation) {
        super(continuation);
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
        return new DecryptPdfCoroutine2(this.file, this.activity, this.password, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinUtils.throwOnFailure(obj);
        // Runs before the try, so a failed copy is not caught here and no error toast appears.
        FileUtils.copyTo(this.file, this.activity.tempFile);
        String tag = "TAG";
        try {
            String absolutePath = this.activity.tempFile.getAbsolutePath();
            ReaderProperties readerProperties = new ReaderProperties();
            String password = this.password;
            Charset charset = Charsets.UTF_8;
            // Uses UTF-8 bytes, the same encoding EncryptPdfCoroutine uses, so a password set
            // there opens here.
            byte[] bytes = password.getBytes(charset);
            readerProperties.setPassword(bytes);
            // Closing the document performs the write. The writer gets no encryption settings.
            new PdfDocument(new PdfReader(absolutePath, readerProperties), new PdfWriter(this.activity.decryptedPdfFile)).close();
            return Unit.INSTANCE;
        } catch (Exception e) {
            androidx.recyclerview.widget.g_2.b(e, androidx.activity.e_2.a("decryptPDFExc: "), tag);
            LifecycleCoroutineScope scope = CollectionUtils.getLifecycleScope(this.activity);
            CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
            // Launched in the activity's lifecycle scope, so it is dropped once the activity is
            // destroyed.
            return KotlinUtils.launch(scope, DispatcherHolder.dispatcher, new DecryptErrorToast(this.activity, (Continuation<? super DecryptErrorToast>) null), 2);
        }
    }
}
