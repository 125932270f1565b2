/*
 * Opens a separate Room database on recents.db and writes the already-updated recent through it on
 * the IO dispatcher. It then confirms to the user, closes the secondary sheet, and puts the entry
 * back at its position in the fragment's list before refreshing the adapter.
 */
package app.ui.fragments

import android.util.Log
import android.widget.Toast
import androidx.room.Room
import app.adapters2.LabelsAdapter
import app.pdf.util.DatabaseMigrations
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesAddLabelCoroutine(private val host: LabelsAdapter, private val labelName: String, private val fragment: FavoritesFragment, private val position: Int, private val recent: Recents) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val recentsDB =
                Room.databaseBuilder(host.context, RecentsDB::class.java, "recents.db")
                    .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build()
            // The update uses a DAO from this newly built database, which is closed afterwards.
            try {
                recentsDB.recentsDao().updateRecent(recent)
            } finally {
                recentsDB.close()
            }
        }
        Log.e("TAG", "Added__to    5: ")
        Toast.makeText(host.context, "Added to $labelName", Toast.LENGTH_SHORT).show()
        fragment.bottomSheetSecondary?.dismiss()
        // position must be a valid index into recentsList, or this assignment throws
        // IndexOutOfBoundsException.
        fragment.recentsList[position] = recent
        fragment.adapter?.setItems(fragment.recentsList)
    }
}
