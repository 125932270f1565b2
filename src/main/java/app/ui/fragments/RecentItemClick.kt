package app.ui.fragments

import com.evvalio.pdfeditor.models.recents_dao.Recents

/**
 * A tap on a Recents row, called by PDFRecentsFragment.onItemClick on the IO dispatcher. Runs the
 * body of RecentItemClickCoroutine: the stored row gets its open count, time and recent flag, then
 * RecentOpenCoroutine opens the reader (every second time after an interstitial).
 */
fun recentItemClick(fragment: PDFRecentsFragment, pdfList: List<Recents>, it: Int) {
    RecentItemClickCoroutine(fragment, pdfList, it, null).invokeSuspend(Unit)
}
