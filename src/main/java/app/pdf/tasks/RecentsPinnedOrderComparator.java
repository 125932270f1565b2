/*
 * Sorts pinned Recents ahead of unpinned ones by comparing the negated isPinned flags, since false
 * orders before true; equal flags tie.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RecentsPinnedOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(!((Recents) first).isPinned(), !((Recents) second).isPinned());
    }
}
