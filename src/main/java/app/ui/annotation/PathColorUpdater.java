/*
 * Previews the color of one entry in a list of ColorModel items, then notifies the brush listener.
 * index must be in range and the entry's code must parse with Color.parseColor, or run throws.
 */
package app.ui.annotation;

import android.graphics.Color;

import app.viewbinding.ColorPickerBinding2;

import com.evvalio.pdfeditor.models.ColorModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PathColorUpdater implements Runnable {
    public final ColorPickerBinding2 binding;
    public final List pathList;
    public final int index;
    public final ColorPickerSheet owner;

    @Override // java.lang.Runnable
    public final void run() {
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        List list = this.pathList;
        int index = this.index;
        ColorPickerSheet colorPickerSheet = this.owner;
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        Intrinsics.checkNotNullParameter(list, "$pathList");
        Intrinsics.checkNotNullParameter(colorPickerSheet, "this$0");
        colorPickerBinding2.paintView.setPaintColor(Color.parseColor(((ColorModel) list.get(index)).getColorCode()));
        ColorPickerSheet.BrushChangeListener brushChangeListener = colorPickerSheet.brushChangeListener;
        if (brushChangeListener != null) {
            // The listener receives the sheet's selectedColor, not the list entry's color, so the
            // two agree only if the caller has already set selectedColor to that entry. The width
            // passed is the eraser slider's progress.
            brushChangeListener.onBrushChanged(colorPickerSheet.brushMode, colorPickerSheet.selectedColor, colorPickerBinding2.eraserSlider.getProgress());
        }
    }

    public PathColorUpdater(ColorPickerBinding2 colorPickerBinding2, List list, int index, ColorPickerSheet colorPickerSheet) {
        this.binding = colorPickerBinding2;
        this.pathList = list;
        this.index = index;
        this.owner = colorPickerSheet;
    }
}
