/*
 * Runs the back action of the color picker sheet. A visible color panel slides out to the right;
 * otherwise the whole bottom sheet is dismissed. Only one of the two happens per run.
 */
package app.ui.annotation;

import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.ColorPickerBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPanelHider implements Runnable {
    public final ColorPickerBinding2 binding;
    public final ColorPickerSheet sheet;

    @Override // java.lang.Runnable
    public final void run() {
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = this.sheet;
        ColorPickerSheet.ColorPickerSheetFactory colorPickerSheetFactory = ColorPickerSheet.FACTORY;
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
        // Slide the visible color panel out, otherwise close the sheet
        if (!(colorPickerBinding2.colorPanel.getVisibility() == 0)) {
            // 0 is View.VISIBLE, so an INVISIBLE or GONE panel leads straight to dismiss.
            bottomSheet.dismiss();
            return;
        }
        // Obtaining the animator through animate() starts it on its own, so no start() call is
        // needed. The end action runs only after the 200 ms slide completes.
        ViewPropertyAnimator animate = colorPickerBinding2.colorPanel.animate().translationX(PdfAppUtils.dpToPx(500));
        animate.setInterpolator(new AccelerateDecelerateInterpolator());
        animate.setDuration(200L);
        animate.withEndAction(new app.actions.AnimationEndAction(colorPickerBinding2, 2));
    }

    public ColorPanelHider(ColorPickerBinding2 colorPickerBinding2, ColorPickerSheet colorPickerSheet) {
        this.binding = colorPickerBinding2;
        this.sheet = colorPickerSheet;
    }
}
