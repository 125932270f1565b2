/*
 * Reacts to a drag on the custom color slider by making the new color the sheet's selection. When
 * the color differs from the newest entry it is recorded in the recent-colors list and the list is
 * saved. A ColorPreviewUpdater is then posted to refresh the preview views.
 */
package app.ui.annotation;

import app.viewbinding.ColorPickerBinding2;

import com.evvalio.pdfeditor.models.Colors;
import com.evvalio.pdfeditor.widgets.color_picker.CustomColorSlider;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSliderListener implements CustomColorSlider.ColorChangeListener {
    public final ColorPickerBinding2 binding;
    public final ColorPickerSheet owner;

    @Override // com.evvalio.pdfeditor.widgets.color_picker.CustomColorSlider.ColorChangeListener
    public final void onColorChanged(int color) {
        ColorPickerSheet colorPickerSheet = this.owner;
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        ColorPickerSheet.ColorPickerSheetFactory colorPickerSheetFactory = ColorPickerSheet.FACTORY;
        Intrinsics.checkNotNullParameter(colorPickerSheet, "this$0");
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        colorPickerSheet.selectedColor = color;
        // The code is built from the int, so 0xFF336699 gives #ff336699. It compares equal to a
        // stored code only when the stored one uses the same lower-case form.
        String colorCode = "#" + Integer.toHexString(color);
        colorPickerSheet.selectedColorCode = colorCode;
        // Only index 0 is compared, so the list must not be empty.
        if (!Intrinsics.areEqual(colorCode, colorPickerSheet.recentColors.get(0).getColorCode())) {
            colorPickerSheet.recentColors.add(new Colors(colorPickerSheet.selectedColorCode, System.currentTimeMillis()));
            if (colorPickerSheet.recentColors.size() > 1) {
                CollectionsKt.sortWith(colorPickerSheet.recentColors, new ColorTimeSortComparator());
            }
            colorPickerSheet.getPrefs().setColors(colorPickerSheet.recentColors);
        }
        colorPickerBinding2.paintView.post(new ColorPreviewUpdater(colorPickerBinding2, color, colorPickerSheet));
    }

    public ColorSliderListener(ColorPickerSheet colorPickerSheet, ColorPickerBinding2 colorPickerBinding2) {
        this.owner = colorPickerSheet;
        this.binding = colorPickerBinding2;
    }
}
