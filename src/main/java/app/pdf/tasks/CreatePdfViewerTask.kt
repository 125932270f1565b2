/*
 * Checks whether a PDF opens with PDFium, then either loads it into the activity's PDF view or
 * shows a password dialog that cannot be cancelled. run switches to the IO dispatcher only for
 * this check. The view and dialog work then runs on whatever dispatcher called run. The result is
 * passed through passwordWrongRef, a flag shared with the caller that this code only ever sets to
 * true. The dialog's listeners are built before the dialog exists, so they receive a holder that
 * is filled in just before show.
 */
package app.pdf.tasks

import android.app.Dialog
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.listeners.DeleteLabelClickListener
import app.pdf.tasks.SwitchablePasswordToggleListener
import app.viewbinding.DialogEncryptedBinding
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

class CreatePdfViewerTask(private val passwordWrongRef: Ref.BooleanRef, private val activity: DrawAnnotationActivity, private val password: String, private val fileUri: Uri) {
    public suspend fun run() {
        withContext(Dispatchers.IO) {
            val descriptor = activity.contentResolver.openFileDescriptor(fileUri, "r")
            try {
                // Opening and then closing the document at once is only a check that it opens, and
                // activity.pendingTitle is passed as its password argument. Only an IOException is
                // caught and marks the password as wrong, and any other exception leaves run.
                val document = activity.pdfiumCoreLazy.value.newDocument(descriptor, activity.pendingTitle)
                activity.pdfiumCoreLazy.value.closeDocument(document)
            } catch (e: IOException) {
                passwordWrongRef.element = true
                e.printStackTrace()
            } finally {
                descriptor?.close()
            }

        }
        // Because the flag is never cleared here, a true value set by the caller also leads to the
        // dialog branch.
        if (!passwordWrongRef.element) {
            val file = File(activity.pdfPath)
            // Configure the viewer and load the document
            val configurator = activity.binding.pdfView.fromFile(file)
            configurator.password(password)
            configurator.enableSwipe(false)
            configurator.swipeHorizontal(true)
            configurator.enableDoubletap(false)
            configurator.defaultPage(0)
            configurator.fitEachPage(true)
            configurator.enableAnnotationRendering(false)
            configurator.enableAntialiasing(true)
            configurator.spacing(2)
            configurator.pageFitPolicy(FitPolicy.WIDTH)
            configurator.pageSnap(true)
            configurator.pageFling(true)
            configurator.nightMode(false)
            configurator.onLoad(activity)
            configurator.onPageChange(activity)
            configurator.onPageError(activity)
            configurator.onTap(activity)
            configurator.onLongPress(activity)
            activity.pageChangeListener = configurator
            configurator.scrollHandle(null)
            configurator.load()
        } else {
            // The dialog is built with setCancelable(false), so back presses and outside taps do
            // not close it, and the user leaves through the cancel or OK listeners.
            DrawAnnotationActivity.currentPdfPath = ""
            val passwordInput = DialogEncryptedBinding.inflate(activity.layoutInflater)
            val passwordDialog = AlertDialog.Builder(activity, R.style.mydialog)
            passwordDialog.setCancelable(false)
            passwordDialog.setView(passwordInput.rootView)
            // The cancel and OK listeners share this holder, which stays empty until create()
            // returns, so they can reach the dialog only after it is shown.
            val dialogRef = Ref.ObjectRef<Dialog>()
            passwordInput.rlCancel.setOnClickListener(DeleteLabelClickListener(dialogRef, activity, 1))
            passwordInput.imgPwdToggle.setOnCheckedChangeListener(SwitchablePasswordToggleListener(passwordInput, 1))
            passwordInput.rlOk.setOnClickListener(PasswordSubmitListener(passwordInput, activity, dialogRef, fileUri))
            val dialog = passwordDialog.create()
            dialogRef.element = dialog
            dialog.show()
        }
    }
}
