/*
 * Checks the password typed into the encrypted-file dialog by opening the document with Pdfium on
 * the IO dispatcher. Results travel through Ref holders shared with the caller. This function only
 * ever sets wrongPassword to true and never clears it. On success the dialog is dismissed and the
 * activity gets the password. On failure the dialog stays open and shows an error on the password
 * field.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import app.viewbinding.DialogEncryptedBinding
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun showEncryptedDialog(
    wrongPassword: Ref.BooleanRef,
    currentDialog: Ref.ObjectRef<AlertDialog?>,
    activity: PDFMergeActivity,
    password: Ref.ObjectRef<String>,
    this_with: DialogEncryptedBinding,
    uri: Uri,
) {
    withContext(Dispatchers.IO) {
        // openFileDescriptor may return null. The finally block closes the descriptor whether
        // opening succeeds or fails.
        val fileDescriptor = activity.contentResolver.openFileDescriptor(uri, "r")
        try {
            // Opening the document fails when the password does not match
            activity.pdfiumLazy.value.let { it.closeDocument(it.newDocument(fileDescriptor, activity.currentPath)) }
        } catch (e: Exception) {
            Log.e("TAG", "showEncryptedDialog: ${e.message}")
            wrongPassword.element = true
        } finally {
            fileDescriptor?.close()
        }
    }
    // This runs back in the caller's context, where the dialog and its field can be changed.
    if (wrongPassword.element.not()) {
        currentDialog.element?.dismiss()
        activity.onPasswordVerified(password.element)
    } else {
        this_with.edtPassword.error = "Password is wrong."
    }
}
