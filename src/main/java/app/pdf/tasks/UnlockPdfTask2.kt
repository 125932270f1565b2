/*
 * Decrypts a PDF on the IO dispatcher, then shows the output file in the activity's PDF view. The
 * stored preference sets the swipe direction and picks the swipe icon. The view is built from
 * outputFile only after decryption returns, and the activity receives load, page change, error and
 * tap events.
 */
package app.pdf.tasks

import androidx.core.content.ContextCompat
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.data.SwipeType
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockPdfTask2(private val activity: AddSignatureActivity,private val inputFile : File,private val password: String,private val outputFile:File) {

    suspend fun run() {
        // Unlock the PDF on the IO dispatcher
        withContext(Dispatchers.IO) {
       DecryptPdfCoroutine(inputFile,activity,password, null).invokeSuspend(Unit)
        }
        // The stored boolean is mapped through SwipeType.fromValue, and vertical is the default
        // when nothing is saved.
        activity.swipeType = SwipeType.fromValue(
            activity.prefs.getBoolean(
                "swipeType", SwipeType.VERTICAL.value
            )
        )
        // Any swipe type other than the two handled here falls back to vertical scrolling and
        // leaves the icon unchanged.
        val isSwipeHorizontal: Boolean = when (activity.swipeType) {
            SwipeType.HORIZONTAL -> {
                activity.binding.swipeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity, R.drawable.ic_swipe_horizontal
                    )
                )
                true
            }

            SwipeType.VERTICAL -> {
                activity.binding.swipeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity, R.drawable.ic_swipe_vertical
                    )
                )
                false
            }

            else -> false

        }
        // The configured builder is kept in pageChangeListener, and load() then starts rendering;
        // each page is scaled to the view width and snaps into place.
        activity.pageChangeListener = activity.binding.pdfView.fromFile(outputFile).enableSwipe(true)
            .swipeHorizontal(isSwipeHorizontal).enableDoubletap(false).defaultPage(0)
            .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
            .enableAntialiasing(false).pageFling(true).spacing(2)
            .pageFitPolicy(
                FitPolicy.WIDTH
            ).pageSnap(true).fitEachPage(true).nightMode(false).onLoad(activity).onPageChange(activity)
            .onPageError(activity).onTap(activity)
        activity.pageChangeListener?.load()
    }
}
