/*
 * Renames a stored file on disk and refreshes the recents screen. The path work, the move and the
 * DAO update run inside withContext(Dispatchers.IO), writing their results to local vars. The code
 * after that block reads those vars to choose between a refresh and a failure toast.
 */
package app.ui.fragments

import android.media.MediaScannerConnection
import android.util.Log
import android.widget.Toast
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.models.recents_dao.Recents
import file.UriPaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RenameAction(
    private val fragment: PDFRecentsFragment,
    private val recents: Recents,
    private val newName: String
) {

    suspend fun run() {
        var success = false
        var newRecentRef: Recents? = null
        var resultRef: Recents? = null

        withContext(Dispatchers.IO) {
            // A missing row leaves success false, so the failure toast is shown.
            val recentFile = fragment.recentsDao.loadByPath(recents.filePath) ?: return@withContext

            var s = newName

            // Only a lowercase trailing .pdf is stripped before one is appended: for a file at
            // /docs/a.pdf, newName report.pdf or report both give /docs/report.pdf.
            if (s.endsWith(".pdf")) {
                s = s.substring(0, s.lastIndexOf(".pdf"))
            }

            val s1 = recentFile.filePath.substring(0, recentFile.filePath.lastIndexOf("/") + 1)
            var newPath = s1
            newPath = newPath + s + ".pdf"
            Log.e("TAG", "newPath: $newPath")

            success = PdfAppUtils.moveFileAndScan(File(recentFile.filePath), fragment.requireContext(), newPath)
            if (!success) return@withContext

            val name = File(newPath).name
            // Suspends until SaveRecentUriLambda resumes the continuation it is given; if the row
            // is gone, the exception leaves run() and no toast appears.
            newRecentRef = suspendCoroutine { cont ->
                val recents = fragment.recentsDao.loadByPath(recentFile.filePath)
                if (recents != null) {
                    UriPaths.scanMediaFile(fragment.requireContext(), newPath, SaveRecentUriLambda(recents, name, newPath, fragment, cont))
                } else {
                    cont.resumeWithException(Throwable("File doesn't exist."))
                }
            }
            resultRef = recentFile
            MediaScannerConnection.scanFile(fragment.context, arrayOf(newRecentRef?.filePath), null, null)
        }

        // This part runs back on the caller's context, where the toast and the refresh calls are
        // made.
        if (success) {
            val file = newRecentRef
            if (file != null) {
                fragment.onAllPermissionGranted()
                val homeActivity = fragment.homeActivity
                homeActivity?.refreshData()
            }
        } else {
            Toast.makeText(fragment.requireContext(), "Failed to Rename", Toast.LENGTH_SHORT).show()
        }
    }
}
