/*
 * Runs the decryption of inputFile with the given password on the IO dispatcher. Once that
 * returns, it loads outputFile into the activity's PDFView. The view opens at the first page, fits
 * each page to the screen width, and sends load, page-change, error and draw events to the
 * activity.
 */
package app.pdf.tasks

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DrawAnnotationActivity.unlockPdfCoroutine(inputFile: File, password: String, outputFile: File) {
    // Perform the decryption operation and then display the PDF
    withContext(Dispatchers.IO) {
        DecryptPdfCoroutine2(inputFile, this@unlockPdfCoroutine, password, null).invokeSuspend(Unit)
    }
    // Loading waits for the IO block to finish because withContext suspends until it returns.
    binding.pdfView.fromFile(outputFile)
        .enableSwipe(true)
        .enableDoubletap(true)
        .enableAnnotationRendering(true)
        .defaultPage(0)
        .autoSpacing(true)
        .pageSnap(false)
        .enableAntialiasing(true)
        .spacing(2)
        .pageFitPolicy(FitPolicy.WIDTH)
        .fitEachPage(true)
        .pageFling(true)
        .nightMode(false)
        .onLoad(this)
        .onPageChange(this)
        .onError(this)
        .onDraw(this)
        .onDrawAll(this)
        .also { pageChangeListener = it }
        .load()
}
