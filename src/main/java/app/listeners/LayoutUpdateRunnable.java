/*
 * Runnable whose action depends on a type code. Type 0 does nothing. Every other type gives the
 * color picker's motion layout match-parent width and wrap-content height, asks for a relayout,
 * and then sets a 16 dp top margin.
 */
package app.listeners;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.ColorPickerBinding2;

public final class LayoutUpdateRunnable implements Runnable {

    public final int type;
    public final Object target;

    public LayoutUpdateRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Nothing to do for the splash screen
                return;
            default:
                // For any type other than 0, target must be a ColorPickerBinding2, or this cast
                // throws.
                ColorPickerBinding2 colorPickerBinding2 = (ColorPickerBinding2) this.target;
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Fresh params carry no margins, which
                // is why the top margin is set afterwards rather than before.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                colorPickerBinding2.motionLayoutColors.setLayoutParams(layoutParams);
                colorPickerBinding2.motionLayoutColors.requestLayout();
                ConstraintLayout constraintLayout = colorPickerBinding2.motionLayoutColors;
                PdfAppUtils.setTopMargin(constraintLayout, PdfAppUtils.dpToPx(16));
                return;
        }
    }
}
