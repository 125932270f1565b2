/*
 * Builds a File from the current recent entry's path and runs the password change off the main
 * thread on the IO dispatcher.
 */
package app.pdf.tasks

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ModifyPdfCoroutine(
    activity: EncDecPDFActivity,
    password: String,
    newPassword: String
) {
    val file = File(activity.currentRecents?.filePath.toString())
    withContext(Dispatchers.IO) {
        ModifyPdfWorkerCoroutine(activity, file, password, newPassword)
    }
}
