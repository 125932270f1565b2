/*
 * Connects the recents list to drag selection. updateSelection adds or removes a range of adapter
 * items in the adapter's selected collection. getSelection and isSelected read that collection
 * with entries that share a file path collapsed to the first one. Each method reads the fragment's
 * adapter fresh; when it is null, the result is no change, an empty list or false.
 */
package app.ui.fragments;

import app.adapters2.RecentsListAdapter;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor;

import java.util.ArrayList;
import java.util.HashSet;

public final class RecentsSelectionHandler implements DragSelectionProcessor.ISelectionHandler<Recents> {
    public final PDFRecentsFragment this$0;

    public RecentsSelectionHandler(PDFRecentsFragment pDFRecentsFragment) {
        this.this$0 = pDFRecentsFragment;
    }

    @Override
    public void updateSelection(int i, int i2, boolean z, boolean z2) {
        RecentsListAdapter recentsListAdapter = this.this$0.recentsAdapter;
        if (recentsListAdapter != null) {
            // Bounds are inclusive: i=2 and i2=5 touch items 2, 3, 4 and 5, and the refresh below
            // covers 5-2+1 = 4 rows.
            for (int i3 = i; i3 <= i2; i3++) {
                if (z) {
                    // Items come from the adapter's items, while isSelected looks up the
                    // fragment's recentsList, so both must share the same positions.
                    recentsListAdapter.selected.add(recentsListAdapter.items.get(i3));
                } else {
                    recentsListAdapter.selected.remove(recentsListAdapter.items.get(i3));
                }
            }
            recentsListAdapter.notifyItemRangeChanged(i, (i2 - i) + 1);
        }
    }

    @Override
    public ArrayList<Recents> getSelection() {
        Iterable list;
        RecentsListAdapter recentsListAdapter = this.this$0.recentsAdapter;
        ArrayList arrayList = null;
        if (!(recentsListAdapter == null || (list = recentsListAdapter.selected) == null)) {
            HashSet hashSet = new HashSet();
            ArrayList arrayList2 = new ArrayList();
            for (Object next : list) {
                if (hashSet.add(((Recents) next).getFilePath())) {
                    arrayList2.add(next);
                }
            }
            arrayList = arrayList2;
        }
        // The copy gives the caller its own list, so changing it leaves the adapter's selection
        // alone.
        return arrayList != null ? new ArrayList(arrayList) : new ArrayList();
    }

    @Override
    public boolean isSelected(int i) {
        Iterable list;
        RecentsListAdapter recentsListAdapter = this.this$0.recentsAdapter;
        if (!(recentsListAdapter == null || (list = recentsListAdapter.selected) == null)) {
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (hashSet.add(((Recents) obj).getFilePath())) {
                    arrayList.add(obj);
                }
            }
            // contains compares with Recents.equals, not by file path.
            return arrayList.contains(this.this$0.recentsList.get(i));
        }
        return false;
    }
}
