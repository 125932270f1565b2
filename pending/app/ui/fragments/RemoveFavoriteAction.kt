package app.ui.fragments

import com.evvalio.pdfeditor.models.recents_dao.Recents

class RemoveFavoriteAction(
    private val recents: Recents,
    private val fragment: FavoritesFragment
) {

    suspend fun run() {
        recents.setFavorite(false)
        // recents must already be in recentsList. Otherwise indexOf gives -1 and this assignment
        // throws.
        fragment.recentsList[fragment.recentsList.indexOf(recents)] = recents
        FavoritesFragment.setFavorite(fragment, recents, false)
    }
}
