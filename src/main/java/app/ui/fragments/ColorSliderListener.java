package app.ui.fragments;

import com.evvalio.pdfeditor.widgets.color_picker.CustomColorSlider;

public final class ColorSliderListener implements CustomColorSlider.ColorChangeListener {
    public final ColorPickerFragment owner;

    public ColorSliderListener(ColorPickerFragment owner) {
        this.owner = owner;
    }

    /**
     * Only forwards n and its hex string to the listener, if one is set. Unlike the picker listener, it
     * saves no position.
     */
    @Override
    public final void onColorChanged(final int n) {
        final ColorPickerFragment $this$onColorChanged_u24lambda_u2d0 = owner;
        final ColorPickerFragment.OnColorSelectedListener listener = $this$onColorChanged_u24lambda_u2d0.listener;
        if (listener != null) {
            listener.onColorSelected(n, "#" + Integer.toHexString(n));
        }
    }
}
