/*
 * Performs one save of the drawn layer for saveHighlightsToPdf on an IO thread. It stamps the
 * bitmap into the PDF and clears the brush canvas. For a decrypted working copy it then starts
 * renameAndScan with the pending title in lifecycleScope.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pdf.util.PdfAppUtils

import java.io.File

class SaveDrawingCoroutine(private val activity: DrawAnnotationActivity, private val bitmap: Bitmap) {

    fun run() {
        if (activity.decryptedPdfFile.exists()) {
            DrawAnnotationActivity.saveBitmapToPdf(activity, bitmap, null, activity.decryptedPdfFile.absolutePath)
        } else {
            DrawAnnotationActivity.saveBitmapToPdf(activity, bitmap, activity.pdfUri, activity.pdfPath)
        }

        // Posted to the UI thread because run() executes on IO; it runs even after a failed stamp,
        // since saveBitmapToPdf handles its own errors.
        activity.runOnUiThread { activity.binding.brushView.clearCanvas() }

        if (activity.decryptedPdfFile.exists()) {


            val pendingTitle = activity.pendingTitle

            val pathOfFile = File(activity.pdfPath)
            Log.e("TAG", "pathOfFile *****   2: ")
            DrawAnnotationActivity.currentPdfPath = activity.pdfPath

            activity.saveJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                PdfAppUtils.renameAndScan(activity, pathOfFile, pendingTitle)
            }
        }
    }

}
