/*
 * Handles a long press on a RecentsAdapter row. It turns on selection mode, redraws every row and
 * returns ItemActionListener's onItemLongClick answer for the row's layout position, or false with
 * no listener. Once selection mode is on, it does this only while the deduplicated selection holds
 * at least one row but fewer than all of them.
 */
package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemActionListener;

public final class RecentsAdapterLongClickListener implements View.OnLongClickListener {

    public final app.adapters2.RecentsAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public RecentsAdapterLongClickListener(RecentsAdapter recentsAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = recentsAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        app.adapters2.RecentsAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        if (!adapter.selectionMode) {
            adapter.selectionMode = true;
            adapter.notifyDataSetChanged();
            ItemActionListener itemActionListener = adapter.listener;
            return itemActionListener != null && itemActionListener.onItemLongClick(((RecentsAdapter.RecentViewHolder) holder).getLayoutPosition());
        }
        int itemCount = adapter.getItemCount();
        // Calling getDistinctSelected also replaces the adapter's selection with the deduplicated
        // copy.
        int size = adapter.getDistinctSelected().size();
        // Example: 10 rows with 3 distinct paths selected passes the check; 0 or 10 selected falls
        // through, and the press is not consumed.
        if (1 <= size && size < itemCount) {
            adapter.selectionMode = true;
            adapter.notifyDataSetChanged();
            ItemActionListener itemActionListener2 = adapter.listener;
            return itemActionListener2 != null && itemActionListener2.onItemLongClick(((RecentsAdapter.RecentViewHolder) holder).getLayoutPosition());
        }
        return false;
    }
}
