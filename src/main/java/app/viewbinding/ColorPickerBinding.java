/*
 * Groups a LinearLayout root with a color picker and a color slider, all supplied whole by the
 * constructor; nothing here looks views up, and the picker and slider are only stored side by
 * side, with no link made between them. getRoot returns the LinearLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evvalio.pdfeditor.widgets.color_picker.CustomColorPicker;
import com.evvalio.pdfeditor.widgets.color_picker.CustomColorSlider;

import androidx.viewbinding.ViewBinding;

public final class ColorPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomColorPicker colorPicker;

    @NonNull
    public final CustomColorSlider colorSlider;

    public ColorPickerBinding(@NonNull LinearLayout rootView,
                              @NonNull CustomColorPicker colorPicker,
                              @NonNull CustomColorSlider colorSlider) {
        this.rootLayout = rootView;
        this.colorPicker = colorPicker;
        this.colorSlider = colorSlider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
