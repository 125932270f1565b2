/*
 * Shows the recently opened PDFs stored in a Room table as a list, and handles opening,
 * multi-selection, bulk deletion, favouriting and per-item option sheets. Data enters through
 * onAllPermissionGranted, which onResume calls once storage access is confirmed: it reads every
 * row on an IO coroutine, then on the main thread builds the adapter, the drag-selection wiring
 * and the empty-state views. recentsList keeps the full loaded list, while the adapter may show a
 * filtered subset, so click positions index the adapter's items rather than recentsList. Adapter
 * callbacks return through RecentsActionListener, and HomeActivity supplies the search state and
 * is told to refresh after deletions.
 */
package app.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.data.SharedPrefsManager
import com.evvalio.pdfeditor.models.Labels
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.touch_selection.DragSelectTouchListener
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor
import com.evvalio.pdfeditor.ui.activities.HomeActivity
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity
import com.shockwave.pdfium.PdfiumCore
import app.adapters2.RecentsListAdapter
import app.listeners.DialogActionClickListener
import app.listeners.HomeMenuClickListener
import app.listeners.MultiActionClickListener
import app.listeners.RecentsActionClickListener
import listeners.RecentsActionListener
import app.listeners.SelectionListener
import app.pdf.tasks.DialogClickListener
import app.pdf.tasks.MultiActionClickListener as RecentsOptionClickListener
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfAppUtils
import app.pdf.util.ViewUtils
import app.ui.decoration.ItemSpacingDecoration
import app.viewbinding.BottomSheetLabelsBinding
import app.viewbinding.BottomSheetMoreBinding
import app.viewbinding.FragmentRecentsBinding
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PDFRecentsFragment : BaseBindingFragment<FragmentRecentsBinding>(), RecentsActionListener {
    private var dragSelectTouchListener: DragSelectTouchListener? = null
    private var dragSelectionProcessor: DragSelectionProcessor<Recents>? = null
    private var selectionListener: SelectionListener? = null
    @JvmField var recentsAdapter: RecentsListAdapter? = null



    /**
     * Holds the latest load started by onAllPermissionGranted so onDestroy can cancel it if it is
     * still reading the database.
     */
    private var loadJob: Job? = null

    /**
     * Created and registered at most once, so repeated reloads from onResume do not stack several
     * observers on the adapter.
     */
    private var recentsDataObserver: RecentsDataObserver? = null

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    @JvmField var homeActivity : HomeActivity? = null
    @JvmField var bottomSheetDialog : BottomSheetDialog? = null
    lateinit var bottomSheetMoreBinding : BottomSheetMoreBinding
    @JvmField var bottomSheetDialogMore : BottomSheetDialog? = null
    var bottomSheetBinding : BottomSheetLabelsBinding?=null
    lateinit var bottomSheetLabelsBinding : BottomSheetLabelsBinding
    @JvmField var selectedRecents: Recents? = null

    val sharedPrefsLazy = lazy {
        SharedPrefsManager.newInstance(requireContext())
    }

    /**
     * Built on first access with requireContext, so the first use must happen while the fragment
     * is attached; the index migration lets an older recents.db open without being recreated.
     */
    val recentsDao by lazy {
        Room.databaseBuilder(requireContext(), RecentsDB::class.java,
            "recents.db")
            .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
            .build().recentsDao()
    }

    private val pdfiumCoreLazy = lazy {
        PdfiumCore(requireContext())
    }

    /**
     * The full unfiltered list from the last database load; filterRecents and deleteMultiple both
     * rebuild the adapter contents from it.
     */
    @JvmField var recentsList: List<Recents> = ArrayList()
    var labelsList : List<Labels> = ArrayList()

    private val supervisorJob = SupervisorJob()
    private val mainScope = CoroutineScope(Dispatchers.IO + supervisorJob)
    private val defaultScope = CoroutineScope(Dispatchers.Main + supervisorJob)
    /**
     * Inflated once per fragment instance, so every later getBinding call returns the same views.
     */
    private val bindingLazy = lazy {
        FragmentRecentsBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FragmentRecentsBinding = bindingLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // The adapter is not set here; onAllPermissionGranted attaches it once storage access has
        // been confirmed.
        binding.rvRecents.isNestedScrollingEnabled = false

        binding.rvRecents.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(ItemSpacingDecoration(requireContext()))
        }
    }



    /**
     * Hands the pressed position to the drag listener so a following drag extends the selection,
     * and returns true to consume the long press.
     */
    override fun onItemLongClick(position: Int): Boolean {
        dragSelectTouchListener?.startDragSelection(position)
        recentsAdapter?.selected?.let { selectionListener?.onSelectionChanged(it) }
        return true
    }

    /**
     * Outside selection mode a tap opens the PDF, but only while the home motion layout is
     * collapsed; inside selection mode it toggles the item instead.
     */
    override fun onItemClick(position: Int, pdfList: List<Recents>) {
        if (recentsAdapter?.selectionMode == false) {
            if (homeActivity?.isMotionExpanded == false) {
                // The open runs on IO, so any failure is caught there and the toast is posted back
                // on the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        recentItemClick(this@PDFRecentsFragment, pdfList = pdfList, it = position)
                    }
                    catch (e: Exception){
                        withContext(Dispatchers.Main) {
                            Toast.makeText(requireContext(),"Error Opening PDF...",Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } else {
            recentsAdapter?.let {
                // Toggles membership using the adapter's current items, which can be a filtered
                // subset of recentsList.
                if (it.selected.contains(it.items[position])) {
                    it.selected.remove(it.items[position])
                } else {
                    it.selected.add(it.items[position])
                }
                it.notifyItemChanged(position)
                // Deselecting the last item leaves selection mode, so the next tap opens a file
                // again.
                it.selectionMode = it.selected.size > 0
            }
        }
        // Runs on both paths so the listener always sees the current selection, including an empty
        // one.
        recentsAdapter?.selected?.let { selectionListener?.onSelectionChanged(it) }
    }



    override fun onMoreClick(position: Int) {
        // Throws if the adapter is missing, since the sheet cannot be built without its row.
        val recents = recentsAdapter?.items?.get(position)!!

        bottomSheetMoreBinding = BottomSheetMoreBinding.inflate(layoutInflater)

        bottomSheetDialog = BottomSheetDialog(requireContext(),R.style.BottomSheetDialogThemeColored)
        bottomSheetDialog?.setContentView(bottomSheetMoreBinding.root)
        bottomSheetDialog?.show()

        // The local copy keeps the background favourite lookup bound to this sheet's views even if
        // a later call replaces bottomSheetMoreBinding.
        val moreBinding = bottomSheetMoreBinding
        // Each sheet gets its own job shared by a background and a UI scope
        val favoriteJob = SupervisorJob()
        val ioScope = CoroutineScope(Dispatchers.IO + favoriteJob)
        val uiScope = CoroutineScope(Dispatchers.Main + favoriteJob)
        // The stored favourite state is read off the main thread; recentsFavoriteJob then switches
        // to uiScope to update the row.
        ioScope.launch {
            moreBinding.recentsFavoriteJob(recents, uiScope)
        }
        moreBinding.run {
            llRemoveRecent.setOnClickListener(
                DialogClickListener(
                    this@PDFRecentsFragment,
                    recents,
                    1
                )
            )
            llShare.setOnClickListener(
                DialogActionClickListener(
                    this@PDFRecentsFragment,
                    recents,
                    3
                )
            )
            llDelete.setOnClickListener(
                MultiActionClickListener(
                    this@PDFRecentsFragment,
                    recents,
                    3
                )
            )
            llFavourite.setOnClickListener(
                RecentsActionClickListener(
                    this@PDFRecentsFragment,
                    recents,
                    2
                )
            )
            llRename.setOnClickListener(RecentsOptionClickListener(this@PDFRecentsFragment, recents, 3))
            llAddLabel.setOnClickListener(RecentsMenuClickListener(this@PDFRecentsFragment, recents, 1))
            llDetails.setOnClickListener(HomeMenuClickListener(this@PDFRecentsFragment, recents, 3))
        }
    }

    /**
     * The first back press with items selected only clears the selection; a press with nothing
     * selected, or with no adapter yet, goes to the activity.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressedAction() {
        recentsAdapter?.let {
            if (it.selected.size > 0) {
                it.selected.clear()
                it.selectionMode = false
                it.notifyDataSetChanged()
            } else {
                requireActivity().onBackPressed()
            }
        } ?: requireActivity().onBackPressed()
    }

    /**
     * Deletes each selected file from storage on IO and, for each file actually removed, drops its
     * stored row and asks the media scanner to rescan the path.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteMultiple(selectedFile : List<Recents>){
        val isFileDeleted = ArrayList<Boolean>()
        lifecycleScope.launch (Dispatchers.Main){
            withContext(Dispatchers.IO) {
                selectedFile.forEach {
                    val isDeleted = File(it.filePath).delete()
                    Log.e("TAG", "deleted: $isDeleted")
                    if (isDeleted) {
                        isFileDeleted.add(true)
                        recentsDao.loadByPath(it.filePath)?.let { it1 -> recentsDao.deleteRecent(it1) }
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(it.filePath), null, null
                        )
                    }
                }
            }
            // Only successful deletions are recorded, so the counts match only when every file was
            // deleted; with three selected and one failing, 2 != 3 and the list is left as it was.
            val isAllDeletedSuccessfully = isFileDeleted.size == selectedFile.size && isFileDeleted.all { it }
            if (isAllDeletedSuccessfully) {
                // Keeps just the rows whose file still exists and has a positive size, which also
                // drops any other entry whose file has gone missing.
                recentsList = recentsList.filter { it.fileSize > 0 && File(it.filePath).exists() }

                recentsAdapter?.setItems(recentsList)

                // With an empty list, the search-empty view replaces the plain empty view while a
                // search is active.
                if (recentsList.isNullOrEmpty()){
                    if (!HomeActivity.isSearchActive){
                        binding.llSearchEmpty.visibility = View.GONE
                        binding.llEmpty.visibility = View.VISIBLE
                    }else{
                        binding.llSearchEmpty.visibility = View.VISIBLE
                        binding.llEmpty.visibility = View.GONE
                    }
                } else {
                    binding.rvRecents.visibility = View.VISIBLE
                    binding.llEmpty.visibility = View.GONE
                    binding.llSearchEmpty.visibility = View.GONE
                }
            }
            val toastMessage = if (isAllDeletedSuccessfully) "Files Deleted" else "Failed to delete some files"
            Toast.makeText(requireContext(),toastMessage,Toast.LENGTH_SHORT).show()
            // Runs whether or not every deletion succeeded, so the overlay closes and the activity
            // reloads in both cases.
            homeActivity?.hideRecentsOverlay()
            homeActivity?.refreshData()
        }
    }

    /**
     * Looks up the stored row by file path, saves the new favourite flag and resumes with that
     * row; a null argument or a path with no stored row ends with an exception. The DAO calls run
     * synchronously inside the block, on the thread that calls setFavorite.
     */
    suspend fun setFavorite(recents: Recents?, favorite: Boolean): Recents = suspendCoroutine { continuation ->
        recents?.let {
            recentsDao.loadByPath(it.filePath)?.let { existingRecents ->
                existingRecents.isFavorite = favorite
                recentsDao.updateRecent(existingRecents)
                continuation.resume(existingRecents)
            } ?: continuation.resumeWithException(Throwable("File doesn't exist."))
        } ?: continuation.resumeWithException(Throwable("File doesn't exist."))
    }

    /**
     * The reader activity receives the path, the display title and the page to open at from the
     * stored row.
     */
    fun openPdf(recents: Recents){
        val intent = Intent(requireContext(),PDFReaderActivity::class.java)
        intent.putExtra("pdfPath",recents.filePath)
        intent.putExtra("pdfTitle",recents.fileName)
        intent.putExtra("defaultPage",recents.defaultPageNo)
        startActivity(intent)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun onAllPermissionGranted() {
        // Returns early when detached, because the binding, requireContext and the lazy DAO all
        // need an attached fragment.
        if (!isAdded) return
        if (homeActivity != null) {
            binding.progressCircle.visibility = View.VISIBLE

            loadJob = lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    recentsList = recentsDao.allRecentsOpened ?: ArrayList()
                }
                // The adapter is created once and kept across reloads; later calls only replace
                // its items.
                if (recentsAdapter == null) {
                    recentsAdapter = RecentsListAdapter(requireContext())
                    if (recentsAdapter != null && binding.rvRecents.adapter == null) {
                        binding.rvRecents.adapter = recentsAdapter
                    }
                }

                // The processor gets its own copy of the freshly loaded list, so it works on the
                // rows from this load.
                dragSelectionProcessor = DragSelectionProcessor(RecentsSelectionHandler(this@PDFRecentsFragment))
                    .setMediaList(ArrayList(recentsList))
                binding.rvRecents.setMotionEventSplittingEnabled(false)
                // The old touch listener is removed before the new one is added, so each reload
                // leaves exactly one drag listener on the list.
                dragSelectTouchListener?.let { binding.rvRecents.removeOnItemTouchListener(it) }
                dragSelectTouchListener = DragSelectTouchListener().withSelectListener(dragSelectionProcessor)
                dragSelectTouchListener?.let { binding.rvRecents.addOnItemTouchListener(it) }
                recentsAdapter?.listener = this@PDFRecentsFragment
                recentsAdapter?.setItems(recentsList)
                binding.rvRecents.setOnTouchListener(HomeTouchListener(this@PDFRecentsFragment))
                binding.progressCircle.visibility = View.GONE

                // When the list is empty during an active search, the views are left as they are
                // so the search-empty state stays on screen.
                if (recentsList.isNullOrEmpty()) {
                    if (!HomeActivity.isSearchActive){
                        binding.llEmpty.visibility = View.VISIBLE
                        binding.rvRecents.visibility = View.GONE
                        binding.llSearchEmpty.visibility = View.GONE
                    }
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.rvRecents.visibility = View.VISIBLE
                    binding.llSearchEmpty.visibility = View.GONE
                }
                if (recentsDataObserver == null) {
                    recentsDataObserver = RecentsDataObserver(this@PDFRecentsFragment)
                        .also { binding.rvRecents.adapter?.registerAdapterDataObserver(it) }
                }
                Log.e("TAG", "recentsListAdapter: ${recentsAdapter?.itemCount}")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterRecents(newText: String){
        recentsAdapter?.searchText = newText
        val filteredList = recentsList.filter { data ->
            data.fileName.lowercase(Locale.ROOT).contains(newText, true)
        }
        // The filtered items are shown without changing recentsList, so clearing the query brings
        // back the full list.
        recentsAdapter?.setItems(filteredList.toList())
        recentsAdapter?.notifyDataSetChanged()

        if (isAdded) {
            if (filteredList.isNullOrEmpty()) {
                ViewUtils.show(binding.llSearchEmpty)

                if (ViewUtils.isVisible(binding.llSearchEmpty)) {
                    ViewUtils.hide(binding.llEmpty)
                }

                if (newText.isEmpty()){
                    ViewUtils.show(binding.llEmpty)
                    ViewUtils.hide(binding.llSearchEmpty)
                }
            } else {
                ViewUtils.hide(binding.llSearchEmpty)
                ViewUtils.show(binding.rvRecents)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While a search is active the reload is skipped, so the filtered results are not
        // overwritten by the full list.
        if (HomeActivity.isSearchActive) {
            return
        } else {
            // From Android 11 the check is all-files access; below it the check is the storage
            // permissions. Without access nothing loads.
            val permissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                PdfAppUtils.hasStoragePermissions()
            }
            if (permissionsGranted) {
                onAllPermissionGranted()
            }
        }
    }

    /**
     * Scrolls the recents list back to the top when items are inserted.
     */
    private class RecentsDataObserver(private val fragment: PDFRecentsFragment) : RecyclerView.AdapterDataObserver() {
        /**
         * Any insertion moves the list back to position 0, even one appended at the end.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart >= 0){
                val layoutManager = fragment.binding.rvRecents.layoutManager
                layoutManager?.scrollToPosition(0)
            }
        }
    }

    /** HomeActivity's name for selectionListener: it hears of every change of the selection. */
    var recentsListener: SelectionListener?
        get() = selectionListener
        set(value) {
            selectionListener = value
        }

    /**
     * Fills the favourite row of the "more" sheet from the stored row, as RecentsFavoriteJob does:
     * the lookup runs on the calling (IO) thread, the icon and text change on scope.
     */
    private fun BottomSheetMoreBinding.recentsFavoriteJob(recents: Recents, scope: CoroutineScope) {
        // The sheet binding itself is passed in, so the job updates the views of this sheet.
        RecentsFavoriteJob(this@PDFRecentsFragment, recents, scope, this, null).invokeSuspend(Unit)
    }

    companion object {
        /** The name the Java listeners read the companion by. */
        @JvmField
        val companion = this
    }
}
