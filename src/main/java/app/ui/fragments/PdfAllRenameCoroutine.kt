/*
 * Renames a PDF listed in AllFilesFragment within its own folder and brings its stored row and the
 * on-screen list up to date. invoke reloads the row by path, builds the new path and asks
 * PdfAppUtils.moveFileAndScan to move the file. On success it suspends until the
 * AllFilesRecentUpdater handed to UriPaths.scanMediaFile resumes the continuation with the updated
 * row. It then patches the matching entry in recentsList, notifies the adapter and re-sorts the
 * list. Toasts for a missing row or a failed move are shown from coroutines launched in scope.
 */
package app.ui.fragments

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.evvalio.pdfeditor.models.recents_dao.Recents
import file.UriPaths
import app.pdf.util.PdfAppUtils
import app.listeners.ViewerLoadRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PdfAllRenameCoroutine(
    private val ownerFragment: AllFilesFragment,
    private val recentItem: Recents,
    private val newName: String,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        val recents3 = ownerFragment.getRecentsDao().loadByPath(this.recentItem.filePath)
        // A row that is not in the DAO ends the call before any file is touched; the toast is
        // launched in scope, so invoke does not wait for it.
        if (recents3 == null) {
            scope.launch {
                Toast.makeText(ownerFragment.requireHostContext(), "File doesn't exist.", 0).show()
            }
            return
        }

        var name = newName
        // When the name ends with ".pdf", it is cut at the position from lastIndexOf before ".pdf" is
        // appended below.
        if (name.endsWith(".pdf")) {
            name = name.substring(0, name.lastIndexOf(".pdf"))
        }
        // The folder part keeps everything up to and including the last slash, so
        // "/sdcard/Docs/a.pdf" renamed to "report.pdf" gives "/sdcard/Docs/report.pdf". A path
        // with no slash gives index -1 + 1 = 0, so the result is just the new file name.
        val newPath =
            recents3.filePath.substring(0,recents3.filePath.lastIndexOf("/")+1) + name + ".pdf"

        Log.e("TAG", "newPath: $newPath")

        var wasRenamed = PdfAppUtils.moveFileAndScan(File(recents3.filePath), ownerFragment.requireHostContext(), newPath)

        var recents4: Recents? = null
        if (wasRenamed) {
            val name3 = File(newPath).name

            // invoke stays suspended until the updater calls the continuation. If the row vanished
            // between the two lookups, the exception is thrown out of invoke, and neither the scan
            // below nor the list update runs.
            recents4 = suspendCoroutine<Recents> { cont ->
                val recents =
                    ownerFragment.getRecentsDao().loadByPath(recents3.filePath)
                if (recents != null) {
                    UriPaths.scanMediaFile(
                        ownerFragment.requireHostContext(),
                        newPath,
                        AllFilesRecentUpdater(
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
            MediaScannerConnection.scanFile(ownerFragment.requireContext(), arrayOf(recents4.filePath), null, null)
        }

        scope.launch {
            if (wasRenamed) {
                recents4?.let {
                    val filePath = recents3.filePath

                    // Entries are matched on the path from before the move. Because of the break,
                    // only the first match is updated, and set puts the same object back at its
                    // own index.
                    for (recents in ownerFragment.recentsList) {

                        if (recents.filePath == filePath) {
                            recents.filePath = it.filePath
                            recents.fileName = it.fileName
                            recents.fileUri = Uri.parse(it.fileUri).toString()
                            ownerFragment.recentsList
                                .set(ownerFragment.recentsList.indexOf(recents), recents)

                            ownerFragment.adapter?.notifyItemChanged(
                                ownerFragment.recentsList.indexOf(recents), recents
                            )

                            Handler(Looper.getMainLooper()).postDelayed(ViewerLoadRunnable(ownerFragment, 1), 500)

                            break
                        }
                    }
                    // Sorting happens after the loop, so it runs even when no list entry matched
                    // the old path.
                    ownerFragment.sortRecents()
                }
            } else {
                Toast.makeText(ownerFragment.requireHostContext(), "Failed to Rename", 0).show()
            }
        }
    }
}
