/*
 * Handles a click on a plain color row in ColorAdapter. It rebinds the previously selected row,
 * shows this row's highlight at once, stores the new selected position and reports it with the
 * full item list.
 */
package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.ColorItemBinding;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final ColorItemBinding binding;
    public final RecyclerView.ViewHolder holder;

    public ColorClickListener(ColorAdapter colorAdapter, ColorItemBinding colorItemBinding, RecyclerView.ViewHolder viewHolder) {
        this.adapter = colorAdapter;
        this.binding = colorItemBinding;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter, binding and holder are captured when ColorAdapter binds the row. The null
        // checks below throw if any of them is null.
        ColorAdapter adapter2 = this.adapter;
        ColorItemBinding binding2 = this.binding;
        RecyclerView.ViewHolder viewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding2, "$this_run");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The row is only notified here, not rebound yet. By the time the rebind runs,
        // selectedPosition holds the new value, so the old row hides its highlight. If the same
        // row is clicked twice, both values are equal and the row stays highlighted.
        int previousPosition = adapter2.selectedPosition;
        if (previousPosition != -1) {
            // Passing a non-null payload requests a partial change of the existing holder. Because
            // this adapter does not override the payload-aware bind, the full onBindViewHolder
            // runs.
            adapter2.notifyItemChanged(previousPosition, new Object());
        }
        View selectedView = binding2.selectedView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedView, "selectedView");
        // The highlight is shown directly so the clicked row updates without waiting for a rebind.
        selectedView.setVisibility(0);
        // The cast holds because ColorAdapter attaches this listener only to ColorViewHolder rows.
        ColorAdapter.ColorViewHolder colorViewHolder = (ColorAdapter.ColorViewHolder) viewHolder;
        adapter2.selectedPosition = colorViewHolder.getBindingAdapterPosition();
        ColorAdapter.OnColorSelectedListener onColorSelectedListener = adapter2.listener;
        if (onColorSelectedListener != null) {
            // The listener receives the clicked position and the whole item list, not a single
            // model. It can read the chosen ColorModel at that index.
            onColorSelectedListener.onColorSelected(colorViewHolder.getBindingAdapterPosition(), adapter2.items);
        }
    }
}
