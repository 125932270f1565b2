/*
 * Tries to open the PDF behind pdfUri through pdfium, passing the activity's currentPdfName. It
 * sets wrongPassword when that throws, and the descriptor is closed either way.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity
import kotlin.jvm.internal.Ref

suspend fun PDFSplitActivity.openDescriptorCoroutine(pdfUri: Uri, wrongPassword: Ref.BooleanRef) {
    val fileDescriptor = contentResolver.openFileDescriptor(pdfUri, "r")
    try {
        pdfium.newDocument(fileDescriptor, currentPdfName)
    } catch (e: Exception) {
        Log.e("TAG", "showEncryptedDialog: ${e.message}")
        wrongPassword.element = true
    } finally {
        fileDescriptor?.close()
    }
}
