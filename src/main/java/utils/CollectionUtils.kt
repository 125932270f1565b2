package utils

import com.evvalio.pdfeditor.models.Labels

object CollectionUtils {
    /** Whether a label with exactly that text is in the list. */
    @JvmStatic
    fun containsLabel(labels: List<Labels>, label: String): Boolean = labels.any { it.label == label }
}
