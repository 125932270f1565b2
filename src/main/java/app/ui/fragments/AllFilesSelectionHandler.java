package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.adapters2.RecentsAdapter;

/**
 * Bridges drag selection to the all-files adapter. With no adapter yet, nothing counts as selected
 * and a drag changes nothing.
 */
public final class AllFilesSelectionHandler
        implements DragSelectionProcessor.ISelectionHandler<Recents> {

    public final AllFilesFragment fragment;

    public AllFilesSelectionHandler(AllFilesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @return Whether the indexed element should be marked as selected
     */
    @Override
    public boolean isSelected(int index) {
        RecentsAdapter adapter = fragment.adapter;

        ArrayList distinct = null;
        if (adapter != null) {
            Iterable selected = (Iterable) adapter.getDistinctSelected();
            HashSet seenPaths = new HashSet();
            ArrayList result = new ArrayList();
            Iterator iterator = selected.iterator();

            // keep only the first item for each file path
            while (iterator.hasNext()) {
                Object item = iterator.next();
                boolean added = seenPaths.add(((Recents) item).getFilePath());
                if (added) {
                    result.add(item);
                }
            }

            distinct = result;
        }

        // The index points into fragment.recentsList, and an index out of range throws. The match
        // uses Recents equality against the path-filtered selection.
        return distinct != null
                ? (distinct.contains(fragment.recentsList.get(index))) : false;
    }


    /**
     * Updates the selection of `this` in range `[min..max]` items.
     *
     * @param min    lowest index to (un)select
     * @param max    highest index to (un)select
     * @param active whether the range gets selected or unselected
     * @param end    not used here
     */
    @Override
    public void updateSelection(int min, int max, boolean active, boolean end) {
        RecentsAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.selectRange(min, max, active);
        }
    }

    /**
     * @return The list of what should be indeed selected ATM
     */
    @Override
    public ArrayList<Recents> getSelection() {
        RecentsAdapter adapter = fragment.adapter;

        ArrayList distinct = null;
        if (adapter != null) {
            Iterable selected = (Iterable) adapter.getDistinctSelected();
            HashSet seenPaths = new HashSet();
            ArrayList result = new ArrayList();
            Iterator iterator = selected.iterator();

            // keep only the first item for each file path
            while (iterator.hasNext()) {
                Object item = iterator.next();
                boolean added = seenPaths.add(((Recents) item).getFilePath());
                if (added) {
                    result.add(item);
                }
            }

            distinct = result;
        }

        // This always returns a new list, which is empty when there is no adapter.
        return distinct != null ? new ArrayList(distinct) : new ArrayList();
    }
}
