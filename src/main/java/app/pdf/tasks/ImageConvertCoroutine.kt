/*
 * Shows a custom non-cancelable progress dialog, then runs imageWriteCoroutine on an IO thread.
 * When that returns, it shows a "Converted to PDF." toast, closes the screen and dismisses the
 * dialog.
 */
package app.pdf.tasks

import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.listeners.DialogConfirmClickListener
import app.viewbinding.ProgressDialogBinding
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageToPDFActivity.imageConvertCoroutine() {
    // The binding is stored in pendingTask and the dialog in prefixDialog, so other code on the
    // activity can reach both while the write runs.
    pendingTask =
        ProgressDialogBinding.inflate(layoutInflater)
    val layout: RelativeLayout? = pendingTask?.root
    val builder = AlertDialog.Builder(this, R.style.mydialog).apply {
        setView(layout)
        setCancelable(false)
    }
    prefixDialog = builder.create().apply { show() }
    pendingTask?.txtTitleCompress?.text = "Converting..."
    pendingTask?.btnCancel?.setOnClickListener(DialogConfirmClickListener(this, 1))
    withContext(Dispatchers.IO) {
        imageWriteCoroutine()
    }
    Toast.makeText(this, "Converted to PDF.", Toast.LENGTH_SHORT).show()
    finish()
    prefixDialog?.dismiss()

}
