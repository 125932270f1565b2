/*
 * Updates only the bottom-sheet pin icon to match the item's new pin state, and only while the
 * sheet is showing. It shows no toast and makes no list change.
 */
package app.ui.fragments

import androidx.core.content.ContextCompat
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents

fun FavoritesFragment.pinToTopUpdate(
    it: Recents ) {
    // An unpinned item gets ic_favorite and a pinned item gets ic_unfavorite.
    if (!it.isPinned) {
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetMoreBinding.pinIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireHostContext(),
                    R.drawable.ic_favorite
                )
            )
        }

    } else {
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetMoreBinding.pinIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireHostContext(),
                    R.drawable.ic_unfavorite
                )
            )
        }

    }


}
