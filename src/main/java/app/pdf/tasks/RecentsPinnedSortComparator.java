/*
 * Pinned-first ordering for Recents: each isPinned flag is negated before compareValues, so pinned
 * (false) precedes unpinned (true).
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RecentsPinnedSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(!((Recents) first).isPinned(), !((Recents) second).isPinned());
    }
}
