/*
 * Opens a PDF passed in by URI on the signature screen. It also records the file in the recents
 * database and gives the activity a URI to load. The IO block turns the URI path into a file path
 * and stores it in activity.pdfPath. It also adds or updates the recents row for that path. After
 * the block returns, the FileProvider step reads pdfPath, so the block must finish first.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.room.Room
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun handleIntent(
    activity: AddSignatureActivity,
    uri: Uri,
) {
    withContext(Dispatchers.IO) {

        // Any?.toString() turns a null URI path into the text "null" instead of failing.
        val path = uri.path.toString()
        var file = File(path)
        var pp = file.absolutePath
        // The match ignores case, so "/root/storage/emulated/0/a.pdf" becomes
        // "/storage/emulated/0/a.pdf" via substring(5).
        if (pp.startsWith("/root", true)) {
            // "".indexOf("/root") is -1, so the substring starts right after "/root"
            pp =
                pp.substring(
                    "".indexOf("/root") + 6,
                    file.absolutePath.length,
                )
        } else {
            pp = file.absolutePath
        }

        Log.e("TAG", "handleIntentFile: $pp")
        var fileUri1 = PdfAppUtils.getFileUri(activity, pp)
        activity.pdfUri = fileUri1

        // The thumbnail path is filesDir/thumbs/ plus file.name passed through stripExtension,
        // then ".jpg".
        val recents =
            Recents(fid = 0,
                fileName = File(pp).name,
                filePath = pp,
                thumbPath = activity.filesDir.absolutePath + "/thumbs/" + PdfAppUtils.stripExtension(file.name) + ".jpg",
                fileUri = fileUri1.toString(),
                dirName = File(pp).parent ?: "",
                lastOpened = System.currentTimeMillis(),
            )

        recents.isRecent = true

        val recent =
            Recents(fid = 0,
                fileName = recents.fileName,
                filePath = recents.filePath,
                thumbPath = recents.thumbPath,
                fileUri = recents.fileUri,
                dirName = recents.dirName,
                lastOpened = System.currentTimeMillis(),
            )

        val db =
            Room.databaseBuilder(
                activity,
                RecentsDB::class.java,
                "recents.db",
            ).addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build()
        activity.recentsDao = db.recentsDao()
        // The lookup is by filePath. A match has openCounts raised by one and lastOpened
        // refreshed, and is written back. With no match, the new row is inserted.
        val recent2 = activity.recentsDao.loadByPath(recent.filePath)
        if (recent2 != null) {
            recent2.openCounts++
            recent2.lastOpened = System.currentTimeMillis()
            recent2.isRecent = true
            activity.recentsDao.updateRecent(recent2)
        } else {
            recent.isRecent = true
            activity.recentsDao.insertRecent(recent)
        }

        Log.e("TAG", "handleIntentPath: ${recents.filePath}")
        // The FileProvider call below reads this path after the IO block returns.
        activity.pdfPath = pp
    }

    // getUriForFile throws when the file lies outside the provider's configured paths, and the
    // catch then falls back to the incoming uri. The authority, packageName plus ".provider", must
    // match the provider declared for the app.
    val fileUri =
        try {
            FileProvider.getUriForFile(
                activity,
                activity.packageName + ".provider",
                File(activity.pdfPath.toString()),
            )
        } catch (e: Exception) {
            uri
        } ?: uri
    activity.pdfUri = fileUri
    // This runs in the caller's context once the database work on IO has finished.
    activity.loadPdf(fileUri, "")
}
