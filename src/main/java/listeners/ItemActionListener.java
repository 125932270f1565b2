package listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

/**
 * Row callbacks of app.adapters2.RecentsAdapter (field listener): the All PDF and Favourites tabs
 * and the label screen implement it. A tap opens or toggles a file, a long press starts a drag
 * selection, the row's "more" icon opens the file's options sheet.
 */
public interface ItemActionListener {
    /** A tap on the row at position; pdfList is the adapter's list as shown. */
    void onItemClick(int position, List<Recents> pdfList);

    /** A long press on the row at position; true when the press is consumed. */
    boolean onItemLongClick(int position);

    /**
     * The row's "more" icon was tapped. The label screen hides that icon, so it keeps this
     * default.
     */
    default void onMoreClick(Recents recents) {
    }
}
