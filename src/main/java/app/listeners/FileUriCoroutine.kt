/*
 * Records a PDF opened from an external Uri in the recents database and then opens it in the
 * reader. On the IO dispatcher it normalizes the Uri path, resolves a media Uri, builds a Recents
 * entry and opens the Room database. It then either bumps the stored row's open count or inserts a
 * new row, and saves the path on the activity. Back on the caller's context it wraps that path in
 * a FileProvider Uri, falling back to the incoming Uri, and hands it to loadPdf.
 */
package app.listeners

import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.room.Room
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun fileUriCoroutine(
    readerActivity: PDFReaderActivity,
    fileUri: Uri
) {
    withContext(Dispatchers.IO) {
        var pdfPath = fileUri.path.toString()

        val newPath = File(pdfPath)
        // Example: /root/storage/a.pdf becomes /storage/a.pdf; the prefix check ignores case.
        pdfPath = if (newPath.absolutePath.startsWith("/root", true)) {
            // "".indexOf(...) is -1, so this cuts off the leading "/root"
            newPath.absolutePath.substring("".indexOf("/root") + 6, newPath.absolutePath.length)
        } else newPath.absolutePath
        
        Log.e("TAG", "handleIntentFile: $pdfPath")
        
        readerActivity.pdfUri = PdfAppUtils.findMediaUri(readerActivity, pdfPath)

        val fileName = File(pdfPath).getName()
        val dstPdfPath = fileName.let {
            // Only the path of a thumbnail under filesDir/thumbs is computed here; no image is
            // written.
            readerActivity.filesDir.getAbsolutePath() + "/thumbs/" +
                    PdfAppUtils.getStrippedFileName(newPath.name) + ".jpg"
        }
        val fileUri = readerActivity.pdfUri.toString()
        val dirPath = File(pdfPath).parent ?: ""
        val firstPageNum = System.currentTimeMillis()

        val recents = Recents(
            fid = 0,
            fileName = fileName,
            filePath = pdfPath,
            thumbPath = dstPdfPath,
            fileUri = fileUri,
            dirName = dirPath,
            openCounts = 0,
            lastOpened = firstPageNum.toLong()
        )
        recents.isRecent = true
        
        val lastPageNum = System.currentTimeMillis()
        val extraRecents = Recents(
            fid = 0,
            fileName = recents.fileName,
            filePath = recents.filePath,
            thumbPath = recents.thumbPath,
            fileUri = recents.fileUri,
            dirName = recents.dirName,
            openCounts = 0,
            lastOpened = lastPageNum.toLong()
        )
        
        // The lookup and write below go through this newly built DAO, which also stays assigned on
        // the activity.
        readerActivity.recentsDao = Room.databaseBuilder(
            readerActivity,
            RecentsDB::class.java,
            "recents.db"
        )
            .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
            .build()
            .recentsDao()!!
        
        
        // Rows are matched by the normalized path, so reopening the same file updates its row
        // instead of adding another.
        val existingRecent = readerActivity.recentsDao.loadByPath(extraRecents.filePath)
        if (existingRecent != null) {
            existingRecent.openCounts++
            existingRecent.lastOpened = System.currentTimeMillis()
            existingRecent.isRecent = true
            readerActivity.recentsDao.updateRecent(existingRecent)
        } else {
            extraRecents.isRecent = true
            // The Recents list leaves out rows of size 0.
            extraRecents.fileSize = File(pdfPath).length()
            readerActivity.recentsDao.insertRecent(extraRecents)
        }
        
        Log.e("TAG", "handleIntentPath: ${recents.filePath}")

        readerActivity.pdfPath = pdfPath
    }
    
    // getUriForFile throws when the path lies outside the provider's configured roots; the
    // incoming Uri is then used instead.
    var uri = try {
        FileProvider.getUriForFile(readerActivity, (readerActivity.packageName + ".provider"), File(readerActivity.pdfPath.toString()))
    } catch (e: Exception) {
        fileUri
    }

    readerActivity.pdfUri = uri
    if (readerActivity.pdfUri != null) {
        readerActivity.loadPdf(readerActivity.pdfUri!!, "")
    }
}
