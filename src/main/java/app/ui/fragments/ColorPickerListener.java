package app.ui.fragments;

import app.listeners.DeferredUpdateRunnable;
import app.viewbinding.ColorPickerBinding;

import com.evvalio.pdfeditor.widgets.color_picker.CustomColorPicker;

public final class ColorPickerListener implements CustomColorPicker.ColorChangeListener {
    public final ColorPickerFragment owner;
    public final ColorPickerBinding binding;

    public ColorPickerListener(ColorPickerFragment owner, ColorPickerBinding binding
    ) {
        this.owner = owner;
        this.binding = binding;
    }

    /**
     * The name CustomColorPicker calls this listener by when the thumb moves; same as
     * onColorChanged.
     */
    public final void owner(int color) {
        onColorChanged(color);
    }

    /**
     * Copies the picker's x and y into the fragment and saves both to prefs. It then notifies the
     * optional listener with n and its hex string, and finally posts a slider update carrying n. The
     * prefs always match the last color reported.
     */
    @Override
    public final void onColorChanged(final int n) {
        final ColorPickerFragment $this$onColorChanged_u24lambda_u2d2 = owner;
        final ColorPickerBinding $this$onColorChanged_u24lambda_u2d2_u24lambda_u2d1 = binding;
        $this$onColorChanged_u24lambda_u2d2.posX = $this$onColorChanged_u24lambda_u2d2_u24lambda_u2d1.colorPicker.getPosXY()[0];
        $this$onColorChanged_u24lambda_u2d2.posY = $this$onColorChanged_u24lambda_u2d2_u24lambda_u2d1.colorPicker.getPosXY()[1];
        $this$onColorChanged_u24lambda_u2d2.getPrefs().putFloat("colorPosX", $this$onColorChanged_u24lambda_u2d2.posX);
        $this$onColorChanged_u24lambda_u2d2.getPrefs().putFloat("colorPosY", $this$onColorChanged_u24lambda_u2d2.posY);
        final ColorPickerFragment.OnColorSelectedListener listener = $this$onColorChanged_u24lambda_u2d2.listener;
        if (listener != null) {
            listener.onColorSelected(n, "#" + Integer.toHexString(n));
        }
        $this$onColorChanged_u24lambda_u2d2_u24lambda_u2d1.colorSlider.post(new DeferredUpdateRunnable(
                $this$onColorChanged_u24lambda_u2d2_u24lambda_u2d1, n, 1));
    }
}
