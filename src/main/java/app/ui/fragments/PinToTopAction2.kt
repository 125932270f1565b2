/*
 * Toggles the pinned flag of one stored entry and refreshes the all-files screen to match. The
 * entry is found by file name, then reloaded by its path and saved through the DAO inside a
 * suspendCoroutine block that resumes before it returns. After that the fragment's list is rebuilt
 * from allPDFs and filtered against the disk. The icon change, sort and refresh are then launched
 * on parentScope, while the DAO calls run on whatever dispatcher calls run().
 */
package app.ui.fragments

import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.listeners.HomeRefreshRunnable
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PinToTopAction2(
    private val fragment: AllFilesFragment,
    private val recents: Recents,
    private val parentScope: CoroutineScope
) {

    suspend fun run() {
        // A missing name ends the action with a toast, which is launched through parentScope
        // rather than shown from this coroutine's context.
        val recent = fragment.getRecentsDao().loadByName(recents.fileName)
        if (recent == null) {
            parentScope.launch {
                Toast.makeText(fragment.requireContext(), "File doesn't exist.", Toast.LENGTH_SHORT).show()
            }
            return
        }
        // The block resumes synchronously, so this suspends only nominally; a missing path resumes
        // with an exception that leaves run() before the list or the UI is touched.
        val updated = suspendCoroutine<Recents> { cont ->
            val recents1 = fragment.getRecentsDao().loadByPath(recent.filePath)
            if (recents1 != null) {
                // The new value is the inverse of the name-lookup copy (pinned true becomes
                // false), but it is the row from the path lookup that gets saved.
                recents1.isPinned = !recent.isPinned
                Log.e("TAG", "updted:::   12  " + recents1.fid)
                fragment.getRecentsDao().updateRecent(recents1)
                cont.resume(recents1)
            } else {
                cont.resumeWithException(Throwable("File doesn't exist."))
            }
        }
        // allPDFs is asserted non-null, so a null result throws here.
        fragment.recentsList = fragment.getRecentsDao().allPDFs!!
        // Keep only files that still exist and are not empty
        val list = ArrayList<Recents>()
        for (recents1 in fragment.recentsList) {
            if (File(recents1.filePath).length() > 0 && File(recents1.filePath).exists()) {
                list.add(recents1)
            }
        }
        fragment.recentsList = list.toMutableList()
        parentScope.launch {
            // updated.isPinned holds the saved value: a now-unpinned entry gets ic_favorite and a
            // pinned one gets ic_unfavorite, and either change happens only while the pin sheet is
            // showing.
            if (!updated.isPinned) {
                val bottomSheetDialog = fragment.pinBottomSheet
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing) {
                    fragment.moreBinding.ivFavorite.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_favorite))
                }
            } else {
                val bottomSheetDialog2 = fragment.pinBottomSheet
                if (bottomSheetDialog2 != null && bottomSheetDialog2.isShowing) {
                    fragment.moreBinding.ivFavorite.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_unfavorite))
                }
            }
            // Sorting is called before the HomeRefreshRunnable is posted to contentView, which
            // runs it on a later pass of that view's message queue.
            fragment.sortRecents()
            fragment.binding.contentView.post(HomeRefreshRunnable(fragment, 1))
        }
    }
}
