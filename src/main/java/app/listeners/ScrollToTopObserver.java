/*
 * Scrolls the labels screen's list back to the first position whenever the adapter reports
 * inserted items.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final PDFLabelsActivity activity;

    public ScrollToTopObserver(PDFLabelsActivity pDFLabelsActivity) {
        this.activity = pDFLabelsActivity;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        // Any insert with a non-negative start, even one added at the end, jumps to position 0. If
        // the RecyclerView has no layout manager, nothing happens.
        if (i >= 0) {
            RecyclerView.LayoutManager layoutManager = this.activity.getBinding().recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }
}
