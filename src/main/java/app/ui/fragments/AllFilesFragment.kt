/*
 * Lists every PDF the app knows about. It merges the stored rows of a Room recents table with the
 * PDFs found on device storage, puts pinned rows first and then applies the saved sort choice, and
 * shows the result in a RecyclerView with drag selection. onResume calls onPermissionGranted once
 * storage access is granted; that load builds the list on IO, then on main wires the touch
 * listeners and hands the list to the adapter, then starts one thumbnail job per row. These jobs
 * are kept by row index in loadingJobs so that search, sort, clicks and view teardown can cancel
 * them. Row actions (open, pin, favourite, delete, the "more" sheet) look rows up by file path
 * through the DAO, then re-sort or reload recentsList. The adapter is created in onViewCreated and
 * must exist before a load posts items to it.
 */
package app.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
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
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.evvalio.pdfeditor.touch_selection.DragSelectTouchListener
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor
import com.evvalio.pdfeditor.ui.activities.HomeActivity
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import app.pdf.util.PdfAppUtils
import app.pdf.util.PdfUtilsKt
import app.pdf.util.DatabaseMigrations
import app.ui.decoration.ItemSpacingDecoration
import app.adapters2.RecentsAdapter
import app.viewbinding.FragmentPdfAllBinding
import app.viewbinding.BottomSheetLabelsBinding
import app.viewbinding.BottomSheetMoreBinding
import listeners.ItemActionListener
import app.listeners.SelectionListener
import app.listeners.HomeMenuClickListener
import app.listeners.MultiActionClickListener
import app.listeners.OptionsClickListener
import app.listeners.ToolClickListener
import imagepicker.ui.MultiClickListener
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As ItemActionListener it receives the adapter's row click, long click, more click and back
 * callbacks, because each load sets adapter.listener to this fragment.
 */
class AllFilesFragment : BaseBindingFragment<FragmentPdfAllBinding>(), ItemActionListener {
    /**
     * Set by the activity through homeActivity and null until then, so every use is null-safe. Its
     * isDialogShowing flag drives the one-off scroll to the top in the adapter observer.
     */
    @JvmField
    var activity: HomeActivity? = null
    var pdfDocument: PdfDocument? = null
    var selectionCallback: SelectionListener? = null
    lateinit var labelsBinding: BottomSheetLabelsBinding

    private var dragSelectListener: DragSelectTouchListener? = null
    lateinit var bottomSheetMoreBinding: BottomSheetMoreBinding

    /**
     * Inflated on the first getBinding call and reused after that; getBinding is the only reader.
     */
    private val bindingLazy = lazy { FragmentPdfAllBinding.inflate(layoutInflater) }
    /**
     * The load in progress. onPermissionGranted starts no new load while this job is active, and
     * onPause and onDestroyView cancel it.
     */
    private var loadJob: Job? = null
    private var loadStartTime: Long = 0
    /**
     * The "more" sheet built by onMoreClick; togglePin dismisses it.
     */
    @JvmField var pinBottomSheet: BottomSheetDialog? = null

    /**
     * Filled after onMoreClick's DAO lookup with the stored row for the tapped path, or with the
     * tapped row itself when no stored row exists.
     */
    @JvmField var selectedRecent: Recents? = null

    /**
     * The full, unfiltered list. Each load and each sort assigns a new list here; filterRecents
     * gives the adapter a filtered copy and leaves this list unchanged.
     */
    @JvmField var recentsList = mutableListOf<Recents>()

    private val prefsLazy = lazy { SharedPrefsManager.newInstance(requireContext()) }

    private var dragSelectProcessor: DragSelectionProcessor<Recents>? = null

    /**
     * sortBy picks the key (0 name, 1 dateAdded, 2 fileSize, any other value leaves the order as
     * it is). sortType 0 sorts ascending and any other value descending. With the defaults of 1
     * and 1 the newest dateAdded comes first.
     */
    private var sortBy = 1
    private var sortType = 1
    @JvmField var adapter: RecentsAdapter? = null

    /**
     * Built on first use by getPdfium, which happens during thumbnail rendering; requireContext
     * means the fragment must be attached at that moment.
     */
    val pdfiumLazy: Lazy<PdfiumCore> = lazy {
        PdfiumCore(this.requireContext())

    }

    /**
     * Slot i holds the thumbnail job for recentsList[i]. A slot is null until a job is launched,
     * and it is refilled with nulls whenever the list is rebuilt so that its size matches the
     * list.
     */
    private var loadingJobs = arrayListOf<Job?>()
    /**
     * minOf(150, 120) gives a width of 120, and the height is 120 * 1.3 = 156 pixels.
     */
    val thumbWidth: Int = minOf(150, 120)
    val thumbHeight: Int = (thumbWidth * 1.3).toInt()
    @JvmField var labelsBottomSheet: BottomSheetDialog? = null
    /**
     * Opens "recents.db" on first use with the index migration registered. The !! throws if the
     * database returns no DAO, and every later access returns the same instance.
     */
    private val recentsDao = lazy<RecentsDao> {
        Room.databaseBuilder(
            requireContext(),
            RecentsDB::class.java, "recents.db"
        ).addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
            .build().recentsDao()!!
    }

    @JvmField var labelsList = mutableListOf<Labels>()

    /**
     * Does nothing unless the fragment is added and no load is active. The load then replaces
     * recentsList and the adapter contents, and in parallel a cleanup removes stored rows whose
     * files are gone.
     */
    public fun onPermissionGranted() {
        if (this.isAdded) {
            if (this.loadJob == null || this.loadJob?.isActive != true) {
                // The copy is taken before the load replaces recentsList, so the cleanup below
                // works on the rows from the previous load.
                val listSnapshot = ArrayList(this.recentsList)
                // Launched on Main. The withContext(IO) block builds the list, and everything
                // after it runs back on the main thread, where views and touch listeners are
                // touched.
                this.loadJob = this.lifecycleScope.launch(Dispatchers.Main) {
                    loadStartTime = System.currentTimeMillis()
                    withContext(Dispatchers.IO) {
                        val devicePdfs = PdfUtilsKt.getAllPdfFromStorage(requireContext())
                        this@AllFilesFragment.recentsList = arrayListOf<Recents>()
                        this@AllFilesFragment.recentsList = getRecentsDao().getAllPDFs()!!.toMutableList()
                        // distinctBy keeps the first row per filePath; two stored rows for /a.pdf
                        // leave only the first one.
                        recentsList = ArrayList(recentsList.distinctBy { it.filePath })
                        val savedPaths = ArrayList(recentsList.map { it.filePath })
                        // Add device PDFs that are not stored yet
                        for (recents in devicePdfs) {
                            // A device PDF whose path has no stored row gets a new row. Its
                            // lastOpened is set to its dateAdded, and its thumbnail path is placed
                            // under filesDir/thumbs.
                            if (!savedPaths.contains(recents.filePath)) {
                                val newRecent = Recents()
                                newRecent.fid = 0
                                newRecent.lastOpened = recents.dateAdded
                                newRecent.filePath = recents.filePath
                                newRecent.fileUri = recents.fileUri
                                newRecent.fileName = recents.fileName
                                newRecent.dateAdded = recents.dateAdded
                                newRecent.fileSize = recents.fileSize
                                newRecent.thumbPath = requireContext().filesDir.absolutePath + "/thumbs/" +
                                        PdfAppUtils.getThumbName(newRecent.fileName) + ".jpg"
                                getRecentsDao().insertRecent(newRecent)
                                // The row is read back by path so the list holds it with its
                                // stored values. If the read returns null, the object built above
                                // is used instead.
                                recentsList.add(getRecentsDao().loadByPath(newRecent.filePath) ?: newRecent)
                            }
                        }
                        // Uses the same keys as sortRecents, but reads the sortBy and sortType
                        // fields as they stand instead of re-reading the prefs.
                        val localComparator: Comparator<Recents>? = when (sortBy) {
                            0 -> {
                                if (sortType == 0) compareBy<Recents> { it.fileName.lowercase(Locale.ROOT) }
                                else compareByDescending<Recents> { it.fileName.lowercase(Locale.ROOT) }
                            }

                            1 -> {
                                if (sortType == 0) compareBy<Recents> { it.dateAdded }
                                else compareByDescending<Recents> { it.dateAdded }
                            }

                            2 -> {
                                if (sortType == 0) compareBy<Recents> { it.fileSize }
                                else compareByDescending<Recents> { it.fileSize }
                            }

                            else -> null
                        }
                        if (localComparator != null) {
                            // Because false sorts before true, pinned rows (where !isPinned is
                            // false) come first. Example: pinned B of size 10 and unpinned A of
                            // size 99, with sortBy 2 descending, give B then A. sortedWith is
                            // stable, so ties keep their incoming order.
                            val mainComparator =
                                compareBy<Recents> { !it.isPinned }            // Pinned items first
                                    .then(localComparator)       // Then sort by user-selected criteria
                            recentsList = recentsList.sortedWith(mainComparator).toMutableList()
                        }
                    }
                    val recyclerView = getBinding().rvAllPdf
                    // The processor receives its own copy of the list, so drag-selection indexes
                    // refer to that snapshot's order.
                    dragSelectProcessor = DragSelectionProcessor<Recents>(
                        AllFilesSelectionHandler(this@AllFilesFragment)
                    ).setMediaList(ArrayList(recentsList))
                    // The previous listener is removed before the new one is added, so repeated
                    // loads don't stack drag listeners on the RecyclerView.
                    dragSelectListener?.let { recyclerView.removeOnItemTouchListener(it) }
                    dragSelectListener = DragSelectTouchListener().withSelectListener(
                        dragSelectProcessor
                    )
                    dragSelectListener?.let { recyclerView.addOnItemTouchListener(it) }
                    recyclerView.setOnTouchListener(AllFilesTouchListener(this@AllFilesFragment))
                    adapter?.listener = this@AllFilesFragment
                    // The row's pin icon unpins the file (AllFilesRecentListener).
                    adapter?.clickListener = AllFilesRecentListener(this@AllFilesFragment)
                    // With splitting off, a multi-touch gesture isn't split between two rows.
                    getBinding().rvAllPdf.setMotionEventSplittingEnabled(false)
                    // The posted block reads recentsList when it runs, one frame later, and not at
                    // the moment of posting.
                    getBinding().rvAllPdf.post {
                        adapter?.setItems(recentsList)
                        adapter?.notifyDataSetChanged()
                    }
                    Log.e("TAG", "timeConsumed: " + (System.currentTimeMillis() - loadStartTime))
                    // Holds one null slot per row, and the loop below then fills slot i with row
                    // i's job so that the cancellers walk the same indexes.
                    loadingJobs = arrayListOf<Job?>()
                    for (rents in recentsList) {
                        loadingJobs.add(null as Job?)
                    }
                    for (index in recentsList.indices) {
                        val recents = recentsList[index]
                        // Existence is checked on main before launching; when the file exists,
                        // loadThumbnail returns at once.
                        val thumbExists = File(recents.thumbPath).exists()
                        loadingJobs[index] = lifecycleScope.launch(Dispatchers.IO) {
                            loadThumbnail(recents, thumbExists, index)
                        }
                    }
                    // The empty state is shown only when no search is active, so search results
                    // keep control of the empty views.
                    if (recentsList.isEmpty()) {
                        if (!HomeActivity.isSearchActive) {
                            getBinding().llEmpty.visibility = View.VISIBLE
                            getBinding().rvAllPdf.visibility = View.GONE
                        }
                    } else {
                        getBinding().llEmpty.visibility = View.GONE
                        getBinding().llSearchEmpty.visibility = View.GONE
                        getBinding().rvAllPdf.visibility = View.VISIBLE
                    }
                }

                // Remove stored entries whose files no longer exist
                val removeMissing = {
                    val paths = listSnapshot.map { it.filePath }
                    val filesNotExisting = paths.filter { !File(it).exists() }.toMutableList()
                    val mutableListOf =
                        listSnapshot.filter { filesNotExisting.contains(it.filePath) }
                            .toMutableList()
                    this@AllFilesFragment.recentsDao.value.deleteAllRecent(mutableListOf.mapNotNull { recentsDao.value.loadByPath(it.filePath) })
                }
                // On the main thread the file checks and deletes go to a new thread. It reads a
                // copy of recentsList taken before this load started, so it checks the rows from
                // the previous load.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // removeMissing re-reads each missing path with loadByPath and deletes the
                    // rows it finds; mapNotNull drops paths that have no stored row. This cleanup
                    // is not ordered against the load's IO block and runs alongside it.
                    Thread { removeMissing() }.start()
                } else {
                    removeMissing()
                }
            } else {
                // A load is already active, so the call is ignored.
                return
            }
        }
    }

    /**
     * Renders page 0 into a 120 x 156 ARGB bitmap and writes it as a JPEG at quality 80 to
     * thumbPath. It then refreshes the row at index on main. Any exception, whether from opening,
     * rendering or writing, is logged and leaves that row without a thumbnail file.
     */
    private suspend fun loadThumbnail(recents: Recents, thumbExists: Boolean, index: Int) {
        if (thumbExists) {
            return
        }
        try {
            val thumbFile = File(recents.thumbPath)
            thumbFile.parentFile?.mkdirs()
            val bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888)
            // If newDocument throws, the descriptor is closed here before the exception is
            // rethrown to the outer catch.
            val descriptor = ParcelFileDescriptor.open(File(recents.filePath), ParcelFileDescriptor.MODE_READ_ONLY)
            val pdfiumCore = getPdfium()
            val document = try {
                pdfiumCore.newDocument(descriptor)
            } catch (e: Exception) {
                descriptor.close()
                throw e
            }
            try {
                pdfiumCore.openPage(document, 0)
                // Pdfium needs the page opened before it can render. The page is drawn from offset
                // 0, 0 at thumbWidth x thumbHeight, so it is stretched to fill the bitmap.
                pdfiumCore.renderPageBitmap(document, bitmap, 0, 0, 0, thumbWidth, thumbHeight)
            } finally {
                // The document is closed even when rendering throws.
                pdfiumCore.closeDocument(document)
            }
            // use closes the stream after compress, including when compress throws.
            FileOutputStream(thumbFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            withContext(Dispatchers.Main) {
                adapter?.notifyItemChanged(index)
            }
        } catch (e: Exception) {
            // Files that can't be rendered keep no thumbnail
            Log.e("TAG", "loadThumbnail: " + e.message)
        }
    }


    /**
     * Matches file names case-insensitively by substring, so an empty text matches every row. When
     * nothing matches and the text isn't empty, the search-empty view is shown; when nothing
     * matches and the text is empty, the general empty view is shown.
     */
    fun filterRecents(newText: String) {
        this.adapter?.searchText = newText
        val filter = this.recentsList.filter {
            val lowerCase = it.fileName.lowercase(Locale.ROOT)
            lowerCase.contains(newText, true)
        }
        // The adapter gets a new filtered list and recentsList is left alone, so clearing the
        // search brings every row back.
        this.adapter?.setItems(filter.toMutableList())
        this.adapter?.notifyDataSetChanged()
        if (this.isAdded) {
            // Every thumbnail job is cancelled and none is relaunched here; rows without a
            // thumbnail wait for the next load.
            for (job in this.loadingJobs) {
                job?.cancel()
            }
            if (filter.isEmpty()) {
                getBinding().llSearchEmpty.setVisibility(View.VISIBLE)
                if (getBinding().llSearchEmpty.visibility == View.VISIBLE) {
                    getBinding().llEmpty.setVisibility(View.GONE)
                }
                if (newText.isEmpty()) {
                    getBinding().llEmpty.setVisibility(View.VISIBLE)
                    getBinding().llSearchEmpty.setVisibility(View.GONE)
                    return
                }
                return
            }
            getBinding().rvAllPdf.setVisibility(View.VISIBLE)
            getBinding().llSearchEmpty.setVisibility(View.GONE)
            getBinding().llEmpty.setVisibility(View.GONE)
        }
    }

    /**
     * Looks the row up by file path. The sheet is dismissed whether or not a row was found.
     */
    public fun togglePin(item: Recents) {
        // One shared Job ties the IO and UI scopes together. These scopes are plain
        // CoroutineScopes, not lifecycleScope, so they aren't cancelled with the fragment.
        val job = Job()
        val ioScope = CoroutineScope(Dispatchers.IO + job)
        val uiScope = CoroutineScope(Dispatchers.Main + job)
        ioScope.launch {
            val load = recentsDao.value.loadByPath(item.filePath)
            if (load != null) {
                uiScope.launch { actionPinToTop(load) }
            }
            // Launched apart from the pin step, so the sheet closes even when no row was found.
            uiScope.launch { dismissPinSheet() }
        }

    }

    /**
     * Flips isPinned on the row it is given, writes the row back on IO, then on main copies the
     * new flag to the recentsList entry with the same path and re-sorts. When given null it only
     * re-sorts.
     */
    private fun actionPinToTop(recents: Recents?) {
        val job = Job()
        val ioScope = CoroutineScope(Dispatchers.IO + job)
        val uiScope = CoroutineScope(Dispatchers.Main + job)
        Log.e("TAG", "actionPinToTop: " + recents?.filePath)
        if (recents != null) {
            ioScope.launch {
                recents.isPinned = !recents.isPinned
                getRecentsDao().updateRecent(recents)
                uiScope.launch {
                    // The listed entry can be a different object from the stored row. The flag is
                    // copied over so that the pinned-first comparator sees the new value.
                    recentsList.find { it.filePath == recents.filePath }?.isPinned = recents.isPinned
                    sortRecents()
                }
            }
        } else {
            uiScope.launch { sortRecents() }
        }
    }

    private fun dismissPinSheet() {
        pinBottomSheet?.dismiss()
    }

    /**
     * Only the list load is cancelled; thumbnail jobs keep running. Because the cancelled job is
     * no longer active, the next onResume starts a fresh load.
     */
    override fun onPause() {
        this.loadJob?.cancel()
        super.onPause()
    }

    /**
     * Skipped while a search is active, so the filtered view isn't replaced. From API 30 the load
     * needs all-files access (isExternalStorageManager); below that it needs
     * PdfAppUtils.hasStoragePermissions.
     */
    override fun onResume() {
        super.onResume()
        if (HomeActivity.isSearchActive) {
            return
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                onPermissionGranted()
            }
        } else {
            if (PdfAppUtils.hasStoragePermissions()) {
                onPermissionGranted()
            }
        }
    }

    /**
     * Stops the thumbnail jobs and the load before the view goes away; a finished thumbnail job
     * would otherwise still post notifyItemChanged to the adapter.
     */
    override fun onDestroyView() {
        for (job in this.loadingJobs) {
            job?.cancel()
        }
        this.loadJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Re-reads the sort choice from prefs, defaulting to 1 and 1, and sorts recentsList in memory
     * without touching the DAO. It then cancels the thumbnail jobs and resets loadingJobs to one
     * null per row, so no thumbnails are relaunched.
     */
    fun sortRecents() {
        if (!this.isAdded) {
            return
        }
        sortBy = prefs().getInt("sortBy", 1)
        sortType = prefs().getInt("sortType", 1)


        val localComparator: Comparator<Recents>? = when (sortBy) {
            0 -> {
                if (sortType == 0) compareBy<Recents> { it.fileName.lowercase(Locale.ROOT) }
                else compareByDescending<Recents> { it.fileName.lowercase(Locale.ROOT) }
            }

            1 -> {
                if (sortType == 0) compareBy<Recents> { it.dateAdded }
                else compareByDescending<Recents> { it.dateAdded }
            }

            2 -> {
                if (sortType == 0) compareBy<Recents> { it.fileSize }
                else compareByDescending<Recents> { it.fileSize }
            }

            else -> null
        }

        if (localComparator != null) {
            val mainComparator =
                compareBy<Recents> { !it.isPinned }            // Pinned items first
                    .then(localComparator)       // Then sort by user-selected criteria

            recentsList = recentsList.sortedWith(mainComparator).toMutableList()
        }
        for (job in this.loadingJobs) {
            job?.cancel()
        }
        this.loadingJobs = arrayListOf<Job?>()
        for (rents in this.recentsList.indices) {
            this.loadingJobs.add(null as Job?)
        }
        // setItems runs now, while notifyDataSetChanged is posted to the RecyclerView's next
        // frame.
        this.adapter?.setItems(this.recentsList)
        getBinding().rvAllPdf.post(object : Runnable {
            override fun run() {
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is set up on a fresh creation or whenever no adapter exists yet.
        if (savedInstanceState == null || this.adapter == null) {
            // A new adapter is created only on this path; the later loads, clicks and filters all
            // go through this field.
            this.adapter = RecentsAdapter(requireContext())
            val b = this.getBinding()
            val recyclerView = b.rvAllPdf
            val linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.setMotionEventSplittingEnabled(false)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.addItemDecoration(ItemSpacingDecoration(this.requireContext()))
            // Whenever the activity has set isDialogShowing, the next data change scrolls the list
            // back to position 0 once and clears the flag.
            this.adapter?.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    if (activity?.isDialogShowing == true) {
                        b.rvAllPdf.post(object : Runnable {
                            override fun run() {
                                b.rvAllPdf.scrollToPosition(0)

                            }
                        })
                        activity?.isDialogShowing = false
                    }
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    // onChanged already handles and clears the flag, so the check below finds it
                    // false unless it was set again in between.
                    onChanged()
                    if (activity?.isDialogShowing == true) {
                        b.rvAllPdf.post { b.rvAllPdf.scrollToPosition(0) }
                        activity?.isDialogShowing = false
                    }
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (activity?.isDialogShowing == true) {
                        b.rvAllPdf.post { b.rvAllPdf.scrollToPosition(0) }
                        activity?.isDialogShowing = false
                    }
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    if (activity?.isDialogShowing == true) {
                        b.rvAllPdf.post { b.rvAllPdf.scrollToPosition(0) }
                        activity?.isDialogShowing = false
                    }
                }
            })
            this.adapter?.let {
                recyclerView.adapter = it
            }
            // Loads the saved sort choice so that the first load, which reads these fields
            // directly, uses it.
            sortBy = prefs().getInt("sortBy", 1)
            sortType = prefs().getInt("sortType", 1)
        }
    }

    /**
     * Outside selection mode, and only when the activity's motion layout isn't expanded, this
     * cancels the thumbnail jobs, records the open on IO and starts the reader on main. In
     * selection mode it toggles the row instead. In both cases the listener hears the new
     * selection whenever an adapter exists.
     */
    override fun onItemClick(position: Int, recentPDFList: List<Recents>) {
        val adapter = this.adapter
        if (adapter != null && !adapter.selectionMode) {
            if (activity?.isMotionExpanded != true) {
                for (job in this.loadingJobs) {
                    job?.cancel()
                }
                try {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val recentItem = recordOpen(recentPDFList, position, true, System.currentTimeMillis())
                        withContext(Dispatchers.Main) {
                            openPdfReader(this@AllFilesFragment, recentItem)
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Error Opening PDF...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            adapter?.toggleSelection(position)
        }
        adapter?.let { selectionCallback?.onSelectionChanged(it.selected()) }
    }


    /**
     * Starts drag selection at the pressed row. Returning true consumes the long press.
     */
    override fun onItemLongClick(position: Int): Boolean {
        dragSelectListener?.startDragSelection(position)
        adapter?.let { selectionCallback?.onSelectionChanged(it.selected()) }
        return true
    }

    /**
     * A back press first clears any selection; only when nothing is selected, or no adapter
     * exists, does it reach the activity.
     */
    override fun onBackPressedAction() {
        if (adapter != null) {
            val selectionCount = adapter!!.selected().size
            if (selectionCount > 0) {
                adapter?.clearSelection()
                return
            } else {
                requireActivity().onBackPressed()
                return
            }
        }
        requireActivity().onBackPressed()
    }

    /**
     * Returns the same binding on every call, inflated once by bindingLazy.
     */
    override fun getBinding(): FragmentPdfAllBinding = bindingLazy.value


    /**
     * Builds a new binding and sheet on each call and replaces both fields. The row click handlers
     * capture the tapped recent; selectedRecent receives the stored row once the IO lookup
     * finishes.
     */
    override fun onMoreClick(recent: Recents) {

        bottomSheetMoreBinding = BottomSheetMoreBinding.inflate(layoutInflater)
        pinBottomSheet = BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogThemeColored
        )
        pinBottomSheet!!.setContentView(bottomSheetMoreBinding.root)
        pinBottomSheet?.show()

        bottomSheetMoreBinding.imgPin.visibility = View.GONE
        // Recents has the remove-recent row; pinning has its own row (llPinTop).
        bottomSheetMoreBinding.llRemoveRecent.visibility = View.GONE

        // These scopes use a fresh Job rather than lifecycleScope, so the lookup isn't tied to the
        // fragment's lifecycle.
        val job = Job()
        val ioScope = CoroutineScope(Dispatchers.IO + job)
        val uiScope = CoroutineScope(Dispatchers.Main + job)
        ioScope.launch {
            val current = getRecentsDao().loadByPath(recent.filePath)
            uiScope.launch { selectedRecent = current ?: recent }
            // The favourite and pin rows follow the stored row (AllMoreClickJob).
            AllMoreClickJob(this@AllFilesFragment, recent, uiScope, bottomSheetMoreBinding, null).invokeSuspend(Unit)
        }

        with(bottomSheetMoreBinding) {
            llRename.setOnClickListener {
                showRenameDialog(recent)
            }
            llDelete.setOnClickListener {
                showDeleteDialog(recent)
            }
            llShare.setOnClickListener {
                app.pdf.tasks.MultiActionClickListener(recent, this@AllFilesFragment, 2).onClick(it)
            }
            llDetails.setOnClickListener {
                ToolClickListener(this@AllFilesFragment, recent, 2).onClick(it)
            }
            llFavourite.setOnClickListener {
                HomeMenuClickListener(this@AllFilesFragment, recent, 2).onClick(it)
            }
            llAddLabel.setOnClickListener {
                showLabelsDialog(recent)
            }
            llRemoveRecent.setOnClickListener {
                togglePin(recent)
            }
            // Pin to top / unpin (the decompiled sheet's pin row).
            llPinTop.setOnClickListener(MultiActionClickListener(this@AllFilesFragment, recent, 2))
        }
    }

    /**
     * Uses bottomSheetMoreBinding, which is lateinit, so this is valid only after onMoreClick has
     * run.
     */
    private fun showRenameDialog(it: Recents) {
        OptionsClickListener(this, it, 3).onClick(bottomSheetMoreBinding.llRename)
    }

    private fun showDeleteDialog(it: Recents) {
        RecentsMenuClickListener(this, it, 0).onClick(bottomSheetMoreBinding.llDelete)
    }

    private fun showLabelsDialog(it: Recents) {
        // The labels sheet of the selected file (selectedRecent, set when this sheet opened).
        MultiClickListener(this, 4).onClick(bottomSheetMoreBinding.llAddLabel)
    }

    /**
     * The DAO calls run synchronously inside suspendCoroutine's block, on the caller's thread.
     * Room rejects main-thread queries unless they are allowed, and the builder here doesn't allow
     * them. A null file, or a path with no stored row, resumes with a Throwable.
     */
    suspend fun setFavorite(currentFile: Recents?, isFavorite: Boolean): Recents =
        suspendCoroutine { continuation ->
            if (currentFile != null) {
                val file = getRecentsDao().loadByPath(currentFile.filePath)
                if (file != null) {
                    file.isFavorite = isFavorite
                    Log.e("TAG", "updted:::   11  " + file.fid)
                    getRecentsDao().updateRecent(file)
                    // The listed row follows, as a pin does, so a later write of it keeps the flag.
                    currentFile.isFavorite = isFavorite
                    continuation.resume(file)
                } else {
                    continuation.resumeWithException(Throwable("File doesn't exist."))
                }
            } else {
                continuation.resumeWithException(Throwable("File doesn't exist."))
            }
        }

    /**
     * An index past the end returns an empty Recents that is not stored. An existing row for the
     * path gets its openCounts increased and its lastOpened set to now, takes its isRecent and
     * isEncrypted values from the call, and is updated. Otherwise a new row built from the listed
     * item is inserted.
     */
    fun recordOpen(
        recentList: List<Recents>,
        index: Int,
        arePdfFilesFetched: Boolean,
        now: Long
    ): Recents {
        if (recentList.size <= index) {
            return Recents()
        }
        val oldItem = recentList[index]
        val newItem = Recents(
            0,
            oldItem.fileName,
            oldItem.filePath,
            oldItem.thumbPath,
            oldItem.fileUri,
            oldItem.dirName,
            0,
            now
        )
        val findThisItem = getRecentsDao().loadByPath(newItem.filePath)
        if (findThisItem != null) {
            findThisItem.openCounts++
            findThisItem.lastOpened = now
            findThisItem.isRecent = arePdfFilesFetched
            findThisItem.isEncrypted = oldItem.isEncrypted
            Log.e("TAG", "updted:::   5  " + findThisItem.fid)
            getRecentsDao().updateRecent(findThisItem)
            return findThisItem
        }

        newItem.isRecent = arePdfFilesFetched
        newItem.isEncrypted = oldItem.isEncrypted
        newItem.lastOpened = System.currentTimeMillis()
        getRecentsDao().insertRecent(newItem)
        return newItem
    }

    /**
     * The reader receives the path, the title and the row's defaultPageNo as the extras pdfPath,
     * pdfTitle and defaultPage.
     */
    public fun openPdfReader(fragment: AllFilesFragment, recentItem: Recents) {
        val recentFile = recentItem.filePath


        val intent = Intent(fragment.requireContext(), PDFReaderActivity::class.java)
        intent.putExtra("pdfPath", recentFile)
        intent.putExtra("pdfTitle", recentItem.fileName)
        intent.putExtra("defaultPage", recentItem.defaultPageNo)
        fragment.startActivity(intent)

    }

    private fun prefs(): SharedPrefsManager {
        return this.prefsLazy.value
    }

    public fun getRecentsDao(): RecentsDao {
        return this.recentsDao.value
    }

    /**
     * The first call constructs PdfiumCore, which needs the fragment to be attached.
     */
    public fun getPdfium(): PdfiumCore {
        return this.pdfiumLazy.value
    }

    /**
     * Deletes each file on IO. Only a file that was actually deleted has its stored row removed
     * and its path passed to the media scanner.
     */
    public fun deleteMultiple(listToDelete: List<Recents>) {
        val localList = mutableListOf<Boolean>()
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                for (recents in listToDelete) {
                    if (File(recents.filePath).delete()) {
                        localList.add(true)
                        getRecentsDao().loadByPath(recents.filePath)?.let { getRecentsDao().deleteRecent(it) }
                        MediaScannerConnection.scanFile(context, arrayOf(recents.filePath), null, null)
                    }
                }
            }
            // localList only ever holds true, so the check compares counts. Example: 3 files with
            // 2 deleted gives 2 != 3, so the failure toast is shown and no reload happens. An
            // empty list gives 0 == 0 and counts as success.
            var allDeleted = localList.size == listToDelete.size && localList.all { it }
            Toast.makeText(
                if (allDeleted) {
                    // Starts a reload on success, unless a load is already active, in which case
                    // onPermissionGranted ignores the call.
                    onPermissionGranted()
                    requireContext()
                } else {
                    requireContext()
                },
                if (allDeleted) "Files Deleted" else "Failed to delete some files",
                Toast.LENGTH_SHORT
            ).show()
            activity?.clearSelectionMode()
            activity?.refreshLists()
            // This check runs right after the reload is launched, so it sees recentsList as it was
            // before that reload finishes.
            if (recentsList.isEmpty()) getBinding().llEmpty.visibility = View.VISIBLE
        }
    }


    /** The sort and label prefs, for the Java labels sheet. */
    fun getPrefs(): SharedPrefsManager = prefs()

    /** The "more" sheet's binding, under the name the favourite and pin tasks use. */
    val moreBinding: BottomSheetMoreBinding
        get() = bottomSheetMoreBinding

    /** HomeActivity's name for activity. */
    var homeActivity: HomeActivity?
        get() = activity
        set(value) {
            activity = value
        }

    /** HomeActivity's name for selectionCallback: it hears of every change of the selection. */
    var recentsListener: SelectionListener?
        get() = selectionCallback
        set(value) {
            selectionCallback = value
        }

    companion object {
        /** The name the Java listeners read the companion by. */
        @JvmField
        val companion = this
    }
}
