/*
 * Checks a password for an encrypted PDF on the IO dispatcher, then either dismisses the password
 * dialog and opens the PDF in the reader or marks the password field with an error. The result of
 * the check reaches the UI step through the shared wrongPassword holder, which the caller passes
 * in together with the dialog and password holders.
 */
package app.listeners

import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.viewbinding.DialogEncryptedBinding

internal class ReaderPasswordJob(
    private val wrongPassword: Ref.BooleanRef,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val activity: PDFReaderActivity,
    private val pdfUri: Uri,
    private val passwordRef: Ref.ObjectRef<String?>,
    private val passwordLayout: DialogEncryptedBinding
) {
    suspend fun run() {
        // The document is opened on the IO dispatcher only to check the password: the result is
        // closed right away and the descriptor is closed in both outcomes.
        withContext(Dispatchers.IO) {
            val fileDescriptor = activity.contentResolver.openFileDescriptor(pdfUri, "r")
            try {
                // Only whether this call throws matters; the check uses activity.password, while
                // the reader is opened with passwordRef.element.
                val document = activity.pdfium.newDocument(fileDescriptor, activity.password)
                activity.pdfium.closeDocument(document)
            } catch (e: Exception) {
                Log.e("TAG", "showEncryptedDialog: " + e.message)
                // Any exception here counts as a wrong password, but a failure of
                // openFileDescriptor happens outside the try and propagates out of run.
                wrongPassword.element = true
            } finally {
                fileDescriptor?.close()
            }
        }
        // This runs only after withContext has returned to the caller's context, so the flag is
        // final by now.
        if (!wrongPassword.element) {
            dialogRef.element?.dismiss()
            PDFReaderActivity.openPdf(activity, pdfUri, passwordRef.element)
            // Writes false under the key "fT" only after a successful open.
            activity.prefs.putBoolean("fT", false)
        } else {
            passwordLayout.edtPassword.error = "Password is wrong."
        }
    }
}
