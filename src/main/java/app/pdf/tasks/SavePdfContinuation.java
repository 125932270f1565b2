/*
 * Keeps the suspended state of PDFSplitActivity.savePdfsToStorage between resumptions. The
 * activity, a list and an iterator over it are kept across a suspension, and label records where
 * to resume.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity", f = "PDFSplitActivity.kt", l = 447, m = "savePdfToStorage")
public final class SavePdfContinuation extends ContinuationImpl {
    public PDFSplitActivity L$0;
    public List L$1;
    public Iterator L$2;
    public Object result;
    public int label;
    public final PDFSplitActivity this$0;

    public SavePdfContinuation(PDFSplitActivity pDFSplitActivity, Continuation<? super SavePdfContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = pDFSplitActivity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells savePdfsToStorage that this call resumes an existing state
        // object, so it reuses this object instead of creating a new one.
        this.label |= 0x80000000;
        return PDFSplitActivity.savePdfsToStorage(this.this$0, null, this);
    }
}
