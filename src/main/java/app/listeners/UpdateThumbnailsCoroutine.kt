/*
 * Refreshes the stored Uri and thumbnail of a recent PDF. It reloads the row by path and looks up
 * a MediaStore file with the same display name to get a content Uri. That Uri goes onto the passed
 * entry, and onto the row only if the row's Uri is empty. A missing thumbnail is rendered from
 * page 0 with Pdfium, saved, and written to the database; an existing one is reused.
 */
package app.listeners

import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import androidx.core.net.toUri
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.ui.activities.HomeActivity
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun updateThumbnailsCoroutine(
    activity: HomeActivity,
    existingRecent: Recents
) {
    val dbRecent = activity.recentsDao.loadByPath(existingRecent.filePath)
    // Nothing happens when no row has this path.
    dbRecent?.let { recents ->
        val fileName = recents.fileName

        // Looks up the MediaStore entry with the same display name
        val projection = arrayOf("_id", "_display_name", "_data")
        val cursor: Cursor? = activity.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            "_display_name=? ",
            arrayOf(fileName),
            null
        )
        // Only the first match is used; with no match the Uri is null and the entry keeps its
        // previous Uri.
        val fileUri: Uri? = cursor.use {
            if (it != null && it.moveToFirst()) {
                val id = it.getLong(it.getColumnIndexOrThrow("_id"))
                it.close()
                ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)
            } else {
                null
            }
        }

        existingRecent.fileUri = fileUri?.toString() ?: existingRecent.fileUri

        if (recents.fileUri.isEmpty()) {
            recents.fileUri = existingRecent.fileUri
        }

        // Each branch resumes, a failed render included, so the caller is not left suspended; the
        // resumed value is not used.
        suspendCoroutine<Recents> { continuation ->
            val previewFile = File(recents.thumbPath)
            if (previewFile.exists().not()) {

                val uri = existingRecent.fileUri.toUri()
                // The thumbnail is 150 wide and 150 * 1.3 = 195 high.
                val thumbWidth = minOf(150, 180)
                val thumbHeight = (thumbWidth * 1.3).toInt()

                val pdfiumCore = PdfiumCore(activity)
                var thumbnailFile: File = File("")
                var pdfFileDescriptor: ParcelFileDescriptor? = null
                // Declared outside the try so the finally block can close whatever was opened
                // before a failure.
                var openedDocument: PdfDocument? = null
                try {
                    pdfFileDescriptor = activity.contentResolver.openFileDescriptor(uri, "r")
                    val pdfDocument = pdfiumCore.newDocument(pdfFileDescriptor, null)
                    openedDocument = pdfDocument

                    val configBmp = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.RGB_565)
                    pdfiumCore.openPage(pdfDocument, 0)

                    // Renders page 0 at origin 0,0 scaled to the whole bitmap; the page must be
                    // opened first, as done above.
                    pdfiumCore.renderPageBitmap(pdfDocument, configBmp, 0, 0, 0, thumbWidth, thumbHeight, false)
                    val dstThumbName = PdfAppUtils.getStrippedFileName(recents.fileName)
                    thumbnailFile = PdfAppUtils.saveThumbnail(activity, configBmp, dstThumbName)
                    recents.thumbPath = thumbnailFile.absolutePath
                    existingRecent.thumbPath = thumbnailFile.absolutePath

                    activity.recentsDao.updateRecent(recents)
                    continuation.resume(recents)
                } catch (exc: Exception) {
                    Log.d("TAG", "thumbExc: $exc")
                    continuation.resume(recents)
                } finally {
                    openedDocument?.let { pdfiumCore.closeDocument(it) }
                    pdfFileDescriptor?.close()
                }
            } else {
                // A reused thumbnail path is not written back to the database.
                recents.thumbPath = previewFile.absolutePath
                existingRecent.thumbPath = previewFile.absolutePath
                continuation.resume(recents)
            }
        }
    }
}
