/*
 * Comparator that keeps the wrapped comparator's order and, only on a tie, orders Recents items by
 * dateAdded ascending. Long.compare avoids the overflow that subtracting dates could cause.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Comparator;

public final class ThenByDateAdded<T> implements Comparator {
    public final Comparator comparator;

    public ThenByDateAdded(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int result = comparator.compare(o1, o2);
        return result == 0
                ? Long.compare(((Recents) o1).getDateAdded(), ((Recents) o2).getDateAdded())
                : result;
    }
}
