/*
 * Renames a label by first setting the shown name. Then, on the IO dispatcher, it builds the
 * recents database, swaps the label in the activity's label list and saved preferences, and
 * rewrites every recent whose JSON label list holds the old text. Afterwards it stores the new
 * search label and refreshes the adapter with the recents.
 */
package app.listeners

import androidx.room.Room
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfUtilsKt.fromJson
import app.pdf.util.PdfUtilsKt.toJson
import com.evvalio.pdfeditor.models.Labels
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renameLabel(
    activity: PDFLabelsActivity,
    etRenameLabel: String,
    selectedLabel: Labels,
    newLabel: Labels,
    selectedLabelText: String
) {
    // The text view is set before the switch to IO, so this runs on the caller's context.
    activity.binding.tvLabelName.text = etRenameLabel
    withContext(Dispatchers.IO) {
        val db = Room.databaseBuilder(
            activity,
            RecentsDB::class.java,
            "recents.db"
        )
            .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
            .build()

        activity.recentsDao = db.recentsDao()
        activity.labelsList[activity.labelsList.indexOf(selectedLabel)] = newLabel
        activity.prefsManager.labels = activity.labelsList

        // Replace the old label in every recent that carries it
        for (recents in activity.recentsList) {
            val stage = fromJson(recents.labelsList)
            if (stage.isNotEmpty()) {
                val labeList = fromJson(recents.labelsList)
                for (lbl in labeList) {
                    // Matches are compared against a fresh Labels built from selectedLabelText,
                    // and each match writes the recent straight to the DAO.
                    if (lbl == Labels(selectedLabelText)) {
                        labeList[labeList.indexOf(lbl)] = newLabel
                        recents.labelsList = toJson(labeList)
                        activity.recentsDao.updateRecent(recents)
                    }
                }
            }
        }
    }
    activity.searchLabel = etRenameLabel
    activity.adapter?.setItems(activity.recentsList)
}
