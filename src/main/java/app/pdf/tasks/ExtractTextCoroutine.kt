/*
 * Extracts the text of a list of PDF pages, one page per pass, and after the last page copies the
 * results to the public text folder and shows where they went. ExtractTextCoroutine is the launch
 * block: it moves to the IO dispatcher and runs ExtractPageTextCoroutine. That class reads the
 * page at pages[activity.currentPageIndex], stores its text, adds the path to
 * activity.convertedList and advances the index. The nested classes run on the main dispatcher to
 * report errors or to finish the batch, and they share the activity's currentPageIndex,
 * convertedList, progressDialog and extractJob.
 */
package app.pdf.tasks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity
import app.pdf.util.PdfAppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStream

 class ExtractTextCoroutine(private val activity: TextExtractorActivity, private val pages: Array<Int>) : suspend (CoroutineScope) -> Unit {

    suspend fun run() {
         // Parsing and file writes block, so they run on the IO dispatcher rather than in the
         // launching main-thread scope.
         withContext(Dispatchers.IO){
             ExtractPageTextCoroutine(activity, pages).run()
         }
    }

    /** Runs as the block of lifecycleScope.launch (TextExtractorActivity.startExtraction). */
    override suspend fun invoke(scope: CoroutineScope) = run()


    class ExtractPageTextCoroutine(private val activity: TextExtractorActivity, private val pages: Array<Int>) {

        fun run() {
            val pdfFile: File
            pdfFile = activity.sourceFile
            val parsedText: StringBuilder
            var fileWriter: FileWriter? = null
            val inputStream: InputStream = FileInputStream(pdfFile)
            try {
                val reader: PdfReader?
                val tempFile = File(activity.filesDir, "temp")
                val tempTextFile = File(tempFile, "textFileTemp.txt")
                // createNewFile throws if filesDir/temp is missing, so the folder is created first
                // on first use.
                if (!tempFile.exists()) {
                    File(activity.filesDir, "temp").mkdirs()
                }
                // Deleting and recreating the file leaves an empty scratch file, so no text from
                // an earlier page stays in it.
                if (tempTextFile.exists()) {
                    tempTextFile.delete()
                }
                tempTextFile.createNewFile()
                parsedText = StringBuilder()
                try {
                    reader = PdfReader(inputStream, activity.password.toByteArray())
                    // Values in pages are PDF page numbers, which PdfTextExtractor counts from 1,
                    // while currentPageIndex is a 0-based position in pages.
                    val pagesToExtract: Int = pages[activity.currentPageIndex]

                    Log.e("TAG", "pdfDocument: " + reader.numberOfPages)
                    parsedText.append(PdfTextExtractor(reader).getTextFromPage(pagesToExtract))

                    fileWriter = FileWriter(tempTextFile)
                    fileWriter.append(parsedText)
                    fileWriter.flush()
                    fileWriter.close()
                    Log.e("TAG", "parsedText: $parsedText")


                    // copyTo without overwrite throws if the per-page file already exists, and
                    // that exception reaches the catch below as an extraction error.
                    tempTextFile.copyTo(TextExtractorActivity.getTextFile(activity, pages[activity.currentPageIndex]))
                    activity.convertedList?.add(TextExtractorActivity.getTextFile(activity, pages[activity.currentPageIndex]).absolutePath)
                    // For pages = [3, 5], index 0 extracts page 3 and becomes 1, which is still <=
                    // 1, so extractPage is called for page 5; the next pass makes the index 2,
                    // which ends the batch.
                    ++activity.currentPageIndex
                    if (activity.currentPageIndex <= pages.size - 1) {
                        TextExtractorActivity.extractPage(activity, pages)
                    } else {
                        activity.currentPageIndex = -1
                        // This method runs on an IO thread, so UI work is posted to the main
                        // dispatcher.
                        activity.lifecycleScope.launch(Dispatchers.Main){
                            LogConvertedListCoroutine(activity).run()
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception from opening, parsing or copying ends the batch here, and
                    // currentPageIndex stays at the entry that failed.
                    activity.lifecycleScope.launch(Dispatchers.Main){
                        ShowExtractErrorCoroutine(activity).run()
                    }
                    Log.e("TAG", "extractTextExc: " + e.message)
                }
            } catch (e1: ExceptionInInitializerError) {
                activity.lifecycleScope.launch(Dispatchers.Main){
                    ShowInitErrorCoroutine(activity).run()
                }
                Log.e("TAG", "extractTextExc1: " + e1.message)
            } finally {
                // The input stream is always closed; the writer is closed again only if it was
                // opened, and a failure there is only logged.
                inputStream.close()
                try {
                    fileWriter?.close()
                } catch (e2: Exception) {
                    Log.e("TAG", "closeWriterExc: " + e2.message)
                }
            }
        }

        class ShowInitErrorCoroutine(private val activity: TextExtractorActivity) {
            fun run() {
                TextExtractorActivity.showError(activity, "An error occurred in initialization")
                activity.progressDialog?.dismiss()
            }

        }
        class ShowExtractErrorCoroutine(private val activity: TextExtractorActivity) {
            fun run() {
                TextExtractorActivity.showError(activity, "An error occurred")
                activity.progressDialog?.dismiss()
            }
        }
        // Ends a batch by closing the dialog, then starts the copy-and-notify job and keeps its
        // Job in activity.extractJob.
        class LogConvertedListCoroutine(private val activity: TextExtractorActivity) {
            fun run() {
                activity.progressDialog?.dismiss()
                activity.extractJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                    ShowExtractedSnackbarCoroutine(activity).run()
                }
                Log.e("TAG", "convertedList: " + activity.convertedList?.size)
            }
            class ShowExtractedSnackbarCoroutine(private val activity: TextExtractorActivity) {
                suspend fun run() {
                    // The copy finishes before the snackbar is built, so the snackbar appears only
                    // after the files are in textExtractedDir.
                    withContext(Dispatchers.IO){
                        SaveTextFilesCoroutine(activity).run()
                    }
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    val snackbar = Snackbar.make(activity, activity.binding.root, "Extracted to Path:" + PdfAppUtils.textExtractedDir.getAbsolutePath(), 0)
                    snackbar.setAction(snackbar.context.getText(R.string.open), ActionClickListener(activity, 1))
                    snackbar.show()
                }

            }
        }

    }
}
