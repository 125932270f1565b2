/*
 * Decides whether a PDF needs a password by loading it from its URI with an empty password; a
 * successful load clears the shared flag, and any exception sets it.
 */
package app.pdf.tasks

import android.net.Uri
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity
import kotlin.jvm.internal.Ref

fun CheckPdfEncryptionCoroutine(
    activity: EncDecPDFActivity,
    pdfUri: Uri,
    pdfState: Ref.BooleanRef
) {
    val pfd = activity.contentResolver.openFileDescriptor(pdfUri, "r")
    try {
        val loader = EncDecPDFActivity.getPdfLoader(activity)
        loader.loadPdf(pfd, "")
        pdfState.element = false
    } catch (e: Exception) {
        // This exception is thrown if the PDF is password-protected.
        pdfState.element = true
        e.printStackTrace()
    } finally {
        // Runs on both paths, so the descriptor is released whether or not the load threw.
        pfd?.close()
    }
}
