/*
 * Loads the stored row by file name. If no row exists, it launches the missing-file toast;
 * otherwise it passes the inverted favorite flag to setFavorite and launches addToFavoriteUpdate
 * with the result.
 */
package app.ui.fragments

import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun FavoritesFragment.addToFavoriteAction(recents: Recents, scope: CoroutineScope) {

    val local = recentsDao.loadByName(recents.fileName)
    if (local == null) {
        scope.launch { addToFavoriteMissingFile() }
        return
    }

    val local2 = setFavorite(local, !local.isFavorite)

    scope.launch { addToFavoriteUpdate(local2, recents) }
}
