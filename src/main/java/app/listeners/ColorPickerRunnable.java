/*
 * Runnable that performs one of three small UI actions chosen by kind, on a target whose type
 * depends on that kind: clearing a shared boolean reference, scrolling a PDF list to the top, or
 * refilling the red, green and blue fields from a color picker's hex field.
 */
package app.listeners;

import app.ui.annotation.ColorPickerSheet;
import app.viewbinding.ColorPickerBinding2;
import app.viewbinding.FragmentPdfAllBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.text.CharsKt;

public final class ColorPickerRunnable implements Runnable {
    // Selects which of the actions below runs.
    public final int kind;
    public final Object target;

    public ColorPickerRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BooleanRef isConfirmed = (BooleanRef) this.target;
                Intrinsics.checkNotNullParameter(isConfirmed, "$doDark");
                // Kind 0: code holding the same reference object sees the change to false.
                isConfirmed.element = false;
                return;
            case 1:
                FragmentPdfAllBinding binding = (FragmentPdfAllBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                binding.rvPdfs.scrollToPosition(0);
                return;
            default:
                ColorPickerBinding2 binding2 = (ColorPickerBinding2) this.target;
                ColorPickerSheet.ColorPickerSheetFactory factory = ColorPickerSheet.FACTORY;
                Intrinsics.checkNotNullParameter(binding2, "$this_run");
                String hex = binding2.etHex.getText().toString();
                CharsKt.checkRadix(16);
                // Parses the hex field in base 16, and text that is not a valid hex number throws
                // NumberFormatException out of run. Example: "FF8000" gives 16744448, so red 255,
                // green 128, blue 0.
                long intValue = Long.parseLong(hex, 16);
                // Split the RGB hex value into its red, green and blue parts.
                binding2.etRed.setText(String.valueOf((intValue >> 16) & 255));
                binding2.etGreen.setText(String.valueOf((intValue >> 8) & 255));
                binding2.etBlue.setText(String.valueOf((intValue >> 0) & 255));
                return;
        }
    }
}
