/*
 * Used by ColorSliderListener with sortWith. Comparing second to first makes later times sort
 * earlier, which keeps the newest color at index 0.
 */
package app.ui.annotation;

import com.evvalio.pdfeditor.models.Colors;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders colors newest first
public final class ColorTimeSortComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Colors) second).getTime(), ((Colors) first).getTime());
    }
}
