/*
 * Wraps a comparator so its order is kept, and where it reports a tie, the larger Recents file
 * comes first.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class RecentsSizeComparator<T> implements Comparator {
    public final Comparator delegate;

    public RecentsSizeComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.delegate.compare(first, second);
        // Any non-zero delegate result is returned as is; on a tie both arguments must be Recents
        // or the cast throws. With file sizes 500 for first and 300 for second, 300 is compared
        // with 500, giving a negative result, so first sorts earlier.
        if (compare != 0) {
            return compare;
        }
        // Ties are ordered largest first
        return ComparisonsKt.compareValues(Long.valueOf(((Recents) second).getFileSize()), Long.valueOf(((Recents) first).getFileSize()));
    }
}
