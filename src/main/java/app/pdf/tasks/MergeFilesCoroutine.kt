/*
 * Merges the selected PDFs into requiredFile, then copies the result into mergedOutputFile. Each
 * selection goes with its password to unlockPdf, whose callback receives an unlocked file. Every
 * page of that file, plus its form fields when present, is appended through one shared PdfCopy
 * writer, and the unlocked file is then deleted. mergedOutputFile is emptied first, so it stays at
 * zero bytes unless the whole copy succeeds.
 */
package app.pdf.tasks

import android.util.Log
import com.lowagie.text.Document
import com.lowagie.text.pdf.PdfCopy
import com.lowagie.text.pdf.PdfImportedPage
import com.lowagie.text.pdf.PdfReader
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity
import java.io.File
import java.io.FileOutputStream

suspend fun PDFMergeActivity.mergeFilesCoroutine(requiredFile: File) {
    try {
        if (!requiredFile.exists()) {
            requiredFile.createNewFile()
        }
        val file = File(filesDir, "merged")
        if (!file.exists()) {
            file.mkdirs()
        }
        // Starting from an empty file lets the caller detect failure by its length: an exception
        // or a null selectedPdfs leaves it at zero bytes.
        if (mergedOutputFile.exists()) {
            mergedOutputFile.delete()
        }
        mergedOutputFile.createNewFile()

        selectedPdfs?.let { selectedPdfs ->
            val dir = File(filesDir, "mergeUL")
            if (!dir.exists()) dir.mkdirs()
            val output = FileOutputStream(requiredFile)
            try {
                val outDocument = Document()
                val writer = PdfCopy(outDocument, output)
                outDocument.open()
                for (pdf in selectedPdfs) {
                    val inputFileSt = pdf.recents.filePath
                    val inputFile = File(inputFileSt)
                    val password: String = pdf.passwordStr
                    unlockPdf(password, inputFile, object : (File) -> Unit {
                        override fun invoke(outputFile: File) {
                            val reader: PdfReader
                            try {
                                reader = PdfReader(outputFile?.absolutePath)
                                reader.consolidateNamedDestinations()
                                // PdfReader numbers pages from 1, so inputs of 3 and 2 pages add
                                // pages 1–3 and then 1–2, five pages in all.
                                for (i in 1..reader.numberOfPages) {
                                    val page: PdfImportedPage = writer.getImportedPage(reader, i)
                                    writer.addPage(page)
                                }
                                val form = reader.acroForm
                                if (form != null) {
                                    writer.copyAcroForm(reader)
                                }
                                reader.close()
                            } finally {
                                if (outputFile != null) {
                                    outputFile.delete()
                                } else {
                                    Log.e("TAG", "onResponse: outputFileNull")
                                }
                            }
                        }
                    })
                }
                // Closing the document finishes requiredFile, and only after that is it copied
                // over mergedOutputFile.
                outDocument.close()
                requiredFile.copyTo(mergedOutputFile, true)
                dir.deleteRecursively()
            } catch (e: Exception) {
                Log.e("TAG", "mergePdfExc: ${e.message}")
            } finally {
                output.close()
            }
        }
    } catch (e: ExceptionInInitializerError) {
        Log.e("TAG", "splitPdfPagesExc: ${e.message}")
    }
}
