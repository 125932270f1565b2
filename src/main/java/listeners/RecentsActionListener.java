package listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

/**
 * Row callbacks of app.adapters2.RecentsListAdapter (field listener), implemented by the Recents
 * tab. Unlike ItemActionListener the "more" callback gets the row's position.
 */
public interface RecentsActionListener {
    /** A tap on the row at position; pdfList is the adapter's items. */
    void onItemClick(int position, List<Recents> pdfList);

    /** A long press on the row at position; true when the press is consumed. */
    boolean onItemLongClick(int position);

    /** The row's "more" icon was tapped; position indexes the adapter's items. */
    void onMoreClick(int position);
}
