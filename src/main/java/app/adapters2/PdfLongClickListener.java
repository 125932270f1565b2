/*
 * Long-press handler for RecentPdfAdapter rows that switches the adapter into multi-select and
 * forwards the press to its SelectionListener. It acts only when selectionMode is 1; otherwise it
 * returns false and the press is not consumed.
 */
package app.adapters2;

import android.view.View;

import listeners.SelectionListener;

public final class PdfLongClickListener implements View.OnLongClickListener {
    public final RecentPdfAdapter adapter;
    public final RecentPdfAdapter.PdfViewHolder holder;

    public PdfLongClickListener(RecentPdfAdapter recentPdfAdapter, RecentPdfAdapter.PdfViewHolder pdfViewHolder) {
        this.adapter = recentPdfAdapter;
        this.holder = pdfViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecentPdfAdapter adapter = this.adapter;
        RecentPdfAdapter.PdfViewHolder holder = this.holder;
        if (adapter.selectionMode == 1) {
            if (!adapter.multiSelect) {
                adapter.multiSelect = true;
                SelectionListener selectionListener = adapter.selectionListener;
                return selectionListener != null && selectionListener.onItemLongClick(holder.getBindingAdapterPosition());
            }
            // Once multi-select is on, the press is forwarded only while the deduplicated
            // selection is non-empty and smaller than the item count: with 5 items, 1 to 4
            // selected passes, while 0 or 5 returns false.
            int itemCount = adapter.getItemCount();
            int size = adapter.dedupeSelected().size();
            if (1 <= size && size < itemCount) {
                adapter.multiSelect = true;
                SelectionListener selectionListener2 = adapter.selectionListener;
                return selectionListener2 != null && selectionListener2.onItemLongClick(holder.getBindingAdapterPosition());
            }
        }
        return false;
    }
}
