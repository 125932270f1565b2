/*
 * Copies every path in activity.convertedList into PdfAppUtils.textExtractedDir under the same
 * file name. It then asks the media scanner to index the copies so other apps can see them.
 */
package app.pdf.tasks

import android.media.MediaScannerConnection
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity
import java.io.File

class SaveTextFilesCoroutine(private val activity: TextExtractorActivity) {
    fun run() {
        val pathList = ArrayList<String>()
        activity.convertedList?.forEach {
            val source = File(it)
            val dest = File(PdfAppUtils.textExtractedDir, source.name)
            // A file left by an earlier extraction of the same page is replaced.
            source.copyTo(dest, true)
            pathList.add(dest.absolutePath)
        }
        // Null MIME types let the scanner take each type from the file extension.
        MediaScannerConnection.scanFile(
            activity, pathList.toTypedArray(), null,
            MediaScanNoOpListener.FIRST
        )
    }
}
