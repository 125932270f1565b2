/*
 * Calls the encrypt/decrypt job's invokeSuspend directly on the IO dispatcher, passing the new
 * password before the old one, and routes any exception to the error handler.
 */
package app.pdf.tasks

import androidx.lifecycle.lifecycleScope
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ModifyPdfWorkerCoroutine(
    activity: EncDecPDFActivity,
    file: File,
    password: String,
    newPassword: String
) {
    try {
        withContext(Dispatchers.IO) {
            EncryptDecryptPdfJob(activity, file, newPassword, password, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        // The toast and the dialog need the main thread, so the handler is launched on the main
        // dispatcher in the activity's lifecycle scope.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            ModifyPdfErrorCoroutine(activity)
        }
    }
}
