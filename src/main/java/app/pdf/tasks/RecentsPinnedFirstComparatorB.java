/*
 * Sorts pinned Recents ahead of unpinned ones by comparing their negated isPinned flags, where
 * false ranks lower. Two items with the same flag compare as 0.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class RecentsPinnedFirstComparatorB<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Recents recents = (Recents) first;
        Boolean firstUnpinned = Boolean.valueOf(!recents.isPinned());
        Boolean secondUnpinned = Boolean.valueOf(!((Recents) second).isPinned());
        return ComparisonsKt.compareValues(firstUnpinned, secondUnpinned);
    }
}
