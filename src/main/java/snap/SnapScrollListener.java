/*
 * Reports when the item a SnapHelper rests on changes, checked only once scrolling stops. Each
 * idle state asks the helper for its snap view, turns it into an adapter position and compares
 * that with the last one kept; only a difference updates it and calls the listener, which gets no
 * position.
 */
package snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Watches a snapping list and tells its listener each time the snapped item changes. */
public class SnapScrollListener extends RecyclerView.OnScrollListener {
    private final SnapHelper snapHelper;
    private final OnSnapListener listener;
    /**
     * NO_POSITION at first, so the first idle state that finds a snap view counts as a change.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapScrollListener(SnapHelper snapHelper, OnSnapListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        // With no snap view, e.g. on an empty list, the position is NO_POSITION, so going from an
        // item to none is reported too.
        int position = snapView == null ? RecyclerView.NO_POSITION : recyclerView.getLayoutManager().getPosition(snapView);
        if (position != snapPosition) {
            snapPosition = position;
            listener.onSnapPositionChanged();
        }
    }
}
