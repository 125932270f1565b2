/*
 * Comparator that puts pinned Recents first: negating isPinned turns pinned into false, which
 * compares below true; same pin state compares equal.
 */
package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RecentsPinnedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(!((Recents) first).isPinned(), !((Recents) second).isPinned());
    }
}
