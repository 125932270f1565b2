/*
 * Toggles the favorite flag of a stored recent-file entry from the all-files screen and reports
 * the outcome on screen. run looks the entry up by file name through the fragment's DAO and writes
 * the flipped flag with setFavorite. It then launches UI work in the given scope: a toast, plus a
 * new favorite icon when the pin bottom sheet is open.
 */
package app.ui.fragments

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddFavoriteAllTask(private val fragment : AllFilesFragment, private val recents: Recents, private val scope : CoroutineScope) {
    suspend fun run() {
        val existing = fragment.getRecentsDao().loadByName(recents.fileName)
        // A missing row ends the call after a toast, with nothing written.
        if (existing == null) {
            scope.launch {  Toast.makeText(fragment.requireHostContext(),"File doesn't exist.",Toast.LENGTH_SHORT).show() }
            return
        }

        // The flag is flipped from the stored row, not from the passed recents, so an outdated
        // copy still toggles correctly.
        val favorite : Boolean = !existing.isFavorite
        val state = fragment.setFavorite(existing,favorite)

        scope.launch {
            // Branches on the entry returned by setFavorite, not on the requested value.
            if (!state.isFavorite) {
                if (fragment.pinBottomSheet != null && fragment.pinBottomSheet!!.isShowing) {
                    fragment.moreBinding.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireHostContext(),
                        R.drawable.ic_favorite)
                    )
                }
                Toast.makeText(fragment.requireHostContext(),"Removed from favorites",Toast.LENGTH_SHORT).show()
            } else {
                if (fragment.pinBottomSheet != null && fragment.pinBottomSheet!!.isShowing) {
                    fragment.moreBinding.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireHostContext(),
                        R.drawable.ic_unfavorite)
                    )
                }
                Toast.makeText(fragment.requireHostContext(),"Added to favorites",Toast.LENGTH_SHORT).show()
            }
        }
    }

}
