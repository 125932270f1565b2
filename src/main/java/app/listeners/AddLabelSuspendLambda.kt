/*
 * Adds a label to the JSON label list of each given recent on the IO dispatcher, saving only
 * recents with a positive fid, then empties the list. Back on the caller's context it shows toasts
 * for skipped recents or an open search, hides the overlay and reports the label through
 * updateLabel.
 */
package app.listeners

import android.util.Log
import android.widget.Toast
import app.pdf.util.PdfUtilsKt.fromJson
import app.pdf.util.PdfUtilsKt.toJson
import com.evvalio.pdfeditor.models.Labels
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.ui.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CollectionUtils

suspend fun addLabelToRecents(
    activity: HomeActivity,
    selectedLabel: String,
    updateLabel: (String) -> Unit,
    recentsList: MutableList<Recents>
) {
    var status = false

    withContext(Dispatchers.IO) {
        for (recents in recentsList) {

            val labeList: MutableList<Labels> = fromJson(recents.labelsList)
            // The label is appended only when it is absent, so repeated calls leave no duplicate.
            if (!CollectionUtils.containsLabel(labeList, selectedLabel)) {
                labeList.add(Labels(selectedLabel))
            }
            recents.labelsList = toJson(labeList)
            Log.e("TAG", "checkj:,, 1    :  ${recents.fid}")

            // Only stored recents can be updated
            if (recents.fid > 0) {
                activity.recentsDao.updateRecent(recents)
            } else {
                status = true
            }

        }
        // Clearing also empties the caller's list, since it is the same mutable object that was
        // passed in.
        recentsList.clear()
    }

    if (status) {
        status = false
        Toast.makeText(activity, "Something went wrong.", Toast.LENGTH_SHORT).show()
    }
    if (HomeActivity.isSearchOpen) {
        Toast.makeText(activity, "Added to $selectedLabel", Toast.LENGTH_SHORT).show()
        HomeActivity.isSearchOpen = false
    }
    activity.hideRecentsOverlay()
    updateLabel(selectedLabel)
}
