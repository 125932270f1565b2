/*
 * Handles a tap on a favorites entry by recording the open in the recents Room database, then
 * opening the PDF, sometimes after an interstitial ad. The database step runs inside
 * suspendCoroutine, which resumes from within its own block, so the row is already saved and held
 * in mRecentItem before the UI step starts. The DAO built here is also stored on the fragment.
 */
package app.ui.fragments

import ads.AdsManager
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import app.pdf.util.DatabaseMigrations
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteItemClick(private val fragment: FavoritesFragment, private val recentsList: List<Recents>, private val position: Int) {
    suspend fun onItemClick() {
        // There is no dispatcher switch here, so the Room build, read and write all run on
        // whichever thread calls onItemClick.
        val mRecentItem = suspendCoroutine<Recents> { continuation ->
            // 1. Output ready for DB
            var output = Recents(
                0,
                recentsList[position].fileName,
                recentsList[position].filePath,
                recentsList[position].thumbPath,
                recentsList[position].fileUri,
                recentsList[position].dirName,
                0,
                System.currentTimeMillis()
            )

            // 2.  Build DB
            val db = Room.databaseBuilder(
                fragment.requireContext(),
                RecentsDB::class.java,
                "recents.db"
            ).addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build()
            fragment.recentsDao = db.recentsDao()!!

            // 3. DB Read + Write
            val existingRecentItem = fragment.recentsDao.loadByPath(output.filePath)
            // A path already in the table keeps its row, gets one more open counted and a new
            // lastOpened time. A new path is inserted as the fresh row built above, marked recent.
            val recentItem = if (existingRecentItem != null) {
                existingRecentItem.apply {
                    openCounts += 1
                    lastOpened = System.currentTimeMillis()
                    isRecent = true
                }.also { fragment.recentsDao.updateRecent(it) }
            } else {
                output.apply {
                    isRecent = true
                }.also {
                    fragment.recentsDao.insertRecent(it)
                }
            }
            continuation.resume(recentItem)
        }

        // 4. UI update + PDF open
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Every second click shows an interstitial before opening the file
            AdsManager.isLoadingBanner = !AdsManager.isLoadingBanner
            if (AdsManager.isLoadingBanner) {
                // On this branch the PDF opens only from onAdLoadFinished, so opening waits on the
                // ad loader's callback.
                AdsManager.loader.loadInterstitial(fragment.requireActivity(),
                    object : AdsManager.AdLoader.AdLoadCallback() {
                        override fun onAdLoadFinished() {
                            fragment.openPdf(mRecentItem)
                        }
                    })
            } else {
                fragment.openPdf(mRecentItem)
            }
        }
    }
}
