/*
 * Click handler for one swatch cell in the SwatchesFragment color grid. It asks for the old
 * selected cell to be redrawn, shows the clicked cell's selector, stores the new selection in the
 * adapter and passes the color code on to the adapter's pick listener.
 */
package app.ui.fragments;

import android.view.View;

import app.viewbinding.ImageItemBinding;

public final class ColorClickListener implements View.OnClickListener {
    public final SwatchesFragment.ColorAdapter adapter;
    public final ImageItemBinding itemBinding;
    public final SwatchesFragment.ColorAdapter.ColorVHolder holderColor;
    public final String colorCode;

    @Override
    public final void onClick(View it) {
        // The rebind is only scheduled, so it runs after selectedPosition is updated below. The
        // old cell then no longer matches and onBindViewHolder sets its selector to GONE.
        this.adapter.notifyItemChanged(this.adapter.selectedPosition, new Object());
        View viewSelector = this.itemBinding.dividerView;
        viewSelector.setVisibility(View.VISIBLE);
        // The position is read at click time, so it reflects where the holder sits now rather than
        // where it was first bound.
        this.adapter.selectedPosition = this.holderColor.getBindingAdapterPosition();
        if (this.adapter.pickListener != null) {
            this.adapter.pickListener.onColorPicked(this.colorCode);
        }
    }

    public ColorClickListener(SwatchesFragment.ColorAdapter adapter, ImageItemBinding itemBinding, SwatchesFragment.ColorAdapter.ColorVHolder holderColor, String colorCode) {
        super();
        this.adapter = adapter;
        this.itemBinding = itemBinding;
        this.holderColor = holderColor;
        this.colorCode = colorCode;
    }
}
