/*
 * Wraps a comparator so its order is kept, and where it reports a tie, the Recents entry added
 * more recently comes first.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class RecentsDateTieBreaker<T> implements Comparator {
    public final Comparator delegate;

    public RecentsDateTieBreaker(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.delegate.compare(first, second);
        // Any non-zero delegate result is returned as is; on a tie both arguments must be Recents
        // or the cast throws. With dateAdded 200 for first and 100 for second, 100 is compared
        // with 200, giving a negative result, so first sorts earlier.
        if (compare != 0) {
            return compare;
        }
        // Ties are ordered newest first
        return ComparisonsKt.compareValues(Long.valueOf(((Recents) second).getDateAdded()), Long.valueOf(((Recents) first).getDateAdded()));
    }
}
