/*
 * Picks one of two actions by its type code and applies it to the held value. Type 0 casts the
 * value to StatementHolder and calls onQuery on its delegate. Any other type casts it to
 * ColorPickerView and calls its c and e methods.
 */
package app.adapters;

import com.skydoves.colorpickerview.ColorPickerView;

public final class ColorPickerRunnable implements Runnable {
    public final int type;
    public final Object value;

    public ColorPickerRunnable(final Object value, final int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Object value = this.value;
        switch (type) {
            case 0: {
                ((StatementHolder) value).delegate.onQuery();
                break;
            }
            default: {
                // Every type other than 0 reaches this cast, so the value must match the type it
                // was built with, or run fails with a ClassCastException.
                final ColorPickerView colorPickerView = (ColorPickerView) value;
                final int tag = ColorPickerView.r0;
                // The view's current color goes into c first, then its y field into e.
                colorPickerView.c(colorPickerView.getColor(), true);
                colorPickerView.e(colorPickerView.y);
                break;
            }
        }
    }
}
