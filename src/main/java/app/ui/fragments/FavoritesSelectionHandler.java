/*
 * Connects the favorites list to a drag-selection processor. It reports whether a row is selected,
 * applies a dragged range to the adapter and returns the current selection. Each method treats a
 * missing adapter as an empty selection.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor;

import java.util.ArrayList;

import app.adapters2.RecentsAdapter;

public final class FavoritesSelectionHandler
        implements DragSelectionProcessor.ISelectionHandler<Recents> {

    public final FavoritesFragment fragment;

    public FavoritesSelectionHandler(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isSelected(int index) {
        RecentsAdapter adapter = fragment.adapter;
        // index must be valid for recentsList, or get throws IndexOutOfBoundsException.
        return adapter != null
                ? (adapter.getDistinctSelected().contains(fragment.recentsList.get(index))) : false;
    }


    @Override
    public void updateSelection(int min, int max, boolean active, boolean end) {
        RecentsAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.selectRange(min, max, active);
        }
    }

    @Override
    public ArrayList<Recents> getSelection() {
        RecentsAdapter adapter = fragment.adapter;
        return adapter != null ? adapter.getDistinctSelected() : new ArrayList();
    }
}
