/*
 * Encrypts the PDF with the new password on the IO dispatcher. Afterwards it hides the progress
 * view and reloads the viewer at its current page.
 */
package app.pdf.tasks

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun lockPdf(
    activity: AddSignatureActivity,
    pdfFile: File,
    newPassword: String,
) {
    withContext(Dispatchers.IO) {
        activity.encryptPdf(pdfFile, newPassword)
    }

    activity.binding.progressView.hide()
    activity.pageChangeListener?.defaultPage(
        activity.binding.pdfView.currentPage,
    )?.load()
}
