package app.pdf.tasks

import androidx.appcompat.app.AlertDialog
import app.model.ExcelSheet
import com.lowagie.text.PageSize
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity
import android.media.MediaScannerConnection
import android.util.Log
import android.widget.Toast
import app.pdf.util.PdfAppUtils
import com.google.android.material.snackbar.Snackbar
import com.lowagie.text.Document
import com.lowagie.text.Font
import com.lowagie.text.FontFactory
import com.lowagie.text.Paragraph
import com.lowagie.text.Phrase
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfPCell
import com.lowagie.text.pdf.PdfPTable
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a non-cancelable dialog while the workbook is converted, then reports the result like the
 * other converters: "Converted to PDF." and the screen closes, or "PDF not created.".
 */
suspend fun ExcelToPDFActivity.excelConvertCoroutine() {
    val progressBuilder =
        AlertDialog.Builder(this@excelConvertCoroutine, R.style.RoundedCornersDialog)
    progressBuilder.setCancelable(false)
    progressBuilder.setMessage("Converting...")
    val progressDialog = progressBuilder.create()
    progressDialog.show()
    // The sheets of the picked copy are read, then written as tables on A4 pages
    val fileName = excelModel.file.name
    val dest: String = excelModel.file.absolutePath
    val adapter = arrayListOf<ExcelSheet>()
    // iText's A4 is 595 by 842 points.
    val pageHeight = PageSize.A4.height
    val outputFile = withContext(Dispatchers.IO) {
        try {
            adapter.addAll(ExcelSheet.readSheets(File(dest)))
            // The PDF is written beside the picked copy (files/excel_input), then copied to the
            // public "Excel to PDF" folder next to the other converters' folders.
            val workFile = File(File(dest).parentFile, PdfAppUtils.stripExtension(fileName) + ".pdf")
            writeExcelSheetsPdf(adapter, workFile, pageHeight)
            val excelToPdfDir = File(PdfAppUtils.imageToPdfDir.parentFile, "Excel to PDF")
            if (!excelToPdfDir.exists()) excelToPdfDir.mkdirs()
            val targetFile = File(excelToPdfDir, workFile.name)
            workFile.copyTo(targetFile, true)
            workFile.delete()
            targetFile
        } catch (e: Exception) {
            Log.e("TAG", "excelConvertExc: ${e.message}")
            null
        }
    }
    progressDialog.dismiss()
    if (outputFile != null) {
        MediaScannerConnection.scanFile(this, arrayOf(outputFile.absolutePath), null, null)
        Toast.makeText(this, "Converted to PDF.", Toast.LENGTH_SHORT).show()
        finish()
    } else {
        Snackbar.make(binding.root, "PDF not created.", Snackbar.LENGTH_SHORT).show()
    }
}

/**
 * Writes each sheet as a table on A4 pages: the sheet name as a heading, then one cell per
 * spreadsheet cell; a table longer than a page continues on the next one, and every sheet starts on
 * a new page.
 */
private fun writeExcelSheetsPdf(sheets: List<ExcelSheet>, pdfFile: File, pageHeight: Float) {
    val document = Document(Rectangle(PageSize.A4.width, pageHeight), 36f, 36f, 36f, 36f)
    FileOutputStream(pdfFile).use { output ->
        PdfWriter.getInstance(document, output)
        document.open()
        val titleFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12f)
        val cellFont = FontFactory.getFont(FontFactory.HELVETICA, 8f, Font.NORMAL)
        if (sheets.isEmpty()) {
            document.add(Paragraph(" "))
        }
        sheets.forEachIndexed { index, sheet ->
            if (index > 0) {
                document.newPage()
            }
            val heading = Paragraph(sheet.name.ifEmpty { " " }, titleFont)
            heading.spacingAfter = 8f
            document.add(heading)
            val columns = sheet.columnCount
            if (columns > 0) {
                val table = PdfPTable(columns)
                table.widthPercentage = 100f
                for (row in sheet.rows) {
                    for (column in 0 until columns) {
                        val cell = PdfPCell(Phrase(row.getOrElse(column) { "" }, cellFont))
                        cell.setPadding(3f)
                        table.addCell(cell)
                    }
                }
                document.add(table)
            }
        }
        document.close()
    }
}
