/*
 * Marks the given recents item as favorite through setFavorite, always passing true.
 */
package app.ui.fragments

import com.evvalio.pdfeditor.models.recents_dao.Recents

suspend fun PDFRecentsFragment.recentsAddToFavoriteMultiple(item: Recents) {
    setFavorite(item, true)
}
