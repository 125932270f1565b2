/*
 * Updates the percentage label of the activity's progress dialog during a multi-page image
 * conversion. It derives the value from the activity's selectedMode counter and the length of
 * pageIds. It reads the dialog binding on each run and quietly skips the update when that binding
 * or its label is absent, but it logs the value in every case.
 */
package app.pdf.tasks;

import android.util.Log;
import android.widget.TextView;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import app.viewbinding.ProgressDialogBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity$startConvertingMultiple$1$1$1$1$1$1", f = "PDFToImageActivity.kt", l = {}, m = "invokeSuspend")
public final class ImageConvertProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFToImageActivity activity;
    public final Long[] pageIds;

    public ImageConvertProgressTask(PDFToImageActivity pDFToImageActivity, Long[] pageIds, Continuation<? super ImageConvertProgressTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = pDFToImageActivity;
        this.pageIds = pageIds;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ImageConvertProgressTask(activity, pageIds, (Continuation<? super ImageConvertProgressTask>) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PDFToImageActivity pDFToImageActivity = activity;
        // Integer math: with selectedMode 3 and 12 page ids, 3*100/12 gives 25. An empty pageIds
        // array makes this divide by zero and throw ArithmeticException.
        int percent = (pDFToImageActivity.selectedMode * 100) / pageIds.length;
        // A result of 0 leaves the label unchanged. For example, 1 of 150 pages gives 100/150 = 0,
        // so the text first changes once a full percent is reached.
        if (percent > 0) {
            ProgressDialogBinding progressBinding = pDFToImageActivity.dialogBinding;
            TextView percentText;
            if (progressBinding != null) {
                percentText = progressBinding.txtPerc;
            } else {
                percentText = null;
            }
            if (percentText != null) {
                percentText.setText(percent + "%");
            }
        }
        Log.e("TAG", "progressGG: " + percent);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImageConvertProgressTask(this.activity, this.pageIds, (Continuation<? super ImageConvertProgressTask>) completion);
    }
}
