package listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

/**
 * Row callbacks of the in-app PDF picker's adapter (app.adapters2.RecentPdfAdapter, field
 * selectionListener). PDFSelectActivity implements it: a tap picks or toggles a file, a long press
 * starts a drag selection.
 */
public interface SelectionListener {
    /** A tap on the row at position; pdfList is the adapter's list as shown. */
    void onItemClick(int position, List<Recents> pdfList);

    /** A long press on the row at position; true when the press is consumed. */
    boolean onItemLongClick(int position);
}
