/*
 * Clears an entry's favorite flag, stores it back at its index in the fragment's list, then hands
 * it to setFavorite with false.
 */
package app.ui.fragments

import com.evvalio.pdfeditor.models.recents_dao.Recents

class RemoveFavoriteAction(
    private val recents: Recents,
    private val fragment: FavoritesFragment
) {

    suspend fun run() {
        recents.isFavorite = false
        fragment.recentsList[fragment.recentsList.indexOf(recents)] = recents
        fragment.setFavorite(recents, false)
    }
}
