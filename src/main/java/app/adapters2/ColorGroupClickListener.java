/*
 * Handles a click on a color group row in ColorAdapter, following the same steps as the plain
 * color click. It rebinds the previous selection, shows this row's highlight, stores the position
 * in selectedPosition and reports it with the item list.
 */
package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.SelectionBinding;

public final class ColorGroupClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final SelectionBinding binding;
    public final RecyclerView.ViewHolder holder;

    public ColorGroupClickListener(ColorAdapter colorAdapter, SelectionBinding selectionBinding, RecyclerView.ViewHolder viewHolder) {
        this.adapter = colorAdapter;
        this.binding = selectionBinding;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ColorAdapter adapter2 = this.adapter;
        SelectionBinding binding2 = this.binding;
        RecyclerView.ViewHolder viewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding2, "$this_run");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // Notifying before selectedPosition changes is fine, because the rebind runs later and by
        // then sees the new position. The old row therefore hides its highlight.
        int previousPosition = adapter2.selectedPosition;
        if (previousPosition != -1) {
            adapter2.notifyItemChanged(previousPosition, new Object());
        }
        View selectedView = binding2.selectedView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedView, "selectedView");
        // Shows this row's selectedView at once, without waiting for the adapter to rebind it.
        selectedView.setVisibility(0);
        // ColorAdapter attaches this listener only to GroupViewHolder rows, so the cast holds.
        ColorAdapter.GroupViewHolder groupViewHolder = (ColorAdapter.GroupViewHolder) viewHolder;
        adapter2.selectedPosition = groupViewHolder.getBindingAdapterPosition();
        ColorAdapter.OnColorSelectedListener onColorSelectedListener = adapter2.listener;
        if (onColorSelectedListener != null) {
            // Groups and colors share one callback. The receiver can tell them apart by checking
            // the drawable of the item at that position.
            onColorSelectedListener.onColorSelected(groupViewHolder.getBindingAdapterPosition(), adapter2.items);
        }
    }
}
