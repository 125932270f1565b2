/*
 * Copies the sheet's stored seekbarProgress onto the eraser slider and sizes the paint view's
 * eraser to match, so the slider and the preview show the same eraser width.
 */
package app.ui.annotation;

import app.viewbinding.ColorPickerBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class EraserSliderSync implements Runnable {
    public final ColorPickerBinding2 binding;
    public final ColorPickerSheet owner;

    @Override // java.lang.Runnable
    public final void run() {
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        ColorPickerSheet colorPickerSheet = this.owner;
        ColorPickerSheet.ColorPickerSheetFactory colorPickerSheetFactory = ColorPickerSheet.FACTORY;
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        Intrinsics.checkNotNullParameter(colorPickerSheet, "this$0");
        colorPickerBinding2.eraserSlider.setProgress(colorPickerSheet.seekbarProgress);
        // The width is read back from the slider instead of from seekbarProgress, so the preview
        // uses the value the slider actually holds after setProgress.
        colorPickerBinding2.paintView.setEraserWidth(colorPickerBinding2.eraserSlider.getProgress());
    }

    public EraserSliderSync(ColorPickerBinding2 colorPickerBinding2, ColorPickerSheet colorPickerSheet) {
        this.binding = colorPickerBinding2;
        this.owner = colorPickerSheet;
    }
}
