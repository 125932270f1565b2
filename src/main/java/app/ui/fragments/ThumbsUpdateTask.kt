/*
 * Opens a PDF from a recent entry's URI with Pdfium, can render and save a first-page thumbnail,
 * and records whether the file could be opened. If all steps succeed, the entry is marked not
 * encrypted; any thrown error marks it encrypted. Either way recordOpen runs, and the entry is
 * written back into the fragment's list and adapter at position when in range. The row is then
 * refreshed on the main dispatcher.
 */
package app.ui.fragments

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.shockwave.pdfium.PdfiumCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbsUpdateTask(
    private val recents: Recents,
    private val fragment: AllFilesFragment,
    private val renderThumb : Boolean,
    private val position: Int
) {

    suspend fun run() {
        try {
            val uri: Uri = recents.fileUri.toUri()
            val fd = fragment.requireHostContext().contentResolver.openFileDescriptor(uri, "r")
            // The document is kept on the fragment, so pdfDocument holds the last file this task
            // opened.
            fragment.pdfDocument = fragment.getPdfium().newDocument(fd, null)
            // The thumbnail branch runs only when renderThumb is false.
            if (!renderThumb) fragment.pdfDocument?.let { document ->
                // Generate thumbnail for page 0
                val pdfium: PdfiumCore = fragment.pdfiumLazy.value
                pdfium.openPage(document,0)
                // Bitmap matches the fragment's thumb size and is filled from origin 0,0 across
                // its full width and height.
                val bitmap = Bitmap.createBitmap(fragment.thumbWidth, fragment.thumbHeight, Bitmap.Config.RGB_565)
                pdfium.renderPageBitmap(document,  bitmap, 0, 0, 0,fragment.thumbWidth, fragment.thumbHeight, true)
                pdfium.closeDocument(document)

                // Save thumbnail
                recents.thumbPath = PdfAppUtils.saveThumbnail(
                    fragment.requireHostContext(),
                    bitmap,
                    PdfAppUtils.stripExtension(recents.fileName)
                ).path
                // Bounds check: with 3 items, position 3 skips the write instead of throwing.
                if (fragment.recentsList.size > position) {
                    fragment.recentsList[position] = recents
                }
                if ((fragment.adapter?.items?.size?:0) > position) {
                    fragment.adapter?.items?.set(position, recents)
                }
            }
            recents.isEncrypted = false
            fragment.recordOpen(fragment.recentsList, position,recents.isRecent, recents.lastOpened)
        } catch (we: Throwable) {
            recents.isEncrypted = true
            fragment.recordOpen(fragment.recentsList, position,recents.isRecent, recents.lastOpened)
        }
        // Runs after both outcomes, so the list holds the updated isEncrypted value.
        if (fragment.recentsList.size > position) {
            fragment.recentsList[position] = recents
        }
        if ((fragment.adapter?.items?.size?:0) > position) {
            fragment.adapter?.items?.set(position, recents)
            // A non-null payload makes RecyclerView pass it to the payload bind overload, allowing
            // a partial rebind of the row.
            withContext(Dispatchers.Main) { fragment.adapter?.notifyItemChanged(position, Any()) }
        }
    }

}
