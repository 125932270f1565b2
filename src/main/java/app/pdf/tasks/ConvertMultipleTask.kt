/*
 * Converts the chosen PDF pages into image files one page at a time, using activity.selectedMode
 * as the cursor into pageIds. ConvertMultipleTask.run hides the save button and preview, then runs
 * ConvertPageTask on the IO dispatcher. ConvertPageTask renders the page at the cursor through
 * PdfAppUtils.renderPageToFile. Its callback stores the image path, advances the cursor and posts
 * a progress update, then either hands off to PDFToImageActivity.convertPages or resets the cursor
 * to -1 and posts ImageExtractDoneTask. Callers must set selectedMode to a valid index into
 * pageIds before starting.
 */
package app.pdf.tasks

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.pdf.util.PdfAppUtils
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConvertMultipleTask(private val activity: PDFToImageActivity,private val pageIds: Array<Long>) {

    /**
     * Touches views before switching dispatchers, so it must be called on the main thread.
     */
    suspend fun run() {
        activity.binding.btnSave.visibility = View.GONE
        activity.binding.txtPreview.visibility = View.GONE
        withContext(Dispatchers.IO) {
           ConvertPageTask(pageIds,activity).run()
        }

    }

    class ConvertPageTask(private val pageIds: Array<Long>,private val activity: PDFToImageActivity) {
        suspend fun run() {
                // An empty pageIds does nothing and leaves selectedMode unchanged.
                if (pageIds.isNotEmpty()) {
                    val recent = activity.currentRecent
                    if (recent != null) {
                        val mPdfUri = Uri.parse(recent.fileUri)
                        try {
                            // pageIds holds 1-based page numbers, so one is subtracted: with
                            // pageIds [4, 9] and selectedMode 1 the page index is 8.
                            PdfAppUtils.renderPageToFile(
                                context = activity,
                                pdfUri = mPdfUri,
                                password = activity.password,
                                pdfFileName = recent.fileName,
                                pageIndex = (pageIds[activity.selectedMode].toInt() - 1),
                                onRenderComplete = { f ->
                                    Log.e("TAG", "startConverting: ${f.absolutePath}")
                                    activity.imagePaths?.add(f.absolutePath)
                                    activity.selectedMode++
                                    activity.lifecycleScope.launch(Dispatchers.Main) {
                                        // The progress task is posted after the increment, so it
                                        // sees the count of pages already finished.
                                        ImageConvertProgressTask(activity, pageIds, null).invoke(this, null)
                                    }

                                    if (activity.selectedMode <= pageIds.size - 1) {
                                        PDFToImageActivity.convertPages(activity,pageIds)
                                    } else {
                                        activity.selectedMode = -1
                                        activity.lifecycleScope.launch(Dispatchers.Main) {
                                            ImageExtractDoneTask(activity, null).invoke(this, null)
                                        }
                                    }


                                }
                            )
                        } catch (e: Exception) {
                            // A failure is logged and ends the conversion, so no further pages
                            // are rendered.
                            Log.e("TAG", "passwordExc: ${e.message}")
                            activity.selectedMode = -1
                            // This runs on the IO dispatcher, so the dialog and snackbar are
                            // posted to the main thread.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                activity.progressDialog?.dismiss()
                                PDFToImageActivity.showSnackbar(activity, activity.getString(R.string.error_opening_file))
                            }
                        }
                    } else {
                        // Without a current file the cursor is reset, but no message is shown.
                        activity.selectedMode = -1
                    }
                }
        }

    }
}
