package app.pdf.tasks;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

/**
 * Discards the drawing and closes the screen without saving it.
 */
public final class DrawAnnotationFinishAction extends p9.g_2 implements o9.a_2 {
    public final DrawAnnotationActivity activity;

    public DrawAnnotationFinishAction(DrawAnnotationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object b() {
        DrawAnnotationActivity owner = activity;
        owner.hasDrawn = false;
        PDFSelectActivity.Companion companion = PDFSelectActivity.Companion;
        // resultPdfs is static and outlives this activity, so it is emptied before finishing.
        PDFSelectActivity.resultPdfs.clear();
        owner.finish();
        return f9.h_2.a;
    }
}
