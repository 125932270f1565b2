/*
 * Saves the split output files through savePdfsToStorage, then shows a toast on uiScope and
 * finishes the activity. The class is itself a suspend function of a CoroutineScope, so an
 * instance can be passed directly as a launch block.
 */
package app.pdf.tasks

import android.widget.Toast
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplitSaveJob(
    private val activity: PDFSplitActivity,
    private val outputPaths: List<String>
) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        PDFSplitActivity.savePdfsToStorage(activity, outputPaths)
        activity.uiScope.launch {
            Toast.makeText(activity, "PDFs saved.", 0).show()
            activity.finish()
        }
    }

    /** The form SplitClickListener builds: new SplitSaveJob(activity, paths, null) as a launch block. */
    constructor(activity: PDFSplitActivity, outputPaths: List<String>, continuation: Continuation<*>?) : this(activity, outputPaths)

    /**
     * The given scope is ignored; work runs on whatever context invoked it.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
