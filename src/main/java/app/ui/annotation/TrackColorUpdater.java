/*
 * Sets the color slider's track to the sheet's selectedColor. The color is read when the runnable
 * runs rather than when it is built, so a post queued before later changes still shows the latest
 * selection.
 */
package app.ui.annotation;

import app.viewbinding.ColorPickerBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class TrackColorUpdater implements Runnable {
    public final ColorPickerBinding2 binding;
    public final ColorPickerSheet owner;

    @Override // java.lang.Runnable
    public final void run() {
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        ColorPickerSheet colorPickerSheet = this.owner;
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        Intrinsics.checkNotNullParameter(colorPickerSheet, "this$0");
        colorPickerBinding2.colorSlider.setTrackColor(colorPickerSheet.selectedColor);
    }

    public TrackColorUpdater(ColorPickerBinding2 colorPickerBinding2, ColorPickerSheet colorPickerSheet) {
        this.binding = colorPickerBinding2;
        this.owner = colorPickerSheet;
    }
}
