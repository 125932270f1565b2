/*
 * Comparator that defers to the wrapped comparator and, only on a tie, orders Recents by
 * lowercased file name in descending order.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Comparator;
import java.util.Locale;

public final class ThenByFileNameDescending<T> implements Comparator {
    public final Comparator comparator;

    public ThenByFileNameDescending(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int result = comparator.compare(o1, o2);
        if (result == 0) {
            // The operands are swapped so o2's name comes first, which reverses the order. For
            // example, "a.pdf" now sorts after "b.pdf".
            String fileName1 = ((Recents) o2).getFileName().toLowerCase(Locale.ROOT);
            String fileName2 = ((Recents) o1).getFileName().toLowerCase(Locale.ROOT);
            return fileName1.compareTo(fileName2);
        }
        return result;
    }
}
