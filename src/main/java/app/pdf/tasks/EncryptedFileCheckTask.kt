/*
 * Checks, on the IO dispatcher, whether the PDF at uri opens with the activity's current password.
 * If opening or counting pages throws, it sets the shared passwordValid ref to true. While that
 * ref is false, it dismisses the dialog in dialogHolder and shows the file name and page count;
 * otherwise it puts an error on the password field.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import app.pdf.util.PdfAppUtils
import app.viewbinding.DialogEncryptedBinding
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class EncryptedFileCheckTask(
    private val activity: PDFToImageActivity,
    private val binding: DialogEncryptedBinding,
    private val uri: Uri,
    private val passwordValid: Ref.BooleanRef,
    private val dialogHolder: Ref.ObjectRef<AlertDialog?>
)
{
    suspend fun run() {
        var pagesCount = 0
        // pagesCount is written inside this block and read after it, so it stays 0 whenever
        // opening fails.
        withContext(Dispatchers.IO) {
            val openFileDescriptor = activity.contentResolver.openFileDescriptor(uri, "r")
            try {
                val document = activity.pdfiumCore.newDocument(openFileDescriptor, activity.password)
                try {
                    pagesCount = activity.pdfiumCore.getPageCount(document)
                } finally {
                    activity.pdfiumCore.closeDocument(document)
                }
            } catch (e: Exception) {
                Log.e("TAG", "showEncryptedDialog: " + e.message)
                passwordValid.element = true
            } finally {
                // Closing in finally releases the descriptor whether or not Pdfium accepted the
                // password.
                openFileDescriptor?.close()
            }
        }
        if (!passwordValid.element) {
            dialogHolder.element?.dismiss()
            PdfAppUtils.hideKeyboard(binding.edtPassword)
            activity.binding.tvFileName.setText(activity.currentRecent?.fileName)
            activity.binding.tvPageCount.setText("$pagesCount Pages in this PDF")
        } else {
            binding.edtPassword.error = "Password is wrong."
        }
    }


}
