/*
 * Removes one label from a Recents record and saves the result. On the IO dispatcher it parses the
 * record's JSON label list, drops every entry whose label equals labelName, writes the list back
 * into the same record as JSON and updates the row. Afterwards it shows a toast, closes the
 * more-options sheet, hands fragment.recentsList to the adapter and posts a ScrollToTopRunnable on
 * the content view.
 */
package app.ui.fragments

import android.widget.Toast
import app.adapters2.LabelsAdapter
import com.evvalio.pdfeditor.models.Labels
import com.evvalio.pdfeditor.models.recents_dao.Recents
import app.pdf.util.PdfUtilsKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveFromLabelJob(
    private val context: LabelsAdapter,
    private val labelName: String,
    private val fragment: PDFRecentsFragment,
    private val recents: Recents
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val labelsList: MutableList<Labels?> = PdfUtilsKt.fromJson(recents.labelsList)
            // An empty parsed list skips the write, but the toast and refresh below still run.
            if (labelsList.isNotEmpty()) {
                // Collects labels with distinct names; the result is not used further
                val seen: MutableSet<String?> = HashSet<String?>()
                val unique: MutableList<Labels?> = ArrayList<Labels?>()
                for (t in labelsList) {
                    if (seen.add(t?.label)) {
                        unique.add(t)
                    }
                }
                labelsList.removeAll { it?.label == labelName }
                recents.labelsList = PdfUtilsKt.toJson(labelsList)
                fragment.recentsDao.updateRecent(recents)
            }
        }
        Toast.makeText(context.context, "Removed from $labelName", Toast.LENGTH_SHORT).show()
        fragment.bottomSheetDialogMore?.dismiss()
        fragment.recentsAdapter?.setItems(fragment.recentsList)
        fragment.binding.contentView.post(ScrollToTopRunnable(fragment))
    }
}
