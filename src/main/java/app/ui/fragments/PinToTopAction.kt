package app.ui.fragments

import com.evvalio.pdfeditor.models.recents_dao.Recents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun FavoritesFragment.pinToTopAction(recentsData: Recents, scope: CoroutineScope) {

    val local = recentsDao.loadByPath(recentsData.filePath)
    if (local == null) {
        scope.launch { pinToTopMissingFile() }
        return
    }

    // Re-reads the row by path; if it is missing this throws instead of showing the toast.
    val local2 =recentsDao.loadByPath(local.filePath) ?: throw Throwable("File doesn't exist.")

    // The new pin state is the opposite of the row loaded first by path, and is written to the row
    // loaded by path.
    local2.isPinned = !local.isPinned
    recentsDao.updateRecent(local2)
    scope.launch { pinToTopUpdate(local2) }
}
