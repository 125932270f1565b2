/*
 * Intercepts the back key while the color picker dialog is shown and hands it to a ColorPanelHider
 * posted on the color panel. That runnable either slides the panel away or dismisses the sheet.
 */
package app.ui.annotation;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.viewbinding.ColorPickerBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final ColorPickerSheet owner;

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ColorPickerSheet colorPickerSheet = this.owner;
        ColorPickerSheet.ColorPickerSheetFactory colorPickerSheetFactory = ColorPickerSheet.FACTORY;
        Intrinsics.checkNotNullParameter(colorPickerSheet, "this$0");
        // Back key released: hide the color panel first
        if (keyCode != 4 || keyEvent == null || keyEvent.getAction() != 1) {
            // 4 is KEYCODE_BACK and 1 is ACTION_UP. The key press and every other key return
            // false, so the dialog's default handling still runs for them.
            return false;
        }
        ColorPickerBinding2 binding = colorPickerSheet.getBinding();
        binding.colorPanel.post(new ColorPanelHider(binding, colorPickerSheet));
        return true;
    }

    public DialogBackKeyListener(ColorPickerSheet colorPickerSheet) {
        this.owner = colorPickerSheet;
    }
}
