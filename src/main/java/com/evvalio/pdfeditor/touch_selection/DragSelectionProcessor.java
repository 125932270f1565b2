package com.evvalio.pdfeditor.touch_selection;

import java.util.ArrayList;

/**
 * Turns the range a drag covers into selection changes for a list of items: the row where the
 * drag starts is selected, every row dragged over joins it, and rows the drag leaves again go
 * back to what they were before the drag began.
 */
public class DragSelectionProcessor<T> implements DragSelectTouchListener.OnDragSelectListener {

    /** The list side: what is selected, and how to change it. */
    public interface ISelectionHandler<T> {
        ArrayList<T> getSelection();

        boolean isSelected(int index);

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    private final ISelectionHandler<T> selectionHandler;
    private ArrayList<T> mediaList = new ArrayList<>();
    private ArrayList<T> selectedBefore = new ArrayList<>();

    public DragSelectionProcessor(ISelectionHandler<T> selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public DragSelectionProcessor<T> setMediaList(ArrayList<T> mediaList) {
        this.mediaList = mediaList;
        return this;
    }

    @Override
    public void onSelectionStarted(int start) {
        selectedBefore = selectionHandler.getSelection();
        selectionHandler.updateSelection(start, start, true, true);
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        if (isSelected) {
            selectionHandler.updateSelection(start, end, true, false);
            return;
        }
        // Rows the drag leaves are restored one by one to their state before the drag.
        for (int i = start; i <= end; i++) {
            boolean wasSelected = i < mediaList.size() && selectedBefore.contains(mediaList.get(i));
            selectionHandler.updateSelection(i, i, wasSelected, false);
        }
    }

    @Override
    public void onSelectionFinished(int end) {
        selectedBefore = new ArrayList<>();
    }
}
