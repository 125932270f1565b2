/*
 * Builds a PDF from the picked images, one image per white A4 page with no margins, each scaled to
 * fit and centred. It writes into imageDir, which is emptied first. The finished file is copied
 * into the public image-to-PDF folder, made known to the media scanner, and the work folder is
 * deleted. Any exception is logged and reported through imageConvertFailureCoroutine on the main
 * thread.
 */
package app.pdf.tasks

import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.compressor.ImageCompressor
import app.pdf.util.PdfAppUtils
import java.awt.Color as BaseColor
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ImageToPDFActivity.imageWriteCoroutine() {

    // Emptying imageDir removes files left from an earlier run; the folder is recreated below
    // before destFile is created in it.
    imageDir.deleteRecursively()

    // Create destination PDF file
    destFile = File(
        imageDir,
        "${prefix}_${System.currentTimeMillis()}.pdf"
    )

    // targetFile reads the clock again, so its name can differ by a few milliseconds from
    // destFile's.
    targetFile = File(
        PdfAppUtils.imageToPdfDir,
        "${prefix}_${System.currentTimeMillis()}.pdf"
    )

    if (imageDir.exists().not()) {
        imageDir.mkdirs()
    }

    if (destFile.exists().not()) {
        destFile.createNewFile()
    }

    val defaultPageSize = "A4"
    val pageSize = Rectangle(PageSize.getRectangle(defaultPageSize))
    pageSize.backgroundColor = BaseColor(
        Color.red(Color.WHITE),
        Color.green(Color.WHITE),
        Color.blue(Color.WHITE)
    )
    var document = Document(
        pageSize,
        0f,
        0f,
        0f,
        0f
    )
    Log.v("stage 2", "Document Created")
    document.setMargins(0f, 0f, 0f, 0f)

    val pageWidth = document.pageSize.width
    val pageHeight = document.pageSize.height

    var output: FileOutputStream? = null
    try {
        output = FileOutputStream(destFile)
        val writer = PdfWriter.getInstance(document, output)

        val imgCompressor = ImageCompressor(this@imageWriteCoroutine)
        Log.v("Stage 3", "Pdf writer")
        document.open()
        Log.v("Stage 4", "Document opened")

        for (i_col in pickedImages.indices) {

            var dir = Uri.parse(pickedImages[i_col].path).toString()

            imgCompressor.compress(dir, pickedImages[i_col].path)
            val compressSize = 0
            val image = Image.getInstance(pickedImages[i_col].path)
            // compressSize is fixed at 0, so the level passed here is always 0.
            image.setCompressionLevel((compressSize * 0.09).toInt())

            image.setBorder(Rectangle.BOX)
            Log.e("Stage 5", "Image compressed ${compressSize * 0.09}")

            image.scaleToFit(document.pageSize.width, document.pageSize.height)
            // scaleToFit keeps the aspect ratio. For example, a 1000x500 image on a 595x842 page
            // becomes 595x297.5 and is placed at (0, 272.25), which centres it vertically.
            image.setAbsolutePosition(
                (pageWidth - image.scaledWidth) / 2,
                (pageHeight - image.scaledHeight) / 2
            )
            Log.v("Stage 7", "Image Alignments")

            ImageToPDFActivity.drawPageNumber(
                this@imageWriteCoroutine,
                pageSize,
                writer
            )
            document.add(image)

            // Each image is followed by a page break, so the next image starts on its own page.
            document.newPage()
        }
        // Closing the document finishes the PDF and closes output, so the copy below reads a
        // complete file.
        document.close()
        if (!PdfAppUtils.imageToPdfDir.exists())
            PdfAppUtils.imageToPdfDir.mkdirs()

        // copyTo without overwrite throws if targetFile already exists, which sends control to the
        // catch below.
        destFile.copyTo(
            targetFile
        )
        MediaScannerConnection.scanFile(
            this@imageWriteCoroutine,
            arrayOf<String>(targetFile.absolutePath), null, null
        )
        imageDir.deleteRecursively()


    } catch (e: Exception) {
        try {
            // The stream is only closed here on failure; on success document.close has already
            // closed it.
            output?.close()
        } catch (closeError: Exception) {
            closeError.printStackTrace()
        }
        e.printStackTrace()
        Log.e("TAG", "convertingExc: ${e.message}")
        // The snackbar must be shown from the main thread, while this function runs on the IO
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            imageConvertFailureCoroutine()
        }
    }


}
