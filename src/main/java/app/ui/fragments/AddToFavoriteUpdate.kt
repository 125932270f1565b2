/*
 * Shows a favorite toggle on the favorites screen. It swaps the bottom-sheet icon while the sheet
 * is showing and toasts the new state. It then replaces the old item in recentsList, keeps only
 * favorites, refreshes the adapter and re-sorts, revealing the empty view when nothing remains.
 */
package app.ui.fragments

import android.widget.Toast
import androidx.core.content.ContextCompat
import app.pdf.util.ViewUtils.show
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents

fun FavoritesFragment.addToFavoriteUpdate(
    it: Recents , recentsData: Recents ) {
    if (!it.isFavorite) {
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetMoreBinding.favoriteIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireHostContext(),
                    R.drawable.ic_favorite
                )
            )
        }
        Toast.makeText(requireHostContext(), "Removed from favorites", Toast.LENGTH_SHORT).show()
    } else {
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetMoreBinding.favoriteIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireHostContext(),
                    R.drawable.ic_unfavorite
                )
            )
        }
        Toast.makeText(requireHostContext(), "Added to favorites", Toast.LENGTH_SHORT).show()
    }
    val adaptivePdf = recentsList
    // The old item is found by equals, so recentsData must still be in recentsList for this index
    // to be usable.
    val indexToUpdate = adaptivePdf.indexOf(recentsData) // Find the index of the item to update
    adaptivePdf[indexToUpdate] = it
    val list=ArrayList<Recents>()
    // An item that was just unfavorited drops out here, because only rows with isFavorite set are
    // kept.
    for (local in recentsList) {
        if (local.isFavorite ) {
            list.add(local)
        }
    }
    recentsList =list.toMutableList()
    adapter?.setItems(recentsList.toMutableList())
    applySort()
    if (recentsList.isEmpty()) {
        show(binding.llEmpty)
    }
}
