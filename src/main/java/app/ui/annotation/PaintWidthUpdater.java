/*
 * Applies one width to both the paint stroke and the eraser in the preview. It then reports that
 * width to the brush listener along with the sheet's current mode and color.
 */
package app.ui.annotation;

import app.viewbinding.ColorPickerBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class PaintWidthUpdater implements Runnable {
    public final ColorPickerBinding2 binding;
    public final int width;
    public final ColorPickerSheet owner;

    @Override // java.lang.Runnable
    public final void run() {
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        int width = this.width;
        ColorPickerSheet colorPickerSheet = this.owner;
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        Intrinsics.checkNotNullParameter(colorPickerSheet, "this$0");
        colorPickerBinding2.paintView.setPaintWidth(width);
        colorPickerBinding2.paintView.setEraserWidth(width);
        ColorPickerSheet.BrushChangeListener brushChangeListener = colorPickerSheet.brushChangeListener;
        if (brushChangeListener != null) {
            // Here the width comes from the constructor rather than the eraser slider, so the
            // listener gets exactly the value the runnable was built with.
            brushChangeListener.onBrushChanged(colorPickerSheet.brushMode, colorPickerSheet.selectedColor, width);
        }
    }

    public PaintWidthUpdater(ColorPickerBinding2 colorPickerBinding2, int width, ColorPickerSheet colorPickerSheet) {
        this.binding = colorPickerBinding2;
        this.width = width;
        this.owner = colorPickerSheet;
    }
}
