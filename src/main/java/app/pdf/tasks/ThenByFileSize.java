/*
 * Comparator that keeps the wrapped comparator's result and, only when it is 0, orders Recents by
 * file size ascending. Long.compare avoids the overflow a subtraction of sizes could cause.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Comparator;

public final class ThenByFileSize<T> implements Comparator {
    public final Comparator comparator;

    public ThenByFileSize(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int result = comparator.compare(o1, o2);
        return result == 0
                ? Long.compare(((Recents) o1).getFileSize(), ((Recents) o2).getFileSize())
                : result;
    }
}
