/*
 * No-argument callback on the drawing screen. It clears the drawn flag, sets openedFromPath, and
 * asks the draw view to check its drawing. If the activity is already marked as exiting, it then
 * goes back.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import app.viewbinding.ActivityDrawAnnotationBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DrawAnnotationSaveAction extends Lambda implements Function0 {
    public final DrawAnnotationActivity activity;
    public final ActivityDrawAnnotationBinding controller;

    public DrawAnnotationSaveAction(DrawAnnotationActivity activity2, ActivityDrawAnnotationBinding drawAnnotationController) {
        super(0);
        this.activity = activity2;
        this.controller = drawAnnotationController;
    }

    @Override
    public final Object invoke() {
        DrawAnnotationActivity owner = activity;
        owner.hasDrawn = false;
        owner.openedFromPath = true;
        // checkDraw is called before the exit test, so it runs before onBackPressed can leave the
        // screen.
        controller.drawView.checkDraw();
        if (owner.isExiting) {
            owner.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
