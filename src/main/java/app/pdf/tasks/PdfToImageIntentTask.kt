/*
 * Prepares the PDF-to-image screen from an incoming URI. On the IO dispatcher it turns the URI
 * path into a file path and stores it in activity.pdfPath. It then builds a Recents entry kept in
 * activity.currentRecent, which is not written to any database here. Afterwards it makes a
 * FileProvider URI from pdfPath and passes it to createPdfViewer.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun handleIntent(
    activity: PDFToImageActivity,
    uri: Uri,
) {
    withContext(Dispatchers.IO) {
        val path = uri.path.toString()
        var file = File(path)
        var pp = file.absolutePath
        // The match ignores case: "/root/sdcard/b.pdf" becomes "/sdcard/b.pdf".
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
        activity.pdfPath = pp
        // The file is rebuilt from the new path, so the name, path, folder and thumbnail below all
        // come from it.
        file = File(pp)

        // If getFileUri throws, the incoming uri is used instead. A null result is replaced by uri
        // on the next line.
        fun fileUri(): Uri? {
            return try {
                PdfAppUtils.getFileUri(activity, file.absolutePath)
            } catch (e: Exception) {
                uri
            }
        }

        val fileUri = fileUri() ?: uri

        val recent =
            Recents(fid = 0,
                fileName = File(file.absolutePath).name,
                filePath = file.absolutePath,
                thumbPath = activity.filesDir.absolutePath + "/thumbs/" + PdfAppUtils.stripExtension(file.name) + ".jpg",
                fileUri = fileUri.toString(),
                dirName = File(file.absolutePath).parent ?: "",
                lastOpened = System.currentTimeMillis(),
            )
        recent.isRecent = true

        activity.currentRecent = recent

        Log.e("TAG", "handleIntentPath: ${recent.filePath}")
        activity.pdfPath = pp
    }

    // A file outside the provider's configured paths makes getUriForFile throw, and the original
    // uri is used instead.
    val fileUri =
        try {
            FileProvider.getUriForFile(
                activity,
                activity.packageName + ".provider",
                File(activity.pdfPath.toString()),
            )
        } catch (e: Exception) {
            uri
        }
    activity.createPdfViewer(fileUri, "")
}
