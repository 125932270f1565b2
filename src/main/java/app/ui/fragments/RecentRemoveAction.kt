/*
 * Takes one entry off the recent list without deleting it. The row found by its path gets isRecent
 * set to false and is saved. The fragment then reloads allRecentsOpened and, on parentScope,
 * refreshes the adapter and chooses between the list and the empty views.
 */
package app.ui.fragments

import app.pdf.util.ViewUtils
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.ui.activities.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RecentRemoveAction(
    private val fragment: PDFRecentsFragment,
    private val recents: Recents,
    private val parentScope: CoroutineScope
) {

    suspend fun run() {
        // An unknown name ends the action silently, with no message.
        val recent = fragment.recentsDao.loadByName(recents.fileName) ?: return

        suspendCoroutine<Recents> { cont ->
            val recents1 = fragment.recentsDao.loadByPath(recent.filePath)
            if (recents1 != null) {
                recents1.isRecent = false
                fragment.recentsDao.updateRecent(recents1)
                cont.resume(recent)
            } else {
                cont.resumeWithException(Throwable("File doesn't exist."))
            }
        }

        // A null query result becomes an empty list, which then selects the empty-state branch
        // below.
        fragment.recentsList = fragment.recentsDao.allRecentsOpened?.let { it.toMutableList() } ?: ArrayList()
        parentScope.launch {
            fragment.recentsAdapter?.setItems(fragment.recentsList)
            val searchActive = HomeActivity.isSearchActive
            // While a search is active, an empty list leaves the views unchanged; a non-empty list
            // always shows the recycler view and hides both empty views.
            if (fragment.recentsList.isEmpty()) {
                if (!searchActive) {
                    ViewUtils.show(fragment.binding.llEmpty)
                    ViewUtils.hide(fragment.binding.rvRecents)
                }
            } else {
                ViewUtils.hide(fragment.binding.llEmpty)
                ViewUtils.show(fragment.binding.rvRecents)
                ViewUtils.hide(fragment.binding.llSearchEmpty)
            }
        }
    }
}
