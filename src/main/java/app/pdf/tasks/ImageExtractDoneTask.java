/*
 * Finishes a multi-page PDF-to-image run on the main thread. It shows a snackbar, resets the
 * activity's selectedMode to 0 and dismisses the progress dialog. Then, only if imagePaths is set,
 * it reveals the save button and preview label and replaces the page adapter's items with those
 * paths. Everything it touches belongs to the activity passed in, so no state is kept in the task
 * itself.
 */
package app.pdf.tasks;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import app.adapters2.PdfAdapter;
import app.viewbinding.ActivityPdfToImageBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import androidx.appcompat.app.AppCompatDialog;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity$startConvertingMultiple$1$1$1$1$1$2", f = "PDFToImageActivity.kt", l = {}, m = "invokeSuspend")
public final class ImageExtractDoneTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFToImageActivity activity;

    public ImageExtractDoneTask(PDFToImageActivity pDFToImageActivity, Continuation<? super ImageExtractDoneTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = pDFToImageActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ImageExtractDoneTask(activity, (Continuation<? super ImageExtractDoneTask>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PDFToImageActivity.showSnackbar(activity, "Images Extracted.");
        PDFToImageActivity pDFToImageActivity = activity;
        // ImageConvertProgressTask computes its percentage from this counter, which reads 0 from
        // here on.
        pDFToImageActivity.selectedMode = 0;
        AppCompatDialog dialog = pDFToImageActivity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        List<String> list = activity.imagePaths;
        if (list != null) {
            PDFToImageActivity pDFToImageActivity2 = activity;
            ActivityPdfToImageBinding binding = pDFToImageActivity2.getBinding();
            View btnSave = binding.btnSave;
            // 0 is View.VISIBLE, and both views appear only when imagePaths is non-null.
            btnSave.setVisibility(0);
            View txtPreview = binding.txtPreview;
            txtPreview.setVisibility(0);
            PdfAdapter pdfAdapter = pDFToImageActivity2.pageAdapter;
            // With no adapter the buttons still show, but the list is not refreshed.
            if (pdfAdapter != null) {
                // The old count is taken before clear so the removal notice covers every old row.
                // For example, 5 old items and 3 paths give notifyItemRangeRemoved(0, 5) and then
                // notifyItemRangeInserted(0, 3).
                int itemCount = pdfAdapter.items.size();
                pdfAdapter.items.clear();
                pdfAdapter.notifyItemRangeRemoved(0, itemCount);
                int size = list.size();
                pdfAdapter.items.addAll(list);
                pdfAdapter.notifyItemRangeInserted(0, size);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImageExtractDoneTask(this.activity, (Continuation<? super ImageExtractDoneTask>) completion);
    }
}
