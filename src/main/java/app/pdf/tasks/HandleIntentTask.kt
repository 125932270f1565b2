/*
 * Turns the incoming uri into a file path, looks it up in the recents Room database, and tries
 * opening the stored file with an empty password to decide whether it is locked. It writes
 * pdfPath, recentsDao and currentRecents onto the activity. The main-thread UI then shows the
 * unlock label and animation for a protected file, and the lock label and animation otherwise.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import androidx.room.Room
import app.pdf.util.DatabaseMigrations
import app.viewbinding.ActivityEncDecPdfBinding
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class HandleIntentTask(
    private val uri: Uri,
    private val activity: EncDecPDFActivity
) {

    suspend fun run() {
        var password = false
        val file = File(uri.path.toString())
        val path = if (file.absolutePath.startsWith("/root", ignoreCase = true)) {
            // drops the "/root" prefix, keeping the following slash
            file.absolutePath.substring("".indexOf("/root") + 6, file.absolutePath.length)
        } else {
            file.absolutePath
        }
        activity.pdfPath = path
        Log.e("TAG", "handleIntentFile: $path")
        activity.recentsDao = Room.databaseBuilder(
            activity,
            RecentsDB::class.java, "recents.db"
        ).addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build().recentsDao()
        // With no matching recent, password stays false and the lock branch is shown.
        val currentRecents = activity.recentsDao.loadByPath(activity.pdfPath.toString())
        if (currentRecents != null) {
            activity.currentRecents = currentRecents
            val contentResolver = activity.contentResolver
            val uri = Uri.parse(activity.currentRecents?.fileUri.toString())
            val fd = contentResolver.openFileDescriptor(uri, "r")
            try {
                // Any exception from opening with an empty password marks the file as protected,
                // not only a password error.
                val document = activity.pdfiumCore.value.newDocument(fd, "")
                activity.pdfiumCore.value.closeDocument(document)
            } catch (e: Exception) {
                e.printStackTrace()
                password = true
            } finally {
                fd?.close()
            }
        }
        activity.pdfPath = path

        withContext(Dispatchers.Main) {
            val b: ActivityEncDecPdfBinding = activity.binding
            b.tvFileName.text = activity.currentRecents?.fileName
            val animationView = if (password){
                b.tvLockAction.text = activity.getString(R.string.unlock_pdf)
                // The animation that is not played is reset to its first frame.
                b.lockAnimationView.progress = 0f
                b.unlockAnimationView
            }else {
                b.tvLockAction.text = activity.getString(R.string.lock_pdf)
                b.unlockAnimationView.progress = 0f
                b.lockAnimationView
            }
            animationView.playAnimation()
        }

    }
}
