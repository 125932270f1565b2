/*
 * Reports a failed image conversion with a short "PDF not created." snackbar on the activity root.
 */
package app.pdf.tasks

import com.google.android.material.snackbar.Snackbar
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity

fun ImageToPDFActivity.imageConvertFailureCoroutine() {
    Snackbar.make(binding.root, "PDF not created.", Snackbar.LENGTH_SHORT).show()
}
