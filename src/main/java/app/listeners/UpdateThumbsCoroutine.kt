/*
 * Pushes an updated recent entry into the labels screen. It sets the encrypted flag from the
 * shared EncDecPDFActivity.isLocked, refreshes the item, and replaces the entry at position in
 * both the activity list and the adapter list. The adapter is then notified on the main thread.
 */
package app.listeners

import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateThumbsCoroutine(
    updatedRecent: Recents,
    activity: PDFLabelsActivity,
    position: Int
) {
    updatedRecent.isEncrypted = EncDecPDFActivity.isLocked
    // If the first refresh call fails it is retried once with the same arguments; a second failure
    // propagates.
    try {
        activity.refreshRecentItem(
            activity.allRecents,
            position,
            updatedRecent.isRecent,
            updatedRecent.lastOpened!!
        )
    } catch (e: Throwable) {
        activity.refreshRecentItem(
            activity.allRecents,
            position,
            updatedRecent.isRecent,
            updatedRecent.lastOpened!!
        )
    }
    
    if (activity.allRecents.size > position) {
        activity.allRecents[position] = updatedRecent
    }
    val currentAdapterList = activity.adapter?.items ?: mutableListOf<Recents>()
    if (currentAdapterList.size > position) {
        activity.adapter?.items?.set(position, updatedRecent)
        withContext(Dispatchers.Main) {
            activity.adapter?.notifyItemChanged(position, Any())
        }
    }
}
