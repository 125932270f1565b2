/*
 * Shows the favourite PDFs from the recents database in a list, with tap to open, long-press drag
 * selection, a per-file options sheet, search filtering, sorting and deletion. onResume checks
 * storage access and calls onPermissionGranted. That call reads the stored rows, keeps those whose
 * file is non-empty, sorts them pinned-first and keeps favourites, then wires drag selection and
 * fills the adapter on the main thread. recentsList is the shared state that filter, applySort and
 * deleteSelected read and replace. The adapter's selection is reported through selectionListener,
 * and the coroutine jobs are cancelled in onPause and onStop and rebuilt by the next
 * onPermissionGranted.
 */
package app.ui.fragments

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
import app.adapters2.MultiActionClickListener
import app.adapters2.RecentsAdapter
import app.listeners.DeleteLabelClickListener
import listeners.ItemActionListener
import app.listeners.LabelsClickListener
import app.listeners.LabelsOrShareClickListener
import app.listeners.MultiActionClickListener3
import app.listeners.PermissionClickListener
import app.listeners.SelectionListener
import app.pdf.tasks.DialogActionClickListener
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfAppUtils
import app.pdf.util.PdfUtilsKt.getAllPdfFromStorage
import app.pdf.util.ViewUtils.hide
import app.pdf.util.ViewUtils.isVisible
import app.pdf.util.ViewUtils.show
import app.ui.decoration.ItemSpacingDecoration
import app.viewbinding.BottomSheetLabelsBinding
import app.viewbinding.BottomSheetMoreBinding
import app.viewbinding.FragmentPdfFavoriteBinding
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * As the ItemActionListener, it receives the item click, long-press, more-button and back events
 * from the adapter once onPermissionGranted sets adapter.listener to this fragment.
 */
class FavoritesFragment : BaseBindingFragment<FragmentPdfFavoriteBinding>(), ItemActionListener {
    companion object {
        /** The name the Java listeners read the companion by. */
        @JvmField
        val companion = this
    }

    /**
     * Null leaves the dialog-scroll checks inactive, and also blocks opening files, since
     * onItemClick needs isMotionExpanded to be exactly false.
     */
    @JvmField var homeActivity: HomeActivity? = null

    @JvmField var adapter: RecentsAdapter? = null

    /**
     * Built on the first onPermissionGranted; setFavoriteFlag and deleteSelected throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var recentsDao: RecentsDao
    private var dragSelectListener: DragSelectTouchListener? = null

    private var dragSelectionProcessor: DragSelectionProcessor<Recents>? = null

    var selectionListener: SelectionListener? = null
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var bottomSheetMoreBinding: BottomSheetMoreBinding
    @JvmField var bottomSheetSecondary: BottomSheetDialog? = null
    @JvmField var bottomSheetBinding: BottomSheetLabelsBinding? = null
    @JvmField var recents: Recents? = null
    /**
     * Inflated once per fragment instance, so every getBinding call returns the same views.
     */
    private val bindingLazy = lazy {
        FragmentPdfFavoriteBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FragmentPdfFavoriteBinding = bindingLazy.value

    /**
     * Holds the full loaded favourite list; filter searches this list, not the adapter's items, so
     * clearing a query brings every row back.
     */
    @JvmField var recentsList: MutableList<Recents> = ArrayList()
    @JvmField var labelsList: List<Labels> = ArrayList()
    val sharedPrefs: SharedPrefsManager by lazy {
        SharedPrefsManager.newInstance(requireContext())
    }

    /**
     * One job backs both scopes below, so cancelling it stops both, and a cancelled job cannot
     * start new work, which is why onPermissionGranted replaces all three.
     */
    private var uiJob = Job()
    private var mainScope = CoroutineScope(Dispatchers.IO + uiJob)
    private var ioScope = CoroutineScope(Dispatchers.Main + uiJob)

    /**
     * sortBy picks the field (0 name, 1 date added, 2 size) and sortType 0 means ascending; the
     * defaults give newest first.
     */
    private var sortBy = 1
    private var sortType = 1

    private var ioJob = Job()
    private var ioJobScope = CoroutineScope(Dispatchers.IO + ioJob)
    private var ioJobMainScope = CoroutineScope(Dispatchers.Main + ioJob)

    /**
     * Cancelling stops a load in flight, and onResume starts a fresh one.
     */
    override fun onPause() {
        super.onPause()
        ioJob.cancel()
        uiJob.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while a search is active so a reload does not replace the filtered list on
        // screen.
        if (HomeActivity.isSearchActive) return
        // Android 11 and later need all-files access; older versions use the normal storage
        // permissions.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            PdfAppUtils.hasStoragePermissions()
        }
        if (hasPermission) {
            onPermissionGranted()
        }
    }

    override fun onStop() {
        super.onStop()
        ioJob.cancel()
        uiJob.cancel()
    }

    /**
     * Only sets up the list and adapter here; the rows arrive later from onPermissionGranted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding
        b.rvAllPdf.setNestedScrollingEnabled(false)

        b.rvAllPdf.setLayoutManager(LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        })

        b.rvAllPdf.addItemDecoration(ItemSpacingDecoration(requireContext()))
        adapter = RecentsAdapter(requireContext())
        // After any data change while HomeActivity has its dialog flag set, the list scrolls to
        // the top once and the flag is cleared, so later changes leave the position alone.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (homeActivity != null && homeActivity!!.isDialogShowing) {
                    // Posted so the scroll runs after the list lays out the new data.
                    b.rvAllPdf.post { b.rvAllPdf.scrollToPosition(0) }
                    homeActivity!!.isDialogShowing = false
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onChanged()
                if (homeActivity != null && homeActivity!!.isDialogShowing) {
                    b.rvAllPdf.post { b.rvAllPdf.scrollToPosition(0) }
                    homeActivity!!.isDialogShowing = false
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (homeActivity != null && homeActivity!!.isDialogShowing) {
                    b.rvAllPdf.post { b.rvAllPdf.scrollToPosition(0) }
                    homeActivity!!.isDialogShowing = false
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                if (homeActivity != null && homeActivity!!.isDialogShowing) {
                    b.rvAllPdf.post { b.rvAllPdf.scrollToPosition(0) }
                    homeActivity!!.isDialogShowing = false
                }
            }
        })
        adapter?.category = "favorite"

        adapter?.let { b.rvAllPdf.adapter = it }

        // Read here so the first load already uses the stored sort choice.
        sortBy = sharedPrefs.getInt("sortBy", 1)
        sortType = sharedPrefs.getInt("sortType", 1)
    }


    /**
     * Outside selection mode, a tap opens the file, but only when the home motion layout is not
     * expanded. In selection mode, a tap toggles the row. Either way the current selection is
     * reported.
     */
    override fun onItemClick(position: Int, list: List<Recents>) {
        if (adapter?.selectionMode == false) {
            if (homeActivity?.isMotionExpanded == false) {
                try {
                    // Runs on IO because openSelectedPdf checks the file on disk before switching
                    // back to the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        openSelectedPdf(list, position)
                    }
                } catch (ex: Exception) {
                    Toast.makeText(requireContext(), "Error Opening PDF...", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else {
            adapter?.toggleSelection(position)
        }
        adapter?.distinctSelected.let {
            if (it != null) {
                selectionListener?.onSelectionChanged(it)
            }
        }
    }

    /**
     * Starts drag selection at the pressed row and returns true so the press is consumed and no
     * click follows.
     */
    override fun onItemLongClick(position: Int): Boolean {

        dragSelectListener?.startDragSelection(position)
        adapter?.distinctSelected?.let { selectionListener?.onSelectionChanged(it) }
        return true
    }

    /**
     * The first back press clears an active selection; only with nothing selected, or no adapter,
     * does it go to the activity.
     */
    override fun onBackPressedAction() {
        Log.e("TAG", "onBackPressed: ")
        if (adapter != null) {
            if (adapter!!.distinctSelected.isNotEmpty()) {
                adapter!!.clearSelection()
            } else {
                requireActivity().onBackPressed()
            }
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Builds a new sheet on each call and stores it in bottomSheetDialog, replacing the reference
     * to any earlier one.
     */
    override fun onMoreClick(recents: Recents) {
        bottomSheetMoreBinding = BottomSheetMoreBinding.inflate(layoutInflater)
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeColored)
        bottomSheetDialog.setContentView(bottomSheetMoreBinding.rootView)
        this.bottomSheetDialog = bottomSheetDialog

        bottomSheetDialog.show()

        val b1 = bottomSheetMoreBinding
        // The remove-from-recents row is hidden on the favourites screen.
        b1.llRemoveRecent.visibility = View.GONE

        // A separate job for this sheet, not tied to uiJob, so cancelling in onPause does not stop
        // filling the sheet.
        val uiJob2 = Job()
        val x2 = CoroutineScope(Dispatchers.IO + uiJob2)
        val y2 = CoroutineScope(Dispatchers.Main + uiJob2)
        x2.launch {
            populateMoreOptions(recents, y2, b1)
            // The stored row becomes the sheet's file (recents) and sets the favourite and pin
            // rows (FavoritesMenuRefresh).
            FavoritesMenuRefresh(this@FavoritesFragment, recents, y2, b1, null).invokeSuspend(Unit)
        }
        // Each row gets a listener class given this fragment, an integer action code and, for most
        // rows, the tapped item.
        b1.llPinTop.setOnClickListener(DeleteLabelClickListener(this,recents, 2))
        b1.llAddLabel.setOnClickListener(PermissionClickListener(this,  3))
        b1.llShare.setOnClickListener(LabelsOrShareClickListener(recents,this, 1))
        b1.llDelete.setOnClickListener(MultiActionClickListener(this,recents, 5))
        b1.llFavourite.setOnClickListener(DialogActionClickListener(this, recents, 1))
        b1.llRename.setOnClickListener(MultiActionClickListener3(this,recents, 2))
        b1.llDetails.setOnClickListener(LabelsClickListener(this, 1))
    }

    // Fills the "more" sheet with the file's details on the UI scope.
    private fun populateMoreOptions(
        recentsItem: Recents,
        launchScope: CoroutineScope,
        bottomSheetMoreFragmentBinding: BottomSheetMoreBinding
    ) {
        // Views must be touched on the main thread, so onMoreClick passes its Main scope as
        // launchScope.
        launchScope.launch {
            bottomSheetMoreFragmentBinding.apply {
                tvFileName.text = recentsItem.fileName
                // The label follows the row's isFavorite value as passed in.
                tvFavourite.text = if (recentsItem.isFavorite) "Remove Favorite" else "Add to favorite"
            }
        }
    }

    /**
     * Returns early when not attached, because requireContext would throw. The job and scopes are
     * recreated because an earlier onPause or onStop may have cancelled them.
     */
    fun onPermissionGranted() {
        if (!isAdded) return
        uiJob = Job()
        mainScope = CoroutineScope(Dispatchers.IO + uiJob)
        ioScope = CoroutineScope(Dispatchers.Main + uiJob)
        // The spinner stays up until the second main-thread launch below hides it.
        binding.progressCircle.visibility = View.VISIBLE

        mainScope.launch {
            getAllPdfFromStorage(requireContext())
            // The database is built only once per fragment instance; later loads reuse the same
            // DAO.
            if (!::recentsDao.isInitialized) {
                val db = Room.databaseBuilder(requireContext(), RecentsDB::class.java, "recents.db")
                    .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build()
                recentsDao = db.recentsDao()
            }

            recentsList = ArrayList()

            recentsList = recentsDao.getAllPDFs()
            // File.length is 0 for a missing file, so this drops rows whose file is gone or empty.
            recentsList =
                recentsList.filter { File(it.filePath).length() > 0L && File(it.filePath).exists() }.toMutableList()
            // Pinned rows come first, then by field. With sortBy 1 and sortType 1, pinned files
            // are newest first, followed by unpinned files newest first. The favourite filter
            // keeps that order. If sortBy is outside 0 to 2, the list stays unsorted and
            // unfiltered.
            sortComparator()?.let { comparator ->
                recentsList = recentsList.sortedWith(comparator).filter { it.isFavorite }.toMutableList()
            }


            ioScope.launch {
                val b = binding
                // The processor gets a copy, so later reassignments of recentsList do not change
                // what drag selection works on.
                dragSelectionProcessor =
                    DragSelectionProcessor(FavoritesSelectionHandler(this@FavoritesFragment))
                        .setMediaList(ArrayList(recentsList))
                // The old touch listener is removed first so repeated loads do not stack drag
                // listeners on the list.
                dragSelectListener?.let { b.rvAllPdf.removeOnItemTouchListener(it) }
                dragSelectListener = DragSelectTouchListener().withSelectListener(dragSelectionProcessor)
                dragSelectListener?.let {
                    b.rvAllPdf.addOnItemTouchListener(it)
                }
                // Without this, item events from the adapter do not reach this fragment.
                adapter?.listener = this@FavoritesFragment
            }
            ioScope.launch {
                val b = binding
                b.rvAllPdf.setOnTouchListener(TouchDismissListener(this@FavoritesFragment))
                adapter?.setItems(recentsList)
                b.rvAllPdf.apply {
                    setMotionEventSplittingEnabled(false)
                }
                hide(b.progressCircle)
                // Shows the empty-state view instead of the list when no favourite file survives
                // the filters.
                if (recentsList.isEmpty()) {
                    show(b.llEmpty)
                    hide(b.rvAllPdf)
                } else {
                    hide(b.llEmpty)
                    show(b.rvAllPdf)
                }
            }

        }
    }

    /**
     * Called from IO. It checks existence and size there, then switches to Main for startActivity
     * or the toast. list[position] throws if the position is out of range.
     */
    private suspend fun openSelectedPdf(list: List<Recents>, position: Int) {
        val currentRecent = list[position]
        if (File(currentRecent.filePath).exists() && File(currentRecent.filePath).length() > 0L) {
            withContext(Dispatchers.Main) {
                openPdf(currentRecent)
            }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "PDF doesn't exist", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The match ignores case, so "Rep" matches "report.pdf", and an empty query matches every row.
     */
    fun filter(newText: String) {
        adapter?.searchText = newText
        val filteredList = recentsList.filter { row ->
            row.fileName.lowercase().contains(newText, true)
        }
        adapter?.setItems(filteredList)
        adapter?.notifyDataSetChanged()

        // Views are only touched while attached, because binding access needs the fragment's
        // context.
        if (isAdded) {
            // An empty result shows the search-empty view. An empty query with no rows means there
            // are no favourites at all, so the general empty view is shown instead.
            if (filteredList.isEmpty()) {
                show(binding.llSearchEmpty)
                if (isVisible(binding.llSearchEmpty)) {
                    hide(binding.llEmpty)
                }
                if (newText.isEmpty()) {
                    show(binding.llEmpty)
                    hide(binding.llSearchEmpty)
                }
            } else {
                hide(binding.llSearchEmpty)
                hide(binding.llEmpty)
                show(binding.rvAllPdf)
            }
        }
    }

    /**
     * Reloads the stored row by path so the update writes the database copy, sets the flag and
     * returns that row. It throws when recents is null or its path has no stored row.
     */
    suspend fun setFavoriteFlag(
        recents: Recents?, fav: Boolean
    ): Recents {
        return if (recents != null) {
            recentsDao.loadByPath(recents.filePath)?.let {
                it.isFavorite = fav
                recentsDao.updateRecent(it)
                return it
            } ?: throw Throwable("File doesn't exist.")
        } else {
            throw Throwable("File doesn't exist.")
        }
    }

    /**
     * The reader activity receives the path, title and stored page number so it can open at that
     * page.
     */
    fun openPdf(recents: Recents) {
        val intent = Intent(requireContext(), PDFReaderActivity::class.java)
        intent.putExtra("pdfPath", recents.filePath)
        intent.putExtra("pdfTitle", recents.fileName)
        intent.putExtra("defaultPage", recents.defaultPageNo)
        startActivity(intent)
    }


    /**
     * Works on IO. For each file that really gets deleted, it also removes its database row and
     * asks the media scanner to rescan the path. It then reports back on the main thread.
     */
    fun deleteSelected(list: List<Recents>) {
        val deleted = ArrayList<Boolean>()
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                list.forEach {
                    val res = File(it.filePath).delete()
                    Log.e("TAG", "deleted: $res")
                    if (res) {
                        deleted.add(true)
                        recentsDao.loadByPath(it.filePath)?.let { it2 -> recentsDao.deleteRecent(it2) }
                        MediaScannerConnection.scanFile(
                            context, arrayOf(it.filePath), null, null
                        )
                    }
                }
            }
            // deleted only ever holds true, so the size comparison decides. For example, with 3
            // items and 2 deleted, 2 is not 3, so the failure message shows and recentsList is
            // left as it was.
            val allDeleted = deleted.size == list.size && deleted.all { it }
            val res =
                if (allDeleted) {
                    // Uses the stored fileSize and a fresh existence check, which drops the rows
                    // whose files were just deleted.
                    recentsList = recentsList.filter {
                        it.fileSize > 0L && File(it.filePath).exists()
                    }.toMutableList()
                    adapter?.setItems(recentsList)
                    "Files Deleted"
                } else {
                    "Failed to delete some files"
                }
            Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show()
            // HomeActivity is told after either outcome so its overlay and data refresh as well.
            homeActivity?.hideRecentsOverlay()
            homeActivity?.refreshAfterDelete()
            if (recentsList.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Re-reads the sort choice, since it may have changed elsewhere, and re-sorts the current
     * list. An unknown sortBy keeps the present order.
     */
    fun applySort() {
        if (!isAdded) return

        sortBy = sharedPrefs.getInt("sortBy", 1)
        sortType = sharedPrefs.getInt("sortType", 1)

        recentsList = sortComparator()?.let { recentsList.sortedWith(it).toMutableList() } ?: recentsList

        adapter?.setItems(recentsList)

        val b = binding
        // Posted so the scroll to the top runs after the adapter applies the new order.
        b.rvAllPdf.post { b.rvAllPdf.smoothScrollToPosition(0) }
    }

    // Pinned files first, then by the chosen field; sortType 0 is ascending.
    private fun sortComparator(): Comparator<Recents>? {
        // false sorts before true, so pinned rows (mapped to false) come first.
        val pinnedFirst: Comparator<Recents> = compareBy { !it.isPinned }
        val asc = sortType == 0
        return when (sortBy) {
            // thenComparator only orders rows with the same pinned state, so pinning always wins
            // over the chosen field.
            0 -> pinnedFirst.thenComparator { a, b -> if (asc) a compareNames b else b compareNames a }

            1 -> pinnedFirst.thenComparator { a, b ->
                if (asc) compareValues(
                    a.dateAdded, b.dateAdded
                )
                else compareValues(b.dateAdded, a.dateAdded)
            }

            2 -> pinnedFirst.thenComparator { a, b ->
                if (asc) compareValues(
                    a.fileSize, b.fileSize
                )
                else compareValues(b.fileSize, a.fileSize)
            }

            else -> null
        }
    }

    /**
     * Both names are lowercased, so "b.pdf" and "B.pdf" compare as equal and case does not change
     * the order.
     */
    private infix fun Recents.compareNames(other: Recents) =
        compareValues(this.fileName.lowercase(), other.fileName.lowercase())


    /** The running label add or remove of the labels sheet; the next toggle cancels it first. */
    @JvmField
    var scope: Job? = null

    /** setFavoriteFlag under the name the favourite tasks call it by. */
    suspend fun setFavorite(recents: Recents?, favorite: Boolean): Recents = setFavoriteFlag(recents, favorite)

    /** HomeActivity's name for selectionListener: it hears of every change of the selection. */
    var recentsListener: SelectionListener?
        get() = selectionListener
        set(value) {
            // Writes through to selectionListener, so both names always refer to the same single
            // listener.
            selectionListener = value
        }
}
