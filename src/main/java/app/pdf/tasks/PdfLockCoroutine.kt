/*
 * Runs extractText on the selected file with the given password on an IO thread. Any Exception is
 * logged instead of being passed on to the caller.
 */
package app.pdf.tasks

import android.util.Log
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DrawAnnotationActivity.pdfLockCoroutine(selectedFile: File, passwordTextView: String) {
    try {
        withContext(Dispatchers.IO) {
            extractText(this@pdfLockCoroutine, selectedFile, passwordTextView)
        }
    } catch (e: Exception) {
        Log.e("TAG", "extractTextExc: ${e.message}")
    }
}
