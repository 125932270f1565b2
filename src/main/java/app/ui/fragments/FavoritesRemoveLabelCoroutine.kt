/*
 * Strips a named label from a recent entry, writing it through a separate Room database opened on
 * recents.db for the IO work. It then puts the entry back at its position in the fragment's list,
 * confirms with a toast, closes the secondary sheet and refreshes the adapter.
 */
package app.ui.fragments

import android.widget.Toast
import androidx.room.Room
import app.adapters2.LabelsAdapter
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfUtilsKt.fromJson
import app.pdf.util.PdfUtilsKt.toJson
import com.evvalio.pdfeditor.models.Labels
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesRemoveLabelCoroutine(
    private val fragment: FavoritesFragment,
    private val position: Int,
    private val recent: Recents,
    private val host: LabelsAdapter,
    private val labelName: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val recentsDB =
                Room.databaseBuilder(host.context, RecentsDB::class.java, "recents.db")
                    .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build()
            // A DAO from this newly built database serves the write, and the database is closed
            // once the work is done.
            val recentsDao = recentsDB.recentsDao()
            // The stored JSON is parsed into a mutable list so removeAll can edit it before it is
            // serialized again.
            val labels: MutableList<Labels> = fromJson(recent.labelsList).toMutableList()
            // With no labels nothing is written, yet the entry is still put back in the list and
            // the toast still reports removal.
            if (labels.isNotEmpty()) {
                val unique: HashSet<String?> = HashSet<String?>()
                val labValues: ArrayList<Labels?> = ArrayList<Labels?>()
                for (label: Labels? in labels) {
                    if (unique.add(label?.label))
                        labValues.add(label)
                }
                labels.removeAll { it.label == labelName }
                recent.labelsList = toJson(labels)
                recentsDao.updateRecent(recent)
            }
            recentsDB.close()
        }
        // The list receives the same object passed in, carrying any rewritten labelsList, so the
        // adapter shows the new labels.
        fragment.recentsList[position] = recent
        Toast.makeText(host.context, "Removed from $labelName", Toast.LENGTH_SHORT).show()
        fragment.bottomSheetSecondary?.dismiss()
        fragment.adapter?.setItems(fragment.recentsList)
    }
}
