/*
 * Checks a password for an encrypted PDF and, when it works, prepares fresh working files and
 * starts the unlock. The open attempt runs on the IO dispatcher and reports failure only through
 * the shared wrongPassword flag. The rest runs on the caller's context, which must be the main
 * thread because it touches the dialog and the password field.
 */
package app.pdf.tasks

import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.viewbinding.DialogEncryptedBinding
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

suspend fun PDFSplitActivity.encryptedSplitCoroutine(wrongPassword: Ref.BooleanRef, dialogShown: Ref.ObjectRef<AlertDialog?>, currentPdfName: Ref.ObjectRef<String> ,pdfUri: Uri, binding: DialogEncryptedBinding) {
    withContext(Dispatchers.IO) {
        openDescriptorCoroutine(pdfUri, wrongPassword)
    }
    // This flag alone decides the branch, and nothing in this function resets it to false.
    if (!wrongPassword.element) {
        dialogShown.element?.dismiss()
        val password = currentPdfName.element
        // Both directories are wiped and recreated, so each ends up holding just one empty file
        // named after pdfPath.
        if (copiedPdfDir.exists()) copiedPdfDir.deleteRecursively()
        copiedPdfDir.mkdirs()
        copiedPdfFile = File(copiedPdfDir, File(pdfPath).name).also {
            it.createNewFile()
        }
        if (decryptedDir.exists()) decryptedDir.deleteRecursively()
        decryptedDir.mkdirs()
        outputFile1 = File(decryptedDir, File(pdfPath).name).also {
            it.createNewFile()
        }
        val inputFile = File(pdfPath)
        try {
            // launch returns at once, so unlockPdf runs later on the main dispatcher, and its job
            // is kept in copyPdfJob.
            copyPdfJob = lifecycleScope.launch(Dispatchers.Main) {
                unlockPdf(this@encryptedSplitCoroutine, inputFile, password)
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Wrong password", Toast.LENGTH_SHORT).show()
        }
    } else {
        binding.edtPassword.error = "Password is wrong."
    }
}
