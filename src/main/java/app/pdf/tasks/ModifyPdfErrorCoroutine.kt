/*
 * Reports a failed password change with a short toast and dismisses the activity's progress dialog
 * if there is one.
 */
package app.pdf.tasks

import android.widget.Toast
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity

fun ModifyPdfErrorCoroutine(
    activity: EncDecPDFActivity
) {
    Toast.makeText(
        activity,
        "An error occurred.",
        Toast.LENGTH_SHORT
    ).show()
    activity.progressDialog?.dismiss()
}
