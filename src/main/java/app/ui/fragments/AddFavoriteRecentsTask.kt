/*
 * Toggles the favorite flag of a stored recent-file entry from the recents screen and reports the
 * outcome on screen. run reads the row by file name from the fragment's recentsDao and stores the
 * inverted flag through setFavorite. It then launches UI work in the given scope: the "more"
 * sheet's favorite icon changes only while bottomSheetDialog is showing, and a toast is always
 * shown.
 */
package app.ui.fragments

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddFavoriteRecentsTask(private val fragment : PDFRecentsFragment, private val recents: Recents,private val scope : CoroutineScope) {
    suspend fun run() {
        val existing = fragment.recentsDao.loadByName(recents.fileName)
        // When no row matches the file name, the only effect is a toast launched in scope, and no
        // write happens.
        if (existing == null) {
            scope.launch {  Toast.makeText(fragment.requireHostContext(),"File doesn't exist.",Toast.LENGTH_SHORT).show() }
            return
        }

        // Inverts the persisted value, so a row stored as true becomes false whatever the passed
        // recents holds.
        val favorite : Boolean = !existing.isFavorite
        val state = fragment.setFavorite(existing,favorite)

        scope.launch {
            // The returned state decides the icon and message, so they follow what setFavorite
            // produced.
            if (!state.isFavorite) {
                if (fragment.bottomSheetDialog != null && fragment.bottomSheetDialog!!.isShowing) {
                    fragment.bottomSheetMoreBinding.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireHostContext(),
                        R.drawable.ic_unfavorite)
                    )
                }
                Toast.makeText(fragment.requireHostContext(),"Removed from favorites",Toast.LENGTH_SHORT).show()
            } else {
                if (fragment.bottomSheetDialog != null && fragment.bottomSheetDialog!!.isShowing) {
                    fragment.bottomSheetMoreBinding.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireHostContext(),
                        R.drawable.ic_favorite)
                    )
                }
                Toast.makeText(fragment.requireHostContext(),"Added to favorites",Toast.LENGTH_SHORT).show()
            }
        }
    }

}
