/*
 * Runs the split on the IO dispatcher. Back on the calling thread, it shows the two resulting
 * paths in pathAdapter, reveals the save button and dismisses the prefix dialog.
 */
package app.pdf.tasks

import android.view.View
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PDFSplitActivity.splitPdfCoroutine(outputFile: File, selectedPageNo: Int) {
    withContext(Dispatchers.IO) {
        splitPdfFilesCoroutine(outputFile, selectedPageNo)
    }
    pdfPaths?.let { paths ->
        pathAdapter?.paths = paths
        pathAdapter?.notifyDataSetChanged()
    }
    binding.btnSave.visibility = View.VISIBLE
    prefixDialog?.dismiss()

    showSnackbar("PDF Splitted.")
}
