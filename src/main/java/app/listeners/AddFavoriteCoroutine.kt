/*
 * Marks a recent file as favorite by reloading its stored row by path, setting the flag and saving
 * it; a null input or a missing row throws a Throwable.
 */
package app.listeners

import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity

suspend fun addFavoriteCoroutine(activity: PDFLabelsActivity, recent: Recents?) {
    
    if (recent == null) throw Throwable("File doesn't exist.")
    
    recent.filePath.let { path ->
        val dbRecent = activity.recentsDao.loadByPath(path!!)
        if (dbRecent != null) {
            dbRecent.isFavorite = true
            activity.recentsDao.updateRecent(dbRecent)
        } else throw Throwable("File doesn't exist.")
    }
}
