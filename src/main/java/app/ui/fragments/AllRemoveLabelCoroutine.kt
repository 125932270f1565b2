/*
 * Removes every label named labelName from a recent entry's JSON label list and stores the entry
 * through the fragment's DAO on the IO dispatcher. It then shows a toast, closes the labels sheet
 * and refreshes the fragment's adapter from its recents list.
 */
package app.ui.fragments

import android.util.Log
import android.widget.Toast
import app.adapters2.LabelsAdapter
import app.pdf.util.PdfUtilsKt.fromJson
import app.pdf.util.PdfUtilsKt.toJson
import com.evvalio.pdfeditor.models.Labels
import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllRemoveLabelCoroutine(
    private val host: LabelsAdapter,
    private val labelName: String,
    private val fragment: AllFilesFragment,
    private val recent: Recents
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val labels: MutableList<Labels> = fromJson(recent.labelsList).toMutableList()
            Log.e("TAG", "on ---Label : recentLabels: $labels")
            // An empty list skips the write, but the toast and refresh below still run.
            if (labels.isNotEmpty()) {
                val unique: HashSet<String?> = HashSet<String?>()
                val labValues: ArrayList<Labels?> = ArrayList<Labels?>()
                for (label: Labels? in labels) {
                    if (unique.add(label?.label))
                        labValues.add(label)
                }
                // Matching is by exact label text, so labels Work, Home, Work with labelName Work
                // leave only Home.
                labels.removeAll { it.label == labelName }
                recent.labelsList = toJson(labels)
                Log.e("TAG", "updted:::   7  " + recent.fid)
                fragment.getRecentsDao().updateRecent(recent)
            }
        }
        Toast.makeText(host.context, "Removed from $labelName", Toast.LENGTH_SHORT).show()
        fragment.labelsBottomSheet?.dismiss()
        fragment.adapter?.setItems(fragment.recentsList)
    }
}
