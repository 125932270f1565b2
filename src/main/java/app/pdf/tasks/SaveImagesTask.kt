/*
 * Copies each image path into PdfAppUtils.convertedImagesDir under a new .jpg name, records each
 * destination in savedPaths and asks the media scanner to index it. It then dismisses the
 * activity's dialog, shows a toast and finishes the activity.
 */
package app.pdf.tasks

import android.media.MediaScannerConnection
import android.util.Log
import android.widget.Toast
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SaveImagesTask(
    private val paths: List<String>,
    private val activity: PDFToImageActivity,
    private val savedPaths: MutableList<String>
){
    suspend fun run() {
            for (url in paths) {
                withContext(Dispatchers.IO) {
                    // Appending the current milliseconds keeps repeated saves of one source from
                    // colliding, since copyTo without overwrite throws when the target exists.
                    val rename = PdfAppUtils.stripExtension(File(url).name)+System.currentTimeMillis()+".jpg"
                    val desFile = File(PdfAppUtils.convertedImagesDir, rename)
                    File(url).copyTo(desFile)
                    Log.e("TAG", "saveImagesToStorage: "+desFile.absolutePath )
                    savedPaths.add(desFile.absolutePath)
                    MediaScannerConnection.scanFile(activity, arrayOf(desFile.absolutePath), null, NoOpScanListener.INSTANCE)
                }
            }
        activity.alertDialog?.dismiss()
        Toast.makeText(activity, "Images saved.", Toast.LENGTH_SHORT).show()
        activity.finish()
    }



}
