/*
 * Refreshes the picker preview after a color change. It paints with the color it was built with,
 * tints the preview icon with the sheet's selectedColor, writes that color as hex, and fills the
 * red, green and blue inputs from it.
 */
package app.ui.annotation;

import android.content.res.ColorStateList;

import app.viewbinding.ColorPickerBinding2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.CharsKt;

public final class ColorPreviewUpdater implements Runnable {
    public final ColorPickerBinding2 binding;
    public final int colorValue;
    public final ColorPickerSheet owner;

    @Override // java.lang.Runnable
    public final void run() {
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        int color = this.colorValue;
        ColorPickerSheet colorPickerSheet = this.owner;
        ColorPickerSheet.ColorPickerSheetFactory colorPickerSheetFactory = ColorPickerSheet.FACTORY;
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        Intrinsics.checkNotNullParameter(colorPickerSheet, "this$0");
        colorPickerBinding2.paintView.setPaintColor(color);
        colorPickerBinding2.colorPreviewIcon.setImageTintList(ColorStateList.valueOf(colorPickerSheet.selectedColor));
        // toHexString drops leading zeros, so 0xFF336699 becomes ff336699, while an alpha below
        // 0x10 gives only seven digits.
        colorPickerBinding2.hexEdit.setText((CharSequence) kotlin.text.StringsKt.split("#" + Integer.toHexString(colorPickerSheet.selectedColor), new String[]{"#"}, false, 0).get(1));
        CharsKt.checkRadix(16);
        // This reads back the text just set, so it must follow setText. Long is used because eight
        // hex digits such as ff336699 overflow int.
        long parseLong = Long.parseLong(colorPickerBinding2.hexEdit.getText().toString(), 16);
        // Split the hex value into its red, green and blue parts
        colorPickerBinding2.redInput.setText(String.valueOf((parseLong >> 16) & 255));
        colorPickerBinding2.greenInput.setText(String.valueOf((parseLong >> 8) & 255));
        colorPickerBinding2.blueInput.setText(String.valueOf((parseLong >> 0) & 255));
    }

    public ColorPreviewUpdater(ColorPickerBinding2 colorPickerBinding2, int color, ColorPickerSheet colorPickerSheet) {
        this.binding = colorPickerBinding2;
        this.colorValue = color;
        this.owner = colorPickerSheet;
    }
}
