/*
 * Checks again whether a recent PDF needs a password and writes the result into the entry, the
 * activity's lists and the DAO. run opens the file with PDFium and no password. Success marks the
 * entry unencrypted, and any Throwable marks it encrypted. The class is itself a suspend block, so
 * it can be handed directly to a coroutine launch.
 */
package app.pdf.tasks

import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLocksTask(private val recents: Recents,  private val activity: PDFSelectActivity, private val position: Int) : suspend (CoroutineScope) -> Unit {
    public suspend fun run() {
        var fd: ParcelFileDescriptor? = null
        try {
            val file = Uri.parse(recents.fileUri)
            fd = activity.contentResolver.openFileDescriptor(file, "r")
            // With a null password, a protected file fails here and takes the catch path.
            val document = activity.pdfiumCore.value.newDocument(fd, null)
            activity.pdfiumCore.value.closeDocument(document)
            recents.isEncrypted = false
            // The index is used only when the adapter holds more than position items. A missing
            // adapter counts as zero, so no list is touched. The DAO insert below runs either way,
            // and this branch does not refresh the adapter.
            if ((activity.recentsAdapter?.items?.size ?: 0) > position) {
                activity.recentsList.set(position, recents)
                activity.recentsAdapter?.items?.set(position, recents)
            }
            activity.recentsDao.insertRecent(recents)
        } catch (exception: Throwable) {
            recents.isEncrypted = true
            // Here the DAO write and the adapter refresh happen only inside the bounds check. The
            // refresh switches to Main because run may be executing on a background dispatcher.
            if ((activity.recentsAdapter?.items?.size ?: 0) > position) {
                activity.recentsList.set(position, recents)
                activity.recentsDao.insertRecent(recents)
                activity.recentsAdapter?.items?.set(position, recents)
                withContext(Dispatchers.Main) {
                    activity.recentsAdapter?.notifyItemChanged(position, Any())
                }
            }
            Log.e("TAG", "updateThumbsExc: " + exception.message)
        } finally {
            // The descriptor is closed whether the check succeeded or failed, and it stays null if
            // opening it threw.
            fd?.close()
        }
    }

    /** Runs the check as the block of a launch (lifecycleScope.launch(block = UpdateLocksTask(...))). */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
