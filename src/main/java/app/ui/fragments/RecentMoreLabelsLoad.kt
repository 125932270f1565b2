/*
 * Loads what the rename dialog for a recent file needs and then shows it. On the IO dispatcher it
 * fills the shared recentsHolder with every PDF row and refreshes selectedRecents for this path.
 * The dialog opens only when the fragment has a homeActivity and the holder is non-null.
 */
package app.ui.fragments

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentMoreLabelsLoad(
    private val fragment: PDFRecentsFragment,
    private val recentsHolder: Ref.ObjectRef<List<Recents>?>,
    private val recents: Recents
) {
    suspend fun onLabelsLoad() {
        withContext(Dispatchers.IO) {
            recentsHolder.element = fragment.recentsDao.getAllPDFs()!!
            fragment.recentsDao.loadByPath(recents.filePath)?.let {
                fragment.selectedRecents = it
            }
        }
        fragment.homeActivity?.let { activity ->
            recentsHolder.element?.let { recentsList ->
                activity.showRenameDialog(recents, recentsList) { newName ->
                    if (recents != null) {
                        // The rename runs in a new Main-dispatcher coroutine on the fragment's
                        // lifecycle scope, once the dialog returns the new name.
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            RenameAction(fragment, recents, newName).run()
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), "File doesn't exist.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
