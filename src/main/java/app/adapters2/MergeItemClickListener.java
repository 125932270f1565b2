/*
 * Handles the remove icon of a MergeListAdapter row. It only reports the holder's layout position
 * and the adapter's item list to the optional OnMergeListChangedListener; the list itself is left
 * unchanged, so any removal is up to the listener.
 */
package app.adapters2;

import android.view.View;

import clicks.ViewClickListener;

public final class MergeItemClickListener extends ViewClickListener {
    public final MergeListAdapter adapter;
    public final MergeListAdapter.MergeViewHolder holder;

    public MergeItemClickListener(MergeListAdapter mergeListAdapter, MergeListAdapter.MergeViewHolder mergeViewHolder) {
        this.adapter = mergeListAdapter;
        this.holder = mergeViewHolder;
    }

    @Override
    public final void onViewClick(View view) {
        MergeListAdapter.OnMergeListChangedListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onMergeChanged(this.holder.getLayoutPosition(), this.adapter.items);
        }
    }
}
