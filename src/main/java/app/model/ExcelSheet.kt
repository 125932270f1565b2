package app.model

import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.DataFormatter
import java.io.File
import java.io.FileInputStream

/**
 * One sheet of an Excel workbook as the Excel to PDF conversion needs it: its name and its cells as
 * the text Excel shows, row by row from the first column (blank cells and rows are kept as empty
 * text, so the columns stay aligned).
 */
class ExcelSheet() {
    var name: String = ""
    val rows: MutableList<List<String>> = ArrayList()

    /** The widest row's cell count; 0 for a sheet without cells. */
    val columnCount: Int
        get() = rows.maxOfOrNull { it.size } ?: 0

    companion object {
        /**
         * Reads every sheet of a legacy .xls workbook (Apache POI HSSF). Formulas are shown with
         * their computed values, numbers and dates in their cell formats.
         */
        @JvmStatic
        fun readSheets(file: File): List<ExcelSheet> {
            FileInputStream(file).use { input ->
                HSSFWorkbook(input).use { workbook ->
                    val formatter = DataFormatter()
                    val evaluator = workbook.creationHelper.createFormulaEvaluator()
                    val sheets = ArrayList<ExcelSheet>()
                    for (index in 0 until workbook.numberOfSheets) {
                        val sheet = workbook.getSheetAt(index)
                        val excelSheet = ExcelSheet()
                        excelSheet.name = workbook.getSheetName(index)
                        if (sheet.physicalNumberOfRows > 0) {
                            for (rowIndex in 0..sheet.lastRowNum) {
                                val row = sheet.getRow(rowIndex)
                                val cells = ArrayList<String>()
                                if (row != null) {
                                    for (cellIndex in 0 until maxOf(row.lastCellNum.toInt(), 0)) {
                                        val cell = row.getCell(cellIndex)
                                        cells.add(if (cell == null) "" else formatter.formatCellValue(cell, evaluator))
                                    }
                                }
                                excelSheet.rows.add(cells)
                            }
                        }
                        sheets.add(excelSheet)
                    }
                    return sheets
                }
            }
        }
    }
}
