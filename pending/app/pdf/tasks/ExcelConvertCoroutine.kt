package app.pdf.tasks

import androidx.appcompat.app.AlertDialog
import app.model.ExcelSheet
import com.lowagie.text.PageSize
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity

/**
 * Shows a non-cancelable dialog and dismisses it in the same call.
 */
suspend fun ExcelToPDFActivity.excelConvertCoroutine() {
    val progressBuilder =
        AlertDialog.Builder(this@excelConvertCoroutine, R.style.RoundedCornersDialog)
    progressBuilder.setCancelable(false)
    progressBuilder.setMessage("Converting...")
    val progressDialog = progressBuilder.create()
    progressDialog.show()
    // The values below are computed but the conversion itself does no further work
    val fileName = excelModel.file.name
    val dest: String = excelModel.file.absolutePath
    val adapter = arrayListOf(ExcelSheet())
    // iText's A4 is 595 by 842 points.
    val pageHeight = PageSize.A4.height
    progressDialog.dismiss()
}
