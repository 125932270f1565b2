/*
 * Decrypts the PDF with the given password on the IO dispatcher. onPdfUnlocked runs only if
 * decryptPdf returns without throwing.
 */
package app.pdf.tasks

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun unlockPdf(
    activity: PDFSplitActivity,
    pdfFile: File,
    newPassword: String,
) {
    withContext(Dispatchers.IO) {
        activity.decryptPdf(pdfFile, newPassword)
    }

    activity.onPdfUnlocked(newPassword)
}
