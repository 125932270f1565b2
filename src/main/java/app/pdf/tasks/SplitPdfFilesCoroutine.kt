/*
 * Cuts one PDF in two at selectedPageNo. Pages up to it go to tempFile and the rest go to
 * tempDecryptedFile, both written through PdfCopy instances that share one Document.
 */
package app.pdf.tasks

import com.lowagie.text.Document
import com.lowagie.text.pdf.PdfCopy
import com.lowagie.text.pdf.PdfReader
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity
import java.io.File
import java.io.FileOutputStream

suspend fun PDFSplitActivity.splitPdfFilesCoroutine(outputFile: File, selectedPageNo: Int): Boolean? {
    pdfPaths = arrayListOf()
    if (tempFile.exists()) tempFile.delete()
    if (!File(filesDir, "splits").exists()) File(filesDir, "splits").mkdirs()
    tempFile.createNewFile()
    val reader = PdfReader(outputFile.absolutePath)
    val reader1: PdfReader =
        reader
    val pdfDocument = reader1
    val document = Document(reader.getPageSizeWithRotation(1))
    val numberOfPages: Int = pdfDocument.numberOfPages
    val copy = PdfCopy(document, FileOutputStream(tempFile))
    val copy1 = PdfCopy(document, FileOutputStream(tempDecryptedFile))
    document.open()
    // With 10 pages and selectedPageNo 3, the first file gets pages 1–3 and the second gets 4–10.
    // If selectedPageNo equals the page count, the second range is empty.
    for (i in 1..selectedPageNo) {
        val page = copy.getImportedPage(reader, i)
        copy.addPage(page)
    }
    for (j in selectedPageNo + 1..numberOfPages) {
        copy1.addPage(copy1.getImportedPage(reader, j))
    }
    document.close()
    pdfPaths?.add(tempFile.absolutePath)
    // The result is the Boolean returned by ArrayList.add, or null when pdfPaths is null.
    return pdfPaths?.add(tempDecryptedFile.absolutePath)
}
