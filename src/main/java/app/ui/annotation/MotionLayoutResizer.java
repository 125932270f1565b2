/*
 * Sizes the colors container to fit its header and hex row plus 16dp of padding, then gives it an
 * 8dp top margin.
 */
package app.ui.annotation;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.ColorPickerBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class MotionLayoutResizer implements Runnable {
    public final ColorPickerBinding2 binding;

    @Override // java.lang.Runnable
    public final void run() {
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        ColorPickerSheet.ColorPickerSheetFactory colorPickerSheetFactory = ColorPickerSheet.FACTORY;
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        ViewGroup.LayoutParams layoutParams = colorPickerBinding2.motionLayoutColors.getLayoutParams();
        // getHeight returns 0 before layout, so this must run after the views are laid out. For
        // example, a 120px header, a 150px row and 32px for 16dp give 302px.
        layoutParams.height = colorPickerBinding2.colorHeader.getHeight() + colorPickerBinding2.hexRow.getHeight() + PdfAppUtils.dpToPx(16);
        // Changing the params object in place does not trigger a layout pass, so requestLayout is
        // needed to apply the new height.
        colorPickerBinding2.motionLayoutColors.requestLayout();
        ConstraintLayout constraintLayout = colorPickerBinding2.motionLayoutColors;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "motionLayoutColors");
        PdfAppUtils.setTopMargin(constraintLayout, PdfAppUtils.dpToPx(8));
    }

    public MotionLayoutResizer(ColorPickerBinding2 colorPickerBinding2) {
        this.binding = colorPickerBinding2;
    }
}
