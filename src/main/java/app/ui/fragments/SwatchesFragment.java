/*
 * Fragment that shows a grid of color swatches. onAttach keeps the context, and onCreateView binds
 * a layout that must contain the palette container and a RecyclerView. onViewCreated fills a
 * ColorAdapter with the strings from ten color array resources, laid out 15 per row. A tap goes
 * through ColorClickListener, which updates the adapter's selectedPosition and calls
 * ColorPickForwarder, which parses the code and reports it to the fragment's listener. onAttach
 * must run before onViewCreated and before the lazy prefs manager is first read, because both use
 * the stored context.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ColorPickListener;
import app.viewbinding.ImageItemBinding;
import app.viewbinding.RecyclerListBinding;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SharedPrefsManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SwatchesFragment extends Fragment {

    /**
     * This is set in onAttach and is null until then.
     */
    public Context ctx;
    /**
     * The manager is created on first access through getCtx, so it must not be read before
     * onAttach has stored ctx.
     */
    public final Lazy prefsManager = (Lazy) LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return SharedPrefsManager.Companion.newInstance(getCtx());
        }
    });
    public RecyclerListBinding _binding;
    /**
     * Picks are dropped while this is null, because ColorPickForwarder checks it before calling.
     */
    public ColorSelectListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ctx = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_swatches, container, false);
        // Id reported when a required child view is missing
        int missingId = R.id.rlColorsPalette;
        // Each required child is checked in turn, and missingId is set before each lookup, so the
        // exception names the first child that was not found. A layout with no palette reports
        // rlColorsPalette, and one with a palette but no list reports rvColors.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlColorsPalette) != null) {
            missingId = R.id.rvColors;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvColors);
            if (recyclerView != null) {
                // The root view is cast to LinearLayout, so the layout's root element must be one,
                // otherwise this throws ClassCastException.
                this._binding = new RecyclerListBinding((LinearLayout) view, recyclerView);
                LinearLayout root = this.getBinding().rootLayout;
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // This fails with the resource name instead of returning a view with only part of the
        // binding set.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.getBinding();
        RecyclerListBinding binding = this.getBinding();
        // Resources are read through the context stored in onAttach, so that step must have
        // happened first.
        String[] colorArr1 = this.getCtx().getResources().getStringArray(R.array.colors_arr1);
        String[] colorArr2 = this.getCtx().getResources().getStringArray(R.array.colors_arr2);
        String[] colorArr3 = this.getCtx().getResources().getStringArray(R.array.colors_arr3);
        String[] colorArr4 = this.getCtx().getResources().getStringArray(R.array.colors_arr4);
        String[] colorArr5 = this.getCtx().getResources().getStringArray(R.array.colors_arr5);
        String[] colorArr6 = this.getCtx().getResources().getStringArray(R.array.colors_arr6);
        String[] colorArr7 = this.getCtx().getResources().getStringArray(R.array.colors_arr7);
        String[] colorArr8 = this.getCtx().getResources().getStringArray(R.array.colors_arr8);
        String[] colorArr9 = this.getCtx().getResources().getStringArray(R.array.colors_arr9);
        String[] colorArr10 = this.getCtx().getResources().getStringArray(R.array.colors_arr10);

        // The ten arrays are appended in order from 1 to 10, so their entries keep that order in
        // the grid.
        ArrayList<String> list = new ArrayList<>();
        CollectionsKt.addAll(list, colorArr1);
        CollectionsKt.addAll(list, colorArr2);
        CollectionsKt.addAll(list, colorArr3);
        CollectionsKt.addAll(list, colorArr4);
        CollectionsKt.addAll(list, colorArr5);
        CollectionsKt.addAll(list, colorArr6);
        CollectionsKt.addAll(list, colorArr7);
        CollectionsKt.addAll(list, colorArr8);
        CollectionsKt.addAll(list, colorArr9);
        CollectionsKt.addAll(list, colorArr10);


        // Each row has 15 spans, so item i sits in row i / 15 and column i % 15. For example, item
        // 32 lands in row 2, column 2, counting from 0.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.getCtx(), 15));
        ColorAdapter colorAdapter = new ColorAdapter(this.getCtx());
        colorAdapter.colors = list;
        // ColorClickListener reads adapter.pickListener at click time, which is how each tap
        // reaches this forwarder.
        colorAdapter.pickListener = new ColorPickForwarder(this);
        binding.recyclerView.setAdapter(colorAdapter);
    }

    /**
     * Returns _binding without a check, so the result is only usable after onCreateView has set
     * it.
     */
    public final RecyclerListBinding getBinding() {
        RecyclerListBinding binding = this._binding;

        return binding;
    }

    /**
     * Returns the context stored in onAttach, or null before attach.
     */
    public final Context getCtx() {
        Context context = this.ctx;

        return context;
    }

    /**
     * selectedPosition starts at 0, so the first swatch shows its selector until another one is
     * clicked.
     */
    public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorVHolder> {

        /**
         * onViewCreated replaces this list. The empty list from the constructor keeps getItemCount
         * at 0 until then.
         */
        public List<String> colors;
        public Context ctx;
        public int selectedPosition;
        public ColorPickListener pickListener;

        @Override
        public final ColorVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Items are inflated with the adapter's own ctx, which the fragment passes in from
            // getCtx.
            View view = LayoutInflater.from(this.ctx).inflate(R.layout.item_colors, parent, false);
            // Id reported when a required child view is missing
            int missingId = R.id.imgColor;
            // As in onCreateView, missingId is set before each lookup, so the exception names
            // imgColor if the image is missing and viewSelector if only the selector is.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgColor);
            if (imageView != null) {
                missingId = R.id.viewSelector;
                View viewSelector = ViewBindings.findChildViewById(view, R.id.viewSelector);
                if (viewSelector != null) {
                    // The item layout's root must be a RelativeLayout for this cast to succeed.
                    RelativeLayout layout = (RelativeLayout) view;
                    ImageItemBinding binding = new ImageItemBinding(layout, imageView, viewSelector);
                    return new ColorVHolder(binding);
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        @Override
        public final void onBindViewHolder(ColorVHolder holderColor, int position) {
            // The color is looked up with getBindingAdapterPosition rather than the position
            // argument, and the two are the same for an ordinary bind.
            String color = this.colors.get(holderColor.getBindingAdapterPosition());
            ImageItemBinding itemBinding = holderColor.binding;
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
            // IllegalArgumentException on anything else.
            itemBinding.imageView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
            // Every cell sets its selector explicitly, so a recycled holder never keeps a selector
            // from an earlier bind.
            if (this.selectedPosition == holderColor.getBindingAdapterPosition()) {
                View viewSelector = itemBinding.dividerView;
                viewSelector.setVisibility(View.VISIBLE);
            } else {
                View viewSelector = itemBinding.dividerView;
                viewSelector.setVisibility(View.GONE);
            }
            // A new listener is made on each bind so that it holds this bind's holder, binding and
            // color code.
            itemBinding.rootLayout.setOnClickListener(new ColorClickListener(this, itemBinding, holderColor, color));
        }

        @Override
        public final int getItemCount() {
            // The count is the size of colors, so replacing that list changes how many cells are
            // bound.
            return this.colors.size();
        }

        public final class ColorVHolder extends RecyclerView.ViewHolder {

            public ImageItemBinding binding;

            public ColorVHolder(ImageItemBinding binding) {
                super(binding.rootLayout);
                this.binding = binding;
            }
        }

        /**
         * This context is only used to inflate item views.
         */
        public ColorAdapter(Context ctx) {
            this.ctx = ctx;
            this.colors = new ArrayList<>();
        }
    }

    /**
     * color is the int from Color.parseColor, and colorCode is the original string from the array
     * resource.
     */
    public interface ColorSelectListener {
        void onColorSelected(int color, String colorCode);
    }
}
