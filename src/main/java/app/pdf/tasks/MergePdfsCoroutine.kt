/*
 * Shows a progress dialog that can't be cancelled and runs the merge on the IO dispatcher. Back on
 * the calling thread, it either reports an error or publishes the merged file. On success the file
 * is copied into PdfAppUtils.mergePdfDir and scanned so media indexes pick it up, and then the
 * activity finishes.
 */
package app.pdf.tasks

import android.media.MediaScannerConnection
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.viewbinding.ProgressDialogBinding
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pdf.util.PdfAppUtils

suspend fun PDFMergeActivity.mergePdfsCoroutine(tempFile: File) {
    pickerBinding = ProgressDialogBinding.inflate(layoutInflater)
    alertDialog = AlertDialog.Builder(this, R.style.mydialog).setView(pickerBinding?.root).setCancelable(false).create()
    alertDialog!!.show()
    pickerBinding?.let {
        it.txtTitleCompress.text = "Merging..."
        // With setCancelable(false) the back key and outside taps don't close the dialog, so this
        // button is the user's way out.
        it.btnCancel.setOnClickListener(ActionClickListener(this, 0))
    }
    withContext(Dispatchers.IO) {
        mergeFilesCoroutine(tempFile)
    }
    alertDialog?.dismiss()
    // A merge that failed leaves mergedOutputFile empty: nothing is saved and the screen stays.
    if (mergedOutputFile.length() == 0L) {
        Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show()
        return
    }
    val outputFile = File(PdfAppUtils.mergePdfDir, mergedOutputFile.name)
    // An existing file of the same name in mergePdfDir is overwritten.
    mergedOutputFile.copyTo(File(PdfAppUtils.mergePdfDir, mergedOutputFile.name), true)
    MediaScannerConnection.scanFile(this, arrayOf(outputFile.absolutePath), null, MediaScanListener.INSTANCE)
    Toast.makeText(this, "Pdfs Merged.", Toast.LENGTH_SHORT).show()
    finish()
}
