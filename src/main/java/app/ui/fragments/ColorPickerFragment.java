/*
 * Fragment that holds a color picker and a color slider and restores the picker's marker position
 * from shared preferences. onAttach stores the context that the lazily built preferences manager
 * needs, so getPrefs works only after attachment. onCreateView inflates the layout and binds both
 * widgets into binding. onViewCreated then reads the saved position, waits until after layout to
 * place the marker, and installs change listeners on both widgets.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.ColorPickerBinding;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SharedPrefsManager;
import com.evvalio.pdfeditor.widgets.color_picker.CustomColorPicker;
import com.evvalio.pdfeditor.widgets.color_picker.CustomColorSlider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ColorPickerFragment extends Fragment {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /** Read (and discarded) by DeferredUpdateRunnable's slider branch. */
    public static final int INITIAL_FLAG = 0;

    public ColorPickerBinding binding;
    /**
     * The manager is built on the first getValue using ctx, so a call before onAttach would pass a
     * null context.
     */
    public final Lazy prefsLazy = LazyKt.lazy((new Function0() {
        @Override
        public SharedPrefsManager invoke() {
            SharedPrefsManager.Companion companion = SharedPrefsManager.Companion;
            Context context = ColorPickerFragment.this.ctx;
            return companion.newInstance(context);
        }
    }));
    /**
     * Saved marker coordinates; -1 means no position has been stored yet.
     */
    public float posX;
    public float posY;
    public Context ctx;
    public OnColorSelectedListener listener;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The view is inflated unattached to container, which is how a fragment must return its
        // view.
        View view = getLayoutInflater().inflate(R.layout.fragment_color_picker, container, false);
        int viewId = R.id.customColorPicker;
        View child =
                ViewBindings.findChildViewById(view, R.id.customColorPicker);
        if (child != null) {
            CustomColorPicker customColorPicker = (CustomColorPicker) child;
            // viewId is changed before each lookup, so the exception below names whichever
            // required view is missing.
            viewId = R.id.customColorSlider;
            child = ViewBindings.findChildViewById(view, R.id.customColorSlider);
            if (child != null) {
                CustomColorSlider customColorSlider = (CustomColorSlider) child;
                binding = new ColorPickerBinding((LinearLayout) view, customColorPicker, customColorSlider);

                return view;
            }
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ctx = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both reads fall back to -1 when the colorPosX or colorPosY key is absent.
        posX = getPrefs().getFloat("colorPosX", -1.0F);
        posY = getPrefs().getFloat("colorPosY", -1.0F);

        ColorPickerBinding binding = this.binding;
        // post delays marker placement until the picker has been laid out and its size is known.
        binding.colorPicker.post(new ColorPosRunnable(this, binding));
        binding.colorPicker.setColorChangeListener(new ColorPickerListener(this, binding));
        binding.colorSlider.setColorChangeListener(new ColorSliderListener(this));
    }

    public final SharedPrefsManager getPrefs() {
        return (SharedPrefsManager) prefsLazy.getValue();
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color, String colorString);
    }
}
