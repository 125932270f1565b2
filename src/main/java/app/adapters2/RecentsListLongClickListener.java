/*
 * Handles a long press on a RecentsListAdapter row. It sets selectionMode and returns
 * RecentsActionListener's onItemLongClick answer for the row's binding position, or false when no
 * listener is set. Unlike the RecentsAdapter handler, it sends no redraw and counts the raw
 * selection, duplicates included.
 */
package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.RecentsActionListener;

public final class RecentsListLongClickListener implements View.OnLongClickListener {

    public final RecentsListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public RecentsListLongClickListener(RecentsListAdapter recentsListAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = recentsListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecentsListAdapter recentsListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (!recentsListAdapter.selectionMode) {
            recentsListAdapter.selectionMode = true;
            RecentsActionListener recentsActionListener = recentsListAdapter.listener;
            return recentsActionListener != null && recentsActionListener.onItemLongClick(((RecentsListAdapter.RecentsListViewHolder) viewHolder).getBindingAdapterPosition());
        }
        int itemCount = recentsListAdapter.getItemCount();
        int size = recentsListAdapter.selected.size();
        // Once selecting, the press is passed on only while at least one row but fewer than all
        // rows are selected; for example, 4 rows with 4 selected returns false and leaves the
        // press unconsumed.
        if (1 <= size && size < itemCount) {
            recentsListAdapter.selectionMode = true;
            RecentsActionListener recentsActionListener2 = recentsListAdapter.listener;
            return recentsActionListener2 != null && recentsActionListener2.onItemLongClick(((RecentsListAdapter.RecentsListViewHolder) viewHolder).getBindingAdapterPosition());
        }
        return false;
    }
}
