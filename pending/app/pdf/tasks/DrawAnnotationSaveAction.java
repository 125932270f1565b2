package app.pdf.tasks;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import app.viewbinding.DrawAnnotationController;

/**
 * Saves the drawing. It continues the back press only when the activity was already exiting.
 */
public final class DrawAnnotationSaveAction extends p9.g_2 implements o9.a_2 {
    public final DrawAnnotationActivity activity;
    public final DrawAnnotationController controller;

    public DrawAnnotationSaveAction(DrawAnnotationActivity activity2, DrawAnnotationController drawAnnotationController) {
        super(0);
        this.activity = activity2;
        this.controller = drawAnnotationController;
    }

    @Override
    public final Object b() {
        DrawAnnotationActivity owner = activity;
        owner.hasDrawn = false;
        owner.openedFromPath = true;
        controller.drawView.checkDraw();
        // isExiting is read after checkDraw, so a value set during that call is seen here.
        if (owner.isExiting) {
            owner.onBackPressed();
        }
        return f9.h_2.a;
    }
}
