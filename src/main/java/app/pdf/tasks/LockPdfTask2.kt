package app.pdf.tasks

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LockPdfTask2(private val activity: EncDecPDFActivity,private val file : File, private val password: String) {

    /**
     * Touches the progress dialog before and after the IO work, so call this from the main thread.
     */
    suspend fun run() {
        activity.showProgressDialog("Encrypting...")

        // Run PDF encryption in the IO dispatcher
        withContext(Dispatchers.IO) {
            EncryptPdfTask2(activity,file, password, null).invokeSuspend(Unit)
        }

        // Dismiss the progress dialog after encryption completes
        activity.progressDialog?.dismiss()
    }
}
