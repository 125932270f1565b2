/*
 * Tracks a drag selection in a RecyclerView. startDragSelection arms it at a row, after which the
 * listener claims the gesture's touch events. Each move onto a new row calls moveEnd, which
 * reports only the rows whose state changed, and lifting or cancelling disarms it and reports the
 * final end. start stays fixed for the whole drag while end follows the finger.
 */
package com.evvalio.pdfeditor.touch_selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Range selection in a list: a long press starts it at one row, then dragging the finger over other
 * rows extends or shrinks the selected range until the finger lifts.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    /** Told when a drag selection starts, changes range and ends. */
    public interface OnDragSelectListener {
        void onSelectionStarted(int start);

        void onSelectChange(int start, int end, boolean isSelected);

        void onSelectionFinished(int end);
    }

    private OnDragSelectListener selectListener;
    private boolean active;
    /**
     * start is the anchor row and end the row last reached, so the range runs between them in
     * either direction.
     */
    private int start = RecyclerView.NO_POSITION;
    private int end = RecyclerView.NO_POSITION;

    public DragSelectTouchListener withSelectListener(OnDragSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void startDragSelection(int position) {
        active = true;
        start = position;
        end = position;
        if (selectListener != null) {
            selectListener.onSelectionStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Claims events only while armed and the list is not empty; returning true routes the rest
        // of the gesture to onTouchEvent instead of the list's own scrolling.
        return active && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (!active) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                // Moves over gaps between rows (NO_POSITION) or within the same row change
                // nothing.
                if (position != RecyclerView.NO_POSITION && position != end) {
                    moveEnd(position);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second finger lifting also ends the drag.
            case MotionEvent.ACTION_POINTER_UP:
                active = false;
                if (selectListener != null) {
                    selectListener.onSelectionFinished(end);
                }
                break;
            default:
                break;
        }
    }

    /** Selects the rows the range grew over and deselects the rows it left. */
    private void moveEnd(int newEnd) {
        if (selectListener == null) {
            end = newEnd;
            return;
        }
        // Worked example: start 5, end 8, finger moves to 3. The old range is 5..8 and the new one
        // 3..5; newMin 3 < 5 selects 3..4, and newMax 5 < 8 deselects 6..8, so row 5 is left
        // untouched.
        int oldMin = Math.min(start, end);
        int oldMax = Math.max(start, end);
        int newMin = Math.min(start, newEnd);
        int newMax = Math.max(start, newEnd);
        if (newMin < oldMin) {
            selectListener.onSelectChange(newMin, oldMin - 1, true);
        } else if (newMin > oldMin) {
            selectListener.onSelectChange(oldMin, newMin - 1, false);
        }
        if (newMax > oldMax) {
            selectListener.onSelectChange(oldMax + 1, newMax, true);
        } else if (newMax < oldMax) {
            selectListener.onSelectChange(newMax + 1, oldMax, false);
        }
        end = newEnd;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
