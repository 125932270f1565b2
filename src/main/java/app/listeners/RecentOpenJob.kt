/*
 * Takes a picked file path and finds the stored PDF with that exact path in a storage scan on the
 * IO dispatcher. It then records the open in the recents table, updating the row if it exists and
 * inserting one otherwise. It starts a separate thumbnail update and finally opens the file in
 * PDFReaderActivity, or shows an error toast when nothing matched. recentsRef carries the saved
 * row out of the IO block to the UI part.
 */
package app.listeners

import android.content.Intent
import android.widget.Toast
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.ui.activities.HomeActivity
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import app.pdf.util.PdfUtilsKt.getAllPdfFromStorage

internal class RecentOpenJob(
    private val homeActivity: HomeActivity,
    private val pickedPath: String
) {
    suspend fun run() {
        // Stays null when no stored PDF matches, which routes run to the error toast.
        val recentsRef = Ref.ObjectRef<Recents?>()
        withContext(Dispatchers.IO) {
            var fileItem: Recents? = null
            // Matching is by the whole path, so only the picked file itself matches.
            for (fileItemModel in getAllPdfFromStorage(this@RecentOpenJob.homeActivity)) {
                if (fileItemModel.filePath == pickedPath) {
                    fileItem = fileItemModel
                    break
                }
            }
            val fileItemModel: Recents = fileItem ?: return@withContext
            // Built with 0 as its first argument and the current time, but only stored in the
            // insert branch; an existing row is changed in place instead.
            var recents = Recents(
                0, fileItemModel.fileName, fileItemModel.filePath, fileItemModel.thumbPath, fileItemModel.fileUri,
                fileItemModel.dirName, lastOpened = System.currentTimeMillis(), isRecent = true
            )
            val existingRecent: Recents? = this@RecentOpenJob.homeActivity.recentsDao.loadByPath(fileItemModel.filePath)
            if (existingRecent != null) {
                // A known path bumps its count, for example from 3 to 4, and refreshes lastOpened;
                // other fields keep their loaded values.
                existingRecent.openCounts = existingRecent.openCounts + 1
                existingRecent.lastOpened = System.currentTimeMillis()
                existingRecent.isRecent = true
                this@RecentOpenJob.homeActivity.recentsDao.updateRecent(existingRecent)
                recentsRef.element = existingRecent
            } else {
                recents.isRecent = true
                // The Recents list leaves out rows of size 0.
                recents.fileSize = fileItemModel.fileSize
                this@RecentOpenJob.homeActivity.recentsDao.insertRecent(recents)
                recentsRef.element = recents
            }
            // Both branches above set recentsRef, so this only guards the type.
            val tempRecent: Recents = recentsRef.element ?: return@withContext
            // The thumbnail update runs in the activity's lifecycleScope and is not awaited, so
            // the reader opens without waiting for it; its Job is kept in coroutineJob.
            this@RecentOpenJob.homeActivity.coroutineJob =
                this@RecentOpenJob.homeActivity.lifecycleScope
                    .launch(Dispatchers.IO) { updateThumbnailsCoroutine(this@RecentOpenJob.homeActivity, tempRecent) }
        }
        if (recentsRef.element?.filePath != null) {
            this@RecentOpenJob.homeActivity.recentsFragment.onAllPermissionGranted()
            val intent = Intent(this@RecentOpenJob.homeActivity, PDFReaderActivity::class.java)
            intent.putExtra("pdfPath", recentsRef.element?.filePath.toString())
            // The title is the last path segment, for example "/storage/docs/report.pdf" gives
            // "report.pdf".
            intent.putExtra("pdfTitle", File(recentsRef.element?.filePath.toString()).getName())
            val recents = recentsRef.element
            // Passes the row's saved page, so reopening a known file can start where its row says.
            intent.putExtra("defaultPage", if (recents == null) null else recents.defaultPageNo)
            this@RecentOpenJob.homeActivity.startActivity(intent)
            // Returning here skips the error toast below.
            return
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this@RecentOpenJob.homeActivity, "Error Opening PDF...", 0).show()
    }
}
