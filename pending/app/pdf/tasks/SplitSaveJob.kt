package app.pdf.tasks

import android.widget.Toast
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity
import kotlinx.coroutines.launch

class SplitSaveJob(
    private val activity: PDFSplitActivity,
    private val outputPaths: List<String>
) {
    suspend fun run() {
        PDFSplitActivity.savePdfsToStorage(activity, outputPaths)
        // The toast and finish are posted only after savePdfsToStorage returns.
        activity.uiScope.launch {
            Toast.makeText(activity, "PDFs saved.", 0).show()
            activity.finish()
        }
    }
}
