/*
 * Connects DragSelectionProcessor's drag selection to the picker's RecentPdfAdapter. getSelection
 * and isSelected read the adapter's dedupeSelected list and drop any entry whose file path repeats
 * an earlier one; updateSelection adds or removes the items in a dragged index range from the
 * adapter's selectedItems, refreshes those rows, then sets the OK button's visibility and the
 * selection counter. Each method reads the activity's adapter field afresh, and getSelection and
 * isSelected treat a null adapter as an empty selection.
 */
package app.pdf.tasks;

import android.view.View;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

import app.adapters2.RecentPdfAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;

public final class PdfSelectionHandler implements DragSelectionProcessor.ISelectionHandler<Recents> {
    public final PDFSelectActivity activity;

    public PdfSelectionHandler(PDFSelectActivity pDFSelectActivity) {
        this.activity = pDFSelectActivity;
    }

    @Override
    public final ArrayList<Recents> getSelection() {
        RecentPdfAdapter adapter = this.activity.adapter;
        ArrayList arrayList = null;
        if (adapter != null) {
            // HashSet.add returns false for a path seen before, so the first entry per file path
            // is kept and order is preserved; paths a, b, a give a, b.
            ArrayList arrayListDedupeSelected = adapter.dedupeSelected();
            HashSet seenPaths = new HashSet();
            ArrayList deduped = new ArrayList();
            for (Object item : arrayListDedupeSelected) {
                if (seenPaths.add(((Recents) item).getFilePath())) {
                    deduped.add(item);
                }
            }
            arrayList = deduped;
        }
        // A fresh list is returned, so the caller can change it without touching the adapter's
        // state.
        return arrayList != null ? new ArrayList(arrayList) : new ArrayList();
    }

    @Override
    public final boolean isSelected(int index) {
        RecentPdfAdapter adapter = this.activity.adapter;
        ArrayList arrayList = null;
        if (adapter != null) {
            ArrayList arrayListDedupeSelected = adapter.dedupeSelected();
            HashSet seenPaths = new HashSet();
            ArrayList deduped = new ArrayList();
            for (Object item : arrayListDedupeSelected) {
                if (seenPaths.add(((Recents) item).getFilePath())) {
                    deduped.add(item);
                }
            }
            arrayList = deduped;
        }
        if (arrayList != null) {
            // index addresses the activity's recentsList, so it must be a valid position there.
            return arrayList.contains(this.activity.recentsList.get(index));
        }
        return false;
    }

    @Override
    public final void updateSelection(int start, int end, boolean select, boolean calledFromOnStart) {
        boolean noneSelected;
        RecentPdfAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            // Walks start to end inclusive; when start is greater than end nothing is toggled.
            if (start <= end) {
                int position = start;
                while (true) {
                    // Only positions below itemCount - 1 are toggled, so the adapter's last
                    // position never changes; with 5 items, a drag over 0..4 toggles 0 through 3.
                    if (position < adapter.getItemCount() - 1) {
                        if (select) {
                            // With selectionMode 0 there is no cap; any other mode stops adding
                            // once 10 items are selected. add does not check for an entry already
                            // present.
                            if (adapter.selectionMode == 0 || adapter.selectedItems.size() < 10) {
                                ((ArrayList) adapter.selectedItems).add(adapter.items.get(position));
                            }
                        } else {
                            adapter.selectedItems.remove(adapter.items.get(position));
                        }
                    }
                    if (position == end) {
                        break;
                    } else {
                        position++;
                    }
                }
            }
            // Row refresh is skipped once a capped mode holds 10 or more items; otherwise end -
            // start + 1 rows are refreshed, so 2..5 refreshes 4.
            if (adapter.selectionMode == 0 || adapter.selectedItems.size() < 10) {
                adapter.notifyItemRangeChanged(start, (end - start) + 1);
            }
        }
        ArrayList arrayListDedupeSelected = null;
        // Only selection type 1 can show the OK button, and only when dedupeSelected, without the
        // path filter, holds more than one item; 0 is View.VISIBLE and 8 is View.GONE.
        if (this.activity.getSelectionType() == 1) {
            RecentPdfAdapter adapter2 = this.activity.adapter;
            if ((adapter2 != null ? adapter2.dedupeSelected().size() : 0) > 1) {
                View btnOk = this.activity.getBinding().btnOk;
                Intrinsics.checkNotNullExpressionValue(btnOk, "binding.btnOk");
                btnOk.setVisibility(0);
            } else {
                View btnOk2 = this.activity.getBinding().btnOk;
                Intrinsics.checkNotNullExpressionValue(btnOk2, "binding.btnOk");
                btnOk2.setVisibility(8);
            }
        } else {
            View btnOk3 = this.activity.getBinding().btnOk;
            Intrinsics.checkNotNullExpressionValue(btnOk3, "binding.btnOk");
            btnOk3.setVisibility(8);
        }
        RecentPdfAdapter adapter3 = this.activity.adapter;
        if (adapter3 != null) {
            ArrayList<Recents> selected = adapter3.dedupeSelected();
            HashSet seenPaths = new HashSet();
            arrayListDedupeSelected = new ArrayList();
            for (Object item : selected) {
                if (seenPaths.add(((Recents) item).getFilePath())) {
                    arrayListDedupeSelected.add(item);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // With 3 distinct paths the counter reads "3 Selected"; with 0 it is replaced by the
        // select_pdf string below.
        sb.append(arrayListDedupeSelected != null ? Integer.valueOf(arrayListDedupeSelected.size()) : null);
        sb.append(" Selected");
        this.activity.getBinding().tvSelectionCount.setText(sb.toString());
        if (arrayListDedupeSelected != null && arrayListDedupeSelected.size() == 0) {
            noneSelected = true;
        } else {
            noneSelected = false;
        }
        if (noneSelected) {
            this.activity.getBinding().tvSelectionCount.setText(this.activity.getString(R.string.select_pdf));
        }
    }
}
