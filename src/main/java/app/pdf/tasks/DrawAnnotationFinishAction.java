/*
 * No-argument callback that leaves the drawing screen. It clears the activity's drawn flag,
 * empties PDFSelectActivity's static list of selected PDFs, and then finishes the activity.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DrawAnnotationFinishAction extends Lambda implements Function0 {
    public final DrawAnnotationActivity activity;

    public DrawAnnotationFinishAction(DrawAnnotationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        DrawAnnotationActivity owner = activity;
        owner.hasDrawn = false;
        PDFSelectActivity.Companion companion = PDFSelectActivity.Companion;
        // resultPdfs is static, so clearing it here also empties it for any screen that reads it
        // afterwards.
        PDFSelectActivity.resultPdfs.clear();
        owner.finish();
        return Unit.INSTANCE;
    }
}
