/*
 * Checks the password of an encrypted PDF on the IO dispatcher, then prepares the drawing screen's
 * work files. On success it dismisses the dialog, recreates copiedPdfDir with an empty tempFile
 * and encryptedDir with an empty decryptedPdfFile, both named after the source PDF. It then
 * launches unlockPdfCoroutine in the activity's lifecycleScope. On failure it only sets an error
 * on the password field.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewbinding.DialogEncryptedBinding

internal class DrawPasswordJob(
    private val wrongPassword: Ref.BooleanRef,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val activity: DrawAnnotationActivity,
    private val passwordRef: Ref.ObjectRef<String?>,
    private val passwordLayout: DialogEncryptedBinding,
    private val pdfUri: Uri
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val fileDescriptor = activity.contentResolver.openFileDescriptor(pdfUri, "r")
            try {
                // The check passes activity.pendingTitle as the password, and the returned
                // document is discarded; only whether this throws matters.
                activity.pdfiumCoreLazy.value.newDocument(fileDescriptor, activity.pendingTitle)
            } catch (e: Exception) {
                Log.e("TAG", "showEncryptedDialog: " + e.message)
                // Any exception from newDocument marks the password as wrong.
                wrongPassword.element = true
            } finally {
                fileDescriptor?.close()
            }
        }
        if (!wrongPassword.element) {
            dialogRef.element?.dismiss()
            // Read once before the launch; a null value is later passed as an empty string.
            val password = passwordRef.element
            DrawAnnotationActivity.currentPdfPath = activity.pdfPath
            // Deleting and recreating leaves the directory empty on every success, so copies from
            // an earlier open never remain.
            if (activity.copiedPdfDir.exists()) {
                activity.copiedPdfDir.deleteRecursively()
            }
            activity.copiedPdfDir.mkdirs()
            // The temp file takes the source's name, for example pdfPath "/docs/a.pdf" gives
            // copiedPdfDir/a.pdf.
            activity.tempFile = File(activity.copiedPdfDir, File(activity.pdfPath).name)
            activity.tempFile?.createNewFile()
            // The same reset applies to encryptedDir. decryptedPdfFile starts empty and is handed
            // to unlockPdfCoroutine as its target.
            if (activity.encryptedDir.exists()) {
                activity.encryptedDir.deleteRecursively()
            }
            activity.encryptedDir.mkdirs()
            activity.decryptedPdfFile = File(activity.encryptedDir, File(activity.pdfPath).name)
            activity.decryptedPdfFile?.createNewFile()
            val decryptedPdf = activity.decryptedPdfFile
            val pdfPath = File(activity.pdfPath)
            Log.e("TAG", "pathOfFile *****   3: ")
            DrawAnnotationActivity.currentPdfPath = activity.pdfPath
            try {
                // The launch returns at once, so run finishes before unlocking does; loadJob keeps
                // the Job.
                activity.loadJob = activity.lifecycleScope
                    .launch(Dispatchers.Main) { this@DrawPasswordJob.activity.unlockPdfCoroutine(pdfPath, password ?: "", decryptedPdf!!) }
            } catch (e: Exception) {
                Toast.makeText(this@DrawPasswordJob.activity, "Wrong password", Toast.LENGTH_SHORT).show()
                Log.e("TAG", "extractTextExc: " + e.message)
            }
        } else {
            // Leaves the dialog open so another password can be tried.
            passwordLayout.edtPassword.error = "Password is wrong."
        }
    }
}
