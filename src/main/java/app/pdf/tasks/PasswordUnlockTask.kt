/*
 * Checks a PDF password by opening the document with pdfiumCore on the IO dispatcher, and on
 * success prepares output files and starts UnlockPdfTask2. The result passes through
 * passwordWrongRef, which the IO block only ever sets to true; a wrong password marks the password
 * field with an error. On success both working folders are emptied and recreated, each with an
 * empty file named after pdfPath, and the unlock job is kept in activity.loadJob.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.viewbinding.DialogEncryptedBinding
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PasswordUnlockTask(private val passwordWrongRef: Ref.BooleanRef, private val dialogRef: Ref.ObjectRef<androidx.appcompat.app.AlertDialog?>, private val activity: AddSignatureActivity,private val passwordRef:Ref.ObjectRef<String>,private val binding: DialogEncryptedBinding,private val uri: Uri) {

    suspend fun run(){
        // Check password on IO thread
        withContext(Dispatchers.IO) {
            val fd = activity.contentResolver.openFileDescriptor(uri, "r")
            try {
                // Any exception from opening the document counts as a wrong password, and the
                // descriptor is closed either way.
                activity.pdfiumCore.newDocument(fd, activity.password)
            } catch (ex: Exception) {
                Log.e("TAG", "showEncryptedDialog: ${ex.message}")
                passwordWrongRef.element = true
            } finally {
                fd?.close()
            }
        }

        if (!passwordWrongRef.element) {
            // Dismiss dialog and proceed
            dialogRef.element?.dismiss()
            val password = passwordRef.element
            // Deleting first discards output from an earlier unlock, so each run starts with an
            // empty folder holding one new file; for a pdfPath of /x/doc.pdf that file is doc.pdf.
            if (activity.copiedPdfDir.exists()) {
                activity.copiedPdfDir.deleteRecursively()
            }
            activity.copiedPdfDir.mkdirs()
            activity.outputFile = File(activity.copiedPdfDir, File(activity.pdfPath.toString()).name)
            activity.outputFile.createNewFile()

            if (activity.decryptedDir.exists()) {
                activity.decryptedDir.deleteRecursively()
            }
            activity.decryptedDir.mkdirs()
            activity.decryptedPdfFile = File(activity.decryptedDir, File(activity.pdfPath.toString()).name)
            activity.decryptedPdfFile.createNewFile()

            // Unlock PDF in background thread
            val decryptedFile = activity.decryptedPdfFile
            val inputDecrypted = File( activity.pdfPath.toString())
            // pdfPath must be non-null here, or the !! throws.
            AddSignatureActivity.currentFilePath = activity.pdfPath!!
            Log.e("TAG", "unlockPdf: ${inputDecrypted.path}", )

            try {
                // The launch returns at once, so run() finishes before the PDF is unlocked and
                // shown.
                activity.loadJob=activity.lifecycleScope.launch(Dispatchers.Main) {
                    UnlockPdfTask2(activity,
                        inputDecrypted,
                        password,
                        decryptedFile).run()
                }
            } catch (e: Exception) {
                Toast.makeText(activity, "Wrong password", Toast.LENGTH_SHORT).show()
                Log.e("TAG", "extractTextExc: ${e.message}")
                return
            }
        } else {
            binding.edtPassword.error = "Password is wrong."
        }
    }
}
