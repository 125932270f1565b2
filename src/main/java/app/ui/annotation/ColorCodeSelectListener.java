/*
 * Handles a tap on a recent color swatch by storing the color on the owning sheet, moving that
 * code to the front of the recent-colors list and saving the list. It then posts two follow-up
 * runnables to update the picker views. recentColors is kept newest first, so index 0 holds the
 * last color used.
 */
package app.ui.annotation;

import android.graphics.Color;

import app.listeners.ColorSelectRunnable;
import app.listeners.ShowTabRunnable;
import app.viewbinding.ColorPickerBinding2;

import com.evvalio.pdfeditor.models.Colors;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ColorCodeSelectListener implements ColorPickerSheet.RecentColorsAdapter.RecentColorListener {
    public final ColorPickerSheet owner;
    public final ColorPickerBinding2 binding;

    @Override // app.ui.annotation.ColorPickerSheet.RecentColorsAdapter.RecentColorListener
    public final void onColorSelected(String colorCode) {
        Intrinsics.checkNotNullParameter(colorCode, "colorCode");
        // colorCode must be in a form Color.parseColor accepts, such as #336699 or #80336699. A
        // bad code throws here, before any sheet state changes.
        this.owner.selectedColor = Color.parseColor(colorCode);
        ColorPickerSheet colorPickerSheet = this.owner;
        Objects.requireNonNull(colorPickerSheet);
        colorPickerSheet.selectedColorCode = colorCode;
        // recentColors must hold at least one entry, since index 0 is read without a check.
        // Reselecting the newest color skips both the list update and the save.
        if (!Intrinsics.areEqual(this.owner.selectedColorCode, this.owner.recentColors.get(0).getColorCode())) {
            ColorPickerSheet colorPickerSheet2 = this.owner;
            // The loop walks backwards so that removing an entry does not shift indices still to
            // be visited. Every older copy of the code is dropped before the fresh one is added.
            for (int i = colorPickerSheet2.recentColors.size() - 1; i >= 0; i--) {
                if (Intrinsics.areEqual(colorPickerSheet2.recentColors.get(i).getColorCode(), colorPickerSheet2.selectedColorCode)) {
                    colorPickerSheet2.recentColors.remove(i);
                }
            }
            colorPickerSheet2.recentColors.add(new Colors(colorPickerSheet2.selectedColorCode, System.currentTimeMillis()));
            if (this.owner.recentColors.size() > 1) {
                // Sorting newest first puts the entry just added, which has the latest time, at
                // index 0.
                CollectionsKt.sortWith(this.owner.recentColors, new ColorTimeComparator());
            }
            this.owner.getPrefs().setColors(this.owner.recentColors);
        }
        this.binding.paintView.post(new ColorSelectRunnable(this.binding, this.owner, colorCode, 1));
        this.binding.colorSlider.post(new ShowTabRunnable(this.binding, this.owner, 1));
    }

    public ColorCodeSelectListener(ColorPickerSheet colorPickerSheet, ColorPickerBinding2 colorPickerBinding2) {
        this.owner = colorPickerSheet;
        this.binding = colorPickerBinding2;
    }
}
