package app.pdf.tasks

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity
import java.io.File

/**
 * Body of pdfLockCoroutine (DrawAnnotationActivity's encryptPdf): locks file with password through
 * EncryptPdfCoroutine, which writes the decrypted copy encrypted over file. Blocking; the caller
 * runs it on Dispatchers.IO.
 */
fun extractText(activity: DrawAnnotationActivity, file: File, password: String) {
    EncryptPdfCoroutine(activity, file, password, null).invokeSuspend(Unit)
}
