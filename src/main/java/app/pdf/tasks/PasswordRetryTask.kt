/*
 * Retries opening a password-protected PDF after the password dialog is submitted and, on success,
 * prepares output files and starts decryption. A PDFium check on the IO dispatcher reads the page
 * count and sets the shared passwordWrongRef on any exception. The rest of run continues on the
 * caller's dispatcher. On success it dismisses the dialog in dialogRef, shows the page count, and
 * recreates two output directories, each holding one empty file. It then stores in
 * activity.unlockJob a coroutine that decrypts the original file and calls onPdfUnlocked. On
 * failure it only sets an error on the password field.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.viewbinding.DialogEncryptedBinding
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

class PasswordRetryTask(private val passwordWrongRef: Ref.BooleanRef,   private val dialogRef: Ref.ObjectRef<AlertDialog>, private val activity: TextExtractorActivity, private val passwordRef: Ref.ObjectRef<String>, private val passwordInput: DialogEncryptedBinding, private val fileUri: Uri) {
    public suspend fun run() {
        val numberOfPagesRef = Ref.IntRef()
        withContext(Dispatchers.IO) {
            val descriptor = activity.contentResolver.openFileDescriptor(fileUri, "r")
            try {
                // This check uses activity.documentPassword, while the decrypt job below uses the
                // value held in passwordRef.
                val pdfdocument = TextExtractorActivity.pdfiumCoreOf(activity).newDocument(descriptor, activity.documentPassword)
                numberOfPagesRef.element = TextExtractorActivity.pdfiumCoreOf(activity).getPageCount(pdfdocument)
                TextExtractorActivity.pdfiumCoreOf(activity).closeDocument(pdfdocument)
            } catch (e: Exception) {
                Log.e("TAG", "showEncryptedDialog: " + e.message)
                passwordWrongRef.element = true
            } finally {
                descriptor?.close()
            }

        }
        if (!passwordWrongRef.element) {
            dialogRef.element?.dismiss()
            // For example, a page count of 12 gives "12 Pages in this PDF".
            val nPages = numberOfPagesRef.element.toString() + " Pages in this PDF"
            activity.binding.tvPageCount.text = nPages
            val password = passwordRef.element
            // Deleting and recreating the directory leaves only the new empty file in it. The file
            // takes the last segment of the recent entry's path, for example report.pdf from
            // /docs/report.pdf, or "null" when currentRecent is null.
            if (activity.primaryOutputDir().exists()){
                activity.primaryOutputDir().deleteRecursively()
            }
            activity.primaryOutputDir().mkdirs()
            File(activity.primaryOutputDir(), File(activity.currentRecent?.filePath.toString()).getName()).also { activity.primaryOutputFile = it }.createNewFile()
            if (activity.secondaryOutputDir().exists()){
                activity.secondaryOutputDir().deleteRecursively()
            }
            activity.secondaryOutputDir().mkdirs()
            File(activity.secondaryOutputDir(), File(activity.currentRecent?.filePath.toString()).getName()).also { activity.secondaryOutputFile = it }.createNewFile()
            val originalFile = File(activity.originalPath)
            // The job belongs to the activity's lifecycle scope, so it is cancelled along with
            // that scope. Rethrowing CancellationException stops a cancellation from being shown
            // as a wrong password. Any other failure in decryption or in onPdfUnlocked shows a
            // toast.
            activity.unlockJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    withContext(Dispatchers.IO) {
                        DecryptPdfJob(originalFile, activity, password, null).invokeSuspend(Unit)
                    }
                    TextExtractorActivity.onPdfUnlocked(activity, password)
                } catch (cancel: CancellationException) {
                    throw cancel
                } catch (exception: Exception) {
                    Toast.makeText(activity, "Wrong password", Toast.LENGTH_SHORT).show()
                    Log.e("TAG", "extractTextExc: " + exception.message)
                }
            }
        } else {
            passwordInput.edtPassword.error = "Password is wrong."
        }
    }
}
