package app.pdf.tasks;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.Comparator;

import compare.Comparisons;

/**
 * Negating isPinned puts pinned entries first, since false orders before true.
 */
public final class RecentsPinnedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Comparisons.compareValues(!((Recents) first).isPinned(), !((Recents) second).isPinned());
    }
}
