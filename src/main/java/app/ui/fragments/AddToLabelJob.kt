/*
 * Saves the passed Recents record on the IO dispatcher exactly as given, since run changes no
 * label data itself. It then shows a short toast naming the label and closes the fragment's
 * more-options sheet if one is open.
 */
package app.ui.fragments

import android.util.Log
import android.widget.Toast
import app.adapters2.LabelsAdapter
import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddToLabelJob(
    private val context: LabelsAdapter,
    private val labelName: String,
    private val fragment: PDFRecentsFragment,
    private val recents: Recents
) {

    suspend fun run() {
        // DB work in IO
        withContext(Dispatchers.IO) {
            fragment.recentsDao.updateRecent(recents)
        }
        Log.e("TAG", "Added__to    7: ")
        // This runs only after withContext returns, so the toast appears after the update
        // finishes, and an exception from updateRecent skips both the toast and the dismiss.
        Toast.makeText(
            context.context,
            "Added to $labelName",
            Toast.LENGTH_SHORT
        ).show()
        fragment.bottomSheetDialogMore?.dismiss()
    }
}
