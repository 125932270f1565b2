package app.pdf.tasks;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.WriterProperties;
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

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity$encryptPdf$2", f = "DrawAnnotationActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptPdfCoroutine extends SuspendLambda implements Function2 {

    public final DrawAnnotationActivity activity;
    public final File file;
    public final String password;


    public EncryptPdfCoroutine(DrawAnnotationActivity drawAnnotationActivity, File file, String password, Continuation<? super EncryptPdfCoroutine> continuation) {
        super(continuation);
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
        return new EncryptPdfCoroutine(this.activity, this.file, this.password, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            DrawAnnotationActivity drawAnnotationActivity = this.activity;
            KotlinUtils.throwOnFailure(obj);
            File file = this.file;
            String password = this.password;
            File filesDir = drawAnnotationActivity.getFilesDir();
            File outputDir = new File(filesDir, "encrypted_output");
            // The output takes the target's name, so "doc.pdf" gives encrypted_output/doc.pdf.
            // Targets with the same name share one path.
            File outputFile = new File(outputDir, file.getName());
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // If the file already exists this leaves it in place and returns false.
            outputFile.createNewFile();
            String tag = "TAG";
            try {
                Object strictnessLevel = PdfReader.DEFAULT_STRICTNESS_LEVEL;
                PdfReader pdfReader = new PdfReader(drawAnnotationActivity.decryptedPdfFile.getAbsolutePath());
                String absolutePath = outputFile.getAbsolutePath();
                // The same UTF-8 password serves as both user and owner password, matching the
                // decoding in DecryptPdfCoroutine2.
                WriterProperties writerProperties = new WriterProperties().setStandardEncryption(password.getBytes(Charsets.UTF_8), password.getBytes(Charsets.UTF_8), 2068, 10);
                PdfWriter pdfWriter = new PdfWriter(absolutePath, writerProperties);
                new PdfDocument(pdfReader, pdfWriter).close();
            } catch (Exception e) {
                androidx.recyclerview.widget.g_2.b(e, androidx.activity.e_2.a("encryptPDFExc: "), tag);
                LifecycleCoroutineScope scope = CollectionUtils.getLifecycleScope(drawAnnotationActivity);
                CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
                KotlinUtils.launch(scope, DispatcherHolder.dispatcher, new EncryptErrorToast(drawAnnotationActivity, (Continuation<? super EncryptErrorToast>) null), 2);
            }
            // Runs whether or not encryption succeeded and copies outputFile's current contents
            // over file.
            FileUtils.copyTo(outputFile, file);
            // Deleted after copying so encrypted_output keeps no copy. A false return means the
            // file remained.
            return Boolean.valueOf(outputFile.delete());
        } catch (Throwable undeclared) {
            // Checked exceptions from createNewFile or the copy propagate without wrapping.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
