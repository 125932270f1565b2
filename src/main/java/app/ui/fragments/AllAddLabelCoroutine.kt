/*
 * Persists a recent entry whose labels the caller has already changed, then tells the user and
 * closes the labels sheet.
 */
package app.ui.fragments

import android.util.Log
import android.widget.Toast
import app.adapters2.LabelsAdapter
import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllAddLabelCoroutine(private val host: LabelsAdapter, private val labelName: String, private val fragment: AllFilesFragment, private val recent: Recents) {
    suspend fun run() {
        // The DAO write runs on the IO dispatcher, and the toast and dismissal wait until it
        // returns.
        withContext(Dispatchers.IO) {
            Log.e("TAG", "updted:::   6  " + recent.fid)
            fragment.getRecentsDao().updateRecent(recent)
        }
        Toast.makeText(host.context, "Added to $labelName", Toast.LENGTH_SHORT).show()
        fragment.labelsBottomSheet?.dismiss()
    }
}
