/*
 * Marks the given item as favorite through setFavorite and never clears it.
 */
package app.ui.fragments

import com.evvalio.pdfeditor.models.recents_dao.Recents

suspend fun AllFilesFragment.allAddToFavoriteMultiple(item: Recents) {
    setFavorite(item, true)
}
