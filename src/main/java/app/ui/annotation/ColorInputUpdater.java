/*
 * Pushes the sheet's current selectedColor and selectedColorCode into the picker views: the slider
 * track, the paint preview, the preview icon tint and the hex text field. It then tells the brush
 * listener. Values are read from the sheet when the runnable runs, not when it is built.
 */
package app.ui.annotation;

import android.content.res.ColorStateList;
import android.widget.TextView;

import app.listeners.ColorPickerRunnable;
import app.viewbinding.ColorPickerBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class ColorInputUpdater implements Runnable {
    public final ColorPickerBinding2 binding;
    public final ColorPickerSheet owner;

    @Override // java.lang.Runnable
    public final void run() {
        ColorPickerBinding2 colorPickerBinding2 = this.binding;
        ColorPickerSheet colorPickerSheet = this.owner;
        ColorPickerSheet.ColorPickerSheetFactory colorPickerSheetFactory = ColorPickerSheet.FACTORY;
        Intrinsics.checkNotNullParameter(colorPickerBinding2, "$this_run");
        Intrinsics.checkNotNullParameter(colorPickerSheet, "this$0");
        colorPickerBinding2.colorSlider.setTrackColor(colorPickerSheet.selectedColor);
        colorPickerBinding2.paintView.setPaintColor(colorPickerSheet.selectedColor);
        boolean isArgb = true;
        String colorCode = colorPickerSheet.selectedColorCode;
        colorPickerBinding2.colorPreviewIcon.setImageTintList(ColorStateList.valueOf(colorPickerSheet.selectedColor));
        // A nine-character code starting with #ff, in any case, is an opaque ARGB value, so the
        // alpha is dropped. For example, #FF336699 shows as 336699.
        if (colorCode.length() == 9 && kotlin.text.StringsKt.startsWith(colorCode, "#ff", true)) {
            String substring = colorCode.substring(kotlin.text.StringsKt.indexOf(colorCode, "#ff", 0, true) + 3, colorCode.length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            colorPickerBinding2.hexEdit.setText(substring);
        } else {
            TextView textView = colorPickerBinding2.hexEdit;
            if (colorCode.length() != 9) {
                isArgb = false;
            }
            if (!isArgb) {
                colorCode = colorCode;
            }
            // Otherwise only the leading # is removed, by taking the part after it. #80336699
            // splits into an empty string and 80336699, and #336699 gives 336699. The code must
            // contain a # with text after it.
            textView.setText((CharSequence) kotlin.text.StringsKt.split(colorCode, new String[]{"#"}, false, 0).get(1));
        }
        colorPickerBinding2.hexEdit.post(new ColorPickerRunnable(colorPickerBinding2, 2));
        ColorPickerSheet.BrushChangeListener brushChangeListener = colorPickerSheet.brushChangeListener;
        if (brushChangeListener != null) {
            // The width passed on is the eraser slider's current progress, so the listener
            // receives color and width together.
            brushChangeListener.onBrushChanged(colorPickerSheet.brushMode, colorPickerSheet.selectedColor, colorPickerBinding2.eraserSlider.getProgress());
        }
    }

    public ColorInputUpdater(ColorPickerBinding2 colorPickerBinding2, ColorPickerSheet colorPickerSheet) {
        this.binding = colorPickerBinding2;
        this.owner = colorPickerSheet;
    }
}
