/*
 * Renames a favorite PDF within its folder and keeps the stored row and the fragment's list in
 * step. invoke looks up the row by path and moves the file through PdfAppUtils.moveFileAndScan. On
 * success it suspends until the FavoritesRecentUpdater given to UriPaths.scanMediaFile resumes it
 * with the updated row. The matching recentsList entry is then rewritten and the adapter is
 * notified; after 500 ms the adapter is given the whole list again. Failures are reported with
 * short toasts launched in scope.
 */
package app.ui.fragments

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.evvalio.pdfeditor.models.recents_dao.Recents
import file.UriPaths
import app.pdf.util.PdfAppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PdfFavoritesRenameCoroutine(
    private val ownerFragment: FavoritesFragment,
    private val recentItem: Recents,
    private val newName: String,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        // The row is found by file path. Every later step uses the path of the row found
        // here.
        val recents3 = ownerFragment.recentsDao.loadByPath(this.recentItem.filePath)
        // Returning here leaves the file untouched; the toast runs in its own coroutine, so invoke
        // does not wait for it.
        if (recents3 == null) {
            this.scope.launch {
                Toast.makeText(ownerFragment.requireHostContext(), "File doesn't exist.", 0)
                    .show()
            }
            return
        }

        var name = newName
        // When the name ends with ".pdf", it is cut at the position from lastIndexOf before ".pdf" is
        // appended below.
        if (name.endsWith(".pdf")) {
            name = name.substring(0, name.lastIndexOf(".pdf"))
        }
        // Only the file name changes. For "/data/x/old.pdf" and newName "new", the folder
        // "/data/x/" is kept and the result is "/data/x/new.pdf".
        val newPath =
            recents3.filePath.substring(0,recents3.filePath.lastIndexOf("/")+1) + name + ".pdf"

        Log.e("TAG", "newPath: $newPath")
        var wasRenamed = PdfAppUtils.moveFileAndScan(File(recents3.filePath), ownerFragment.requireHostContext(), newPath)
        var recents4: Recents? = null
        if (wasRenamed) {
            val name3 = File(newPath).name

            // The second lookup still uses the old path. A missing row resumes with an exception
            // that leaves invoke, so neither the scan below nor the list update runs.
            recents4 = suspendCoroutine<Recents> { cont ->
                val recents =
                    ownerFragment.recentsDao.loadByPath(recents3.filePath)
                if (recents != null) {
                    UriPaths.scanMediaFile(
                        ownerFragment.requireHostContext(),
                        newPath,
                        FavoritesRecentUpdater(
                            recents,
                            name3,
                            newPath,
                            ownerFragment,
                            cont
                        )
                    )
                } else {
                    cont.resumeWithException(Throwable("File doesn't exist."))
                }
            }


            // recents4 is non-null here because suspendCoroutine only returns by resuming with a
            // Recents value.
            MediaScannerConnection.scanFile(ownerFragment.requireContext(), arrayOf(recents4.filePath), null, null)

        }

        scope.launch {
            if (wasRenamed) {
                recents4?.let {
                    val filePath = recents3.filePath

                    for (recents in ownerFragment.recentsList) {

                        // Entries are matched on the path from before the move, and the break
                        // limits the update to the first match.
                        if (recents.filePath == filePath) {
                            recents.filePath = it.filePath
                            recents.fileName = it.fileName
                            FileProvider.getUriForFile(
                                ownerFragment.requireHostContext(),
                                ownerFragment.requireHostContext().packageName + ".provider",
                                File(it.filePath)
                            )

                            // The URI comes from the updated row, passed through Uri.parse and
                            // back to a string.
                            recents.fileUri = Uri.parse(it.fileUri).toString()
                            ownerFragment.recentsList
                                .set(ownerFragment.recentsList.indexOf(recents), recents)

                            ownerFragment.adapter?.notifyItemChanged(
                                ownerFragment.recentsList.indexOf(recents), recents
                            )
                            // After 500 ms on the main looper, the whole list is handed to the
                            // adapter through setItems. The list is not re-sorted here.
                            Handler(Looper.getMainLooper()).postDelayed({ ownerFragment.adapter?.setItems(ownerFragment.recentsList) }, 500)
                            break
                        }
                    }
                }
            } else {
                // 0 is the value of Toast.LENGTH_SHORT, so this message shows only briefly.
                Toast.makeText(ownerFragment.requireHostContext(), "Failed to Rename", 0).show()
            }
        }
    }
}
