/*
 * Connects PDFLabelsActivity's RecentsAdapter to DragSelectionProcessor's selection-handler
 * interface. The processor reads the current selection, asks whether a position is selected, and
 * pushes range changes. Reads are built from the adapter's selected items with duplicate file
 * paths removed; writes go to adapter.selectRange. While the activity has no adapter, reads return
 * empty or false and writes do nothing.
 */
package app.listeners;

import app.adapters2.RecentsAdapter;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import java.util.ArrayList;
import java.util.HashSet;

public final class LabelSelectionHandler implements DragSelectionProcessor.ISelectionHandler<Recents> {
    public final PDFLabelsActivity activity;

    public LabelSelectionHandler(PDFLabelsActivity pDFLabelsActivity) {
        this.activity = pDFLabelsActivity;
    }

    @Override
    public final ArrayList<Recents> getSelection() {
        ArrayList<Recents> distinct;
        RecentsAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            // Selected items, without repeats of the same file path
            Iterable<?> selected = adapter.selected;
            HashSet<Object> filePaths = new HashSet<>();
            distinct = new ArrayList<>();
            for (Object item : selected) {
                Recents recent = (Recents) item;
                // HashSet.add returns false for a path it has already seen, so only the first
                // Recents for each path is kept. For example, paths a, b, a give [a, b].
                if (filePaths.add(recent.getFilePath())) {
                    distinct.add(recent);
                }
            }
        } else {
            distinct = null;
        }
        if (distinct != null) {
            // The caller gets a fresh copy, so changing it does not touch the adapter's selection.
            return new ArrayList<>(distinct);
        }
        // With no adapter the result is an empty list, never null.
        return new ArrayList<>();
    }

    @Override
    public final boolean isSelected(int i) {
        ArrayList<Recents> arrayList;
        RecentsAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            // Selected items, without repeats of the same file path
            Iterable<?> selected = adapter.selected;
            HashSet<Object> filePaths = new HashSet<>();
            arrayList = new ArrayList<>();
            for (Object item : selected) {
                Recents recent = (Recents) item;
                if (filePaths.add(recent.getFilePath())) {
                    arrayList.add(recent);
                }
            }
        } else {
            arrayList = null;
        }
        if (arrayList != null) {
            // Membership uses ArrayList.contains and therefore Recents.equals. The index i is
            // looked up in recentsList, not in the adapter.
            return arrayList.contains(this.activity.recentsList.get(i));
        }
        return false;
    }

    @Override
    public final void updateSelection(int i, int i2, boolean z, boolean z2) {
        RecentsAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.selectRange(i, i2, z);
        }
    }
}
