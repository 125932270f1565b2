/*
 * Connects the adapter's ColorPickListener to the fragment's ColorSelectListener by logging each
 * picked code, turning it into an int with Color.parseColor and passing both values on.
 */
package app.ui.fragments;

import android.graphics.Color;
import android.util.Log;

import app.listeners.ColorPickListener;

public final class ColorPickForwarder implements ColorPickListener {
    @Override
    public final void onColorPicked(final String color) {
        Log.e("TAG", "onColorPicked: "+color);
        if (this.fragment.listener!= null) {
            // Color.parseColor throws IllegalArgumentException on a code it cannot parse, so every
            // swatch string must be a valid color.
            this.fragment.listener.onColorSelected(Color.parseColor(color), color);
        }
    }

    public ColorPickForwarder(SwatchesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final SwatchesFragment fragment;
}
