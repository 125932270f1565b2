/*
 * Runs the encryption check on the IO dispatcher, then, back on the caller's context, shows the
 * file name and switches the screen to unlock or lock mode based on the shared flag.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadPdfInfoCoroutine(
    activity: EncDecPDFActivity,
    pdfUri: Uri,
    pdfState: Ref.BooleanRef
) {
    withContext(Dispatchers.IO) {
        CheckPdfEncryptionCoroutine(activity, pdfUri, pdfState)
    }
    val binding = activity.binding
    Log.e("TAG", "isEncrypted: " + pdfState.element)
    binding.fileName.text = activity.currentRecents?.fileName
    // True means the PDF is protected, so the unlock label and animation are shown and the lock
    // animation is reset to its start.
    if (pdfState.element) {
        binding.statusText.text =  activity.getString(R.string.unlock_pdf)
        binding.lockAnimation.progress = 0.0f
        binding.unlockAnimation.playAnimation()
    } else {
        binding.statusText.text = activity.getString(R.string.lock_pdf)
        binding.unlockAnimation.progress = 0.0f
        binding.lockAnimation.playAnimation()
    }
}
