/*
 * Checks a password against the PDF of the activity's current recent entry and, if the password
 * opens it, decrypts the file. The read-only descriptor is used only for this check and is closed
 * whatever the outcome. The decryption itself is done by DecryptPdfTask on the IO dispatcher,
 * between showing and dismissing the progress dialog.
 */
package app.pdf.tasks

import android.content.ContentResolver
import android.net.Uri
import android.widget.Toast
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class UnlockPdfCoroutine2(
    private val activity: EncDecPDFActivity,
    private val password: String,
    private val file: File
) {
    suspend fun run() {
        val contentResolver: ContentResolver = activity.contentResolver
        val uri: Uri = Uri.parse(activity.currentRecents?.fileUri.toString())
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
        val checkIfDecrypted2 = try {
            EncDecPDFActivity.getPdfManager(activity).decrypt(parcelFileDescriptor, password)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            parcelFileDescriptor?.close()
        }
        // The Toast and dialog calls need the main thread, so run is expected to be called from
        // it.
        if (!checkIfDecrypted2) {
            activity.progressDialog?.dismiss()
            Toast.makeText(activity, "Wrong Password", Toast.LENGTH_SHORT).show()
        } else {
            activity.showProgressDialog("Decrypting...")
            withContext(Dispatchers.IO) {
                DecryptPdfTask(activity, file, password, null).invokeSuspend(Unit)
            }
            activity.progressDialog?.dismiss()
        }
    }
}
