/*
 * Lets the user pick one PDF, or several in multi-select mode, from device storage, and hands the
 * choice back to the caller through the shared companion list resultPdfs with RESULT_OK. onCreate
 * sets up the list, adapter and banner, then calls onAllPermissionGranted. That method scans
 * storage and merges the scanned files into the Room recents table on the IO dispatcher. It then
 * sorts, dedupes and shows the rows on the main thread, and starts one UpdateLocksTask per row.
 * Taps go through onItemClick and selectItem, back clears a selection before it cancels, and
 * onDestroy cancels the load and row jobs.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import app.adapters2.RecentPdfAdapter
import ads.AdsManager
import app.listeners.BaseStoragePermissionActivity
import app.listeners.SnackbarOrBackClickListener
import app.listeners.TabOrSelectClickListener
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.data.SharedPrefsManager
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.evvalio.pdfeditor.touch_selection.DragSelectTouchListener
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor
import com.shockwave.pdfium.PdfiumCore
import app.viewbinding.ActivityPdfSelectorBinding
import app.ui.decoration.ItemSpacingDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SelectionListener
import app.pdf.tasks.PdfSelectionHandler
import app.pdf.tasks.UpdateLocksTask
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfAppUtils
import app.pdf.util.PdfUtilsKt.getAllPdfFromStorage
import java.io.File

class PDFSelectActivity : BaseStoragePermissionActivity<ActivityPdfSelectorBinding>(), SelectionListener {
    override val binding: ActivityPdfSelectorBinding by lazy {
        ActivityPdfSelectorBinding.inflate(
            layoutInflater
        )
    }
    private val prefs: SharedPrefsManager by lazy {
        SharedPrefsManager.newInstance(this)
    }

    /**
     * Rows the adapter shows. The whole list is replaced several times during a load. It is
     * written inside the IO block and read on the main thread only after withContext returns, so
     * the two threads never touch it at once.
     */
    @JvmField var recentsList: MutableList<Recents> = mutableListOf()

    /**
     * Read once from the launching intent, and 0 when the extra is missing. Value 0 returns the
     * first valid tapped file at once. Value 1 is multi-select, with re-selection of earlier picks
     * and an OK button.
     */
    val selectionType by lazy {
        if (intent.hasExtra("selectionType")) {
            intent.getIntExtra("selectionType", 0)
        } else 0
    }

    /**
     * Assigned only inside the IO block of onAllPermissionGranted, so reading it before that point
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recentsDao: RecentsDao

    /**
     * These defaults drive the sort inside the IO block. The values saved in prefs are read only
     * afterwards, on the main thread.
     */
    private var sortBy: Int = 1 // default date (0=Name,1=Date,2=Size)
    private var sortType: Int = 1 // default descending (0=ascending)

    /**
     * Coroutine that runs the whole scan, merge and display pass, kept so onDestroy can cancel it.
     */
    private var loadJob: Job? = null
    @JvmField var adapter: RecentPdfAdapter? = null
    private var dragListener: DragSelectTouchListener? = null
    private var selectionProcessor: DragSelectionProcessor<Recents>? = null

    /**
     * This is a Lazy object, not a delegated property, so callers must read .value, and the
     * PdfiumCore is built on that first read.
     */
    val pdfiumCore = lazy { PdfiumCore(this) }
    /**
     * One slot per row index, so job i runs UpdateLocksTask for recentsList[i].
     */
    private var itemJobs = mutableListOf<kotlinx.coroutines.Job?>()

    companion object {
        // Static result shared with the caller. A single pick replaces it with a new one-element
        // list. In multi mode, rows found in it by contains (which uses Recents equality) are
        // pre-selected on load.
        @JvmField var resultPdfs = arrayListOf<Recents>()

        /** Other names the callers use for resultPdfs. */
        val selectedFiles: ArrayList<Recents> get() = resultPdfs
        val selectedList: ArrayList<Recents> get() = resultPdfs

        /** The companion as a static field, for Java callers that read PDFSelectActivity.companion. */
        @JvmField val companion = this
    }

    /**
     * Loads the picker list. On IO it scans storage, drops entries of size zero, keeps the first
     * entry per filePath, loads the stored recents that still exist, and inserts a row for each
     * new scanned path. Back on the main thread it attaches drag selection, sorts by the saved
     * preferences, dedupes, fills the adapter and restores earlier picks.
     */
    fun onAllPermissionGranted() {
        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val scanned: ArrayList<Recents> =
                    getAllPdfFromStorage(this@PDFSelectActivity) as ArrayList<Recents>
                if (scanned.size < 0) return@withContext

                // Keeps only scanned entries with a positive recorded size.
                val filtered = scanned.filter { it.fileSize > 0L }

                // distinctBy keeps the first entry for each path. For example, two scanned entries
                // for /a.pdf become one, the one that came first.
                val deduped = filtered.distinctBy { it.filePath }
                val mappedList = ArrayList(deduped)

                // Built on the IO dispatcher because Room by default rejects queries on the main
                // thread. The migration lets an older stored schema open without data loss.
                recentsDao = Room.databaseBuilder(this@PDFSelectActivity, RecentsDB::class.java, "recents.db")
                    .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
                    .build().recentsDao()!!

                recentsList = recentsDao.getAllPDFs()!!
                // File.length() returns 0 for a missing file, so the length check alone already
                // drops rows whose file is gone.
                recentsList = ArrayList(recentsList.filter {
                    val file = File(it.filePath)
                    file.length() > 0 && file.exists() == true
                })

                // For each scanned file with no stored row by path, a new Recents is inserted and
                // appended to the list. Its fields come from the scan, lastOpened is now, and the
                // thumbnail path is filesDir/thumbs/<fileName>.jpg.
                mappedList.forEach {
                    val mappedItem = it
                    var entity = recentsDao.loadByPath(mappedItem.filePath)
                    entity ?: run {
                        Recents().run {
                            fid = 0
                            lastOpened = System.currentTimeMillis()
                            filePath = mappedItem.filePath
                            fileUri = mappedItem.fileUri
                            fileName = mappedItem.fileName
                            dateAdded = mappedItem.dateAdded
                            fileSize = mappedItem.fileSize
                            thumbPath = "${filesDir.absolutePath}/thumbs/${mappedItem.fileName}.jpg"

                            recentsDao.insertRecent(this)
                            if (File(filePath).exists())
                                recentsList.add(this)
                        }
                    }
                    // For a path that already has a row, only the loaded object's fileSize is set
                    // here. No DAO call follows it in this loop.
                    entity?.let { it.fileSize = mappedItem.fileSize }

                }
                // Every branch puts pinned rows first, because compareBy on !isPinned orders
                // false, which means pinned, before true. For example, with Name ascending, a
                // pinned "z.pdf" comes before an unpinned "a.pdf".
                recentsList = when (sortBy) {
                    0 -> { // Name
                        if (sortType == 0) {
                            recentsList.sortedWith(
                                compareBy<Recents> { !it.isPinned } // pinned first
                                    .thenBy { it.fileName.lowercase() }
                            )
                        } else {
                            recentsList.sortedWith(
                                compareBy<Recents> { !it.isPinned } // pinned first
                                    .thenByDescending { it.fileName.lowercase() }
                            )
                        }.toMutableList()
                    }
                    // --- DATE (sortBy == 1) ---
                    1 -> {
                        if (sortType == 0) {
                            // older-to-newer (ascending), pinned first
                            recentsList.sortedWith(
                                // pinned first (true before false)
                                compareBy<Recents> { !it.isPinned }
                                    .thenBy { it.dateAdded }
                            )
                        } else {
                            // newer-to-older (descending) — keep pinned first and break ties by dateAdded desc
                            recentsList.sortedWith(
                                compareBy<Recents> { !it.isPinned }
                                    .thenByDescending { it.dateAdded }
                            )
                        }.toMutableList()
                    }
                    // --- SIZE (sortBy == 2) ---
                    2 -> {
                        if (sortType == 0) {
                            // ascending (smallest first) — pinned first
                            recentsList.sortedWith(
                                compareBy<Recents> { !it.isPinned }
                                    .thenBy { it.fileSize }
                            )
                        } else {
                            // descending (largest first) — pinned first
                            recentsList.sortedWith(
                                compareBy<Recents> { !it.isPinned }
                                    .thenByDescending { it.fileSize }
                            )
                        }.toMutableList()
                    }
                    else -> recentsList // fallback, no-op
                }
            }
            // The processor gets a copy of the list, so later reassignments of recentsList do not
            // change it. It is refreshed again after the final dedupe.
            selectionProcessor = DragSelectionProcessor<Recents>(PdfSelectionHandler(this@PDFSelectActivity))
                .setMediaList(ArrayList(recentsList))
            // Long-press drag selection goes through this listener; onItemLongClick starts it at
            // the pressed row.
            dragListener = DragSelectTouchListener().withSelectListener(selectionProcessor)
            dragListener?.let { binding.rvAllPdf.addOnItemTouchListener(it) }
            adapter?.selectionListener = this@PDFSelectActivity

            // Saved sort choices, which default to 1 and 1 (date, newest first). The same
            // pinned-first ordering as above is then applied with them.
            sortBy = prefs.getInt("sortBy", 1)
            sortType = prefs.getInt("sortType", 1)
            recentsList = when (sortBy) {
                0 -> { // Name
                    if (sortType == 0) {
                        recentsList.sortedWith(
                            compareBy<Recents> { !it.isPinned } // pinned first
                                .thenBy { it.fileName.lowercase() }
                        )
                    } else {
                        recentsList.sortedWith(
                            compareBy<Recents> { !it.isPinned } // pinned first
                                .thenByDescending { it.fileName.lowercase() }
                        )
                    }.toMutableList()
                }
                // --- DATE (sortBy == 1) ---
                1 -> {
                    if (sortType == 0) {
                        // older-to-newer (ascending), pinned first
                        recentsList.sortedWith(
                            // pinned first (true before false)
                            compareBy<Recents> { !it.isPinned }
                                .thenBy { it.dateAdded }
                        )
                    } else {
                        // newer-to-older (descending) — keep pinned first and break ties by dateAdded desc
                        recentsList.sortedWith(
                            compareBy<Recents> { !it.isPinned }
                                .thenByDescending { it.dateAdded }
                        )
                    }.toMutableList()
                }
                // --- SIZE (sortBy == 2) ---
                2 -> {
                    if (sortType == 0) {
                        // ascending (smallest first) — pinned first
                        recentsList.sortedWith(
                            compareBy<Recents> { !it.isPinned }
                                .thenBy { it.fileSize }
                        )
                    } else {
                        // descending (largest first) — pinned first
                        recentsList.sortedWith(
                            compareBy<Recents> { !it.isPinned }
                                .thenByDescending { it.fileSize }
                        )
                    }.toMutableList()
                }
                else -> recentsList // fallback, no-op
            }
            adapter?.updatePdfList(recentsList)
            // Turns off the splitting of touch events across child views, so two fingers cannot
            // act on two rows at the same moment.
            binding.rvAllPdf.isMotionEventSplittingEnabled = false
            // Mirrors selectionType. selectItem caps the selection at 10 when this is non-zero.
            adapter?.selectionMode = selectionType

            // Dedupes by path after sorting, so the first row in sorted order wins for each path.
            // The processor and adapter are then given the same final list.
            recentsList = ArrayList(recentsList.distinctBy { it.filePath })
            selectionProcessor?.setMediaList(ArrayList(recentsList))
            adapter?.updatePdfList(recentsList)
            if (recentsList.isEmpty()) {
                binding.llPdfEmpty.visibility = View.VISIBLE
            } else {
                binding.llPdfEmpty.visibility = View.GONE
            }

            // Re-select the PDFs chosen earlier
            if (selectionType == 1) {
                // Marks rows that were picked earlier as selected. It uses indexOf, so it finds
                // the first equal row's index in the final list, and it turns on multiSelect.
                for (recents in recentsList) {
                    if (resultPdfs.contains(recents)) {
                        val localAdapter = adapter
                        localAdapter?.multiSelect = true
                        if (localAdapter != null) {
                            val index = recentsList.indexOf(recents)
                            if (index < localAdapter.itemCount - 1) {
                                localAdapter.selectedItems.add(localAdapter.items[index])
                            }
                            localAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            if (selectionType == 1) {
                // OK shows only when more than one distinct file is selected. For example, 1
                // selected keeps it hidden and 2 shows it.
                if ((adapter?.dedupeSelected()?.size ?: 0) > 1) {
                    binding.btnOk.visibility = View.VISIBLE
                } else {
                    binding.btnOk.visibility = View.GONE
                }
            } else {
                binding.btnOk.visibility = View.GONE
            }

            // Fills the list with null slots first so that index assignment works. Each row then
            // gets its own IO coroutine that runs UpdateLocksTask with its position.
            itemJobs = ArrayList()
            repeat(recentsList.size) { itemJobs.add(null) }
            Log.e("TAG", "updateLocks: ${recentsList.size}")
            for (i in 0 until recentsList.size) {
                val recents = recentsList[i]
                itemJobs[i] = lifecycleScope.launch(
                    Dispatchers.IO,
                    block = UpdateLocksTask(recents, this@PDFSelectActivity, i)
                )
            }
        }
    }

    /**
     * Handles a row tap. With multiSelect off and selectionType 0, a valid file is returned at
     * once, and an invalid one shows a toast. With selectionType 1, a tap while multiSelect is on
     * toggles the row. Afterwards the OK button and the "N Selected" title are refreshed.
     */
    override fun onItemClick(position: Int, pdfList: List<Recents>) {
        val localAdapter = adapter
        if (localAdapter != null && !localAdapter.multiSelect) {
            if (selectionType == 0) {
                // A file is valid only if it exists, its length on disk is positive, and its
                // recorded fileSize is positive. The !! throws if fileSize is null.
                if(File(pdfList[position].filePath).exists() && File(pdfList[position].filePath).length()>0 && (pdfList[position].fileSize)!! > 0L) {
                    // A fresh list stops earlier picks from lingering. The result Intent is empty,
                    // so the caller must read resultPdfs.
                    resultPdfs = arrayListOf()
                    resultPdfs.add(pdfList[position])
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }else{
                    Toast.makeText(this, "File can't be opened.",Toast.LENGTH_SHORT).show()
                }
            }
        } else if (selectionType == 1) {
            selectItem(position)
        } else {
            // Reached when multiSelect is on, or there is no adapter, and selectionType is not 1.
            // It returns the tapped file if it passes the same checks, and shows no toast
            // otherwise.
            val file = File(pdfList[position].filePath)
            if (file.exists() && file.length() > 0 && (pdfList[position].fileSize)!! > 0L) {
                resultPdfs = arrayListOf()
                resultPdfs.add(pdfList[position])
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
        if (selectionType == 1) {
            if((adapter?.dedupeSelected()?.size?:0)>1){
                binding.btnOk.visibility = View.VISIBLE
            }else{
                binding.btnOk.visibility = View.GONE
            }
        } else {
            binding.btnOk.visibility = View.GONE
        }

        // When nothing is selected, the count text is replaced by the default title string.
        binding.txtTitle.text =
            "${adapter?.dedupeSelected()?.size} Selected"
        if (adapter?.dedupeSelected()?.size == 0)
            binding.txtTitle.text =
                getString(R.string.select_pdf)
    }

    /**
     * Always starts drag selection at the pressed row. It reports the long press as consumed only
     * in multi-select mode.
     */
    override fun onItemLongClick(position: Int): Boolean {
        dragListener?.startDragSelection(position)
        if (selectionType == 1) {

            return true
        } else {
            return false
        }
    }

    /**
     * Toggles one row. Adding is refused once 10 rows are selected if selectionMode is non-zero.
     * The row is redrawn either way, and multiSelect stays true only while something is selected,
     * so removing the last pick leaves multi-select mode.
     */
    private fun selectItem(position: Int) {
        adapter?.let { adapter ->
            if (adapter.selectedItems.contains(adapter.items[position])) {
                adapter.selectedItems.remove(adapter.items[position])
            } else {
                if (adapter.selectionMode != 0) {
                    if (adapter.selectedItems.size < 10) {
                        adapter.selectedItems.add(adapter.items[position])
                    }
                } else {
                    adapter.selectedItems.add(adapter.items[position])
                }
            }
            adapter.notifyItemChanged(position)
            adapter.multiSelect = adapter.selectedItems.size > 0
        }
    }

    /**
     * First back press clears any selection and restores the title. A back press with nothing
     * selected finishes with RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (adapter?.multiSelect == true) {
            adapter?.selectedItems?.clear()
            adapter?.multiSelect = false
            adapter?.notifyDataSetChanged()
            binding.txtTitle.text =
                getString(R.string.select_pdf)
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PdfAppUtils.attachTopMarginListener(
            binding.rlMain,
            this,
            { height -> PdfAppUtils.setTopMargin(binding.rlMain, height) },
            { nav -> PdfAppUtils.setBottomMargin(binding.bannerContainer, nav) }
        )
        // Internet here means the active network reports a Wi-Fi, cellular, Ethernet or Bluetooth
        // transport. The banner loads only then.
        val cm = PDFReaderApp.singletonHolder.instance
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = cm.activeNetwork
        val hasInternet = active?.let { network ->
            cm.getNetworkCapabilities(network)?.let { caps ->
                when {
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                    else -> false
                }
            }

        } ?: false
        if (hasInternet)
            AdsManager.loader.loadBanner(this, binding.bannerContainer, R.string.banner_id_details)
        binding.imgBack.setOnClickListener(SnackbarOrBackClickListener(this, 1))
        binding.rvAllPdf.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvAllPdf.addItemDecoration(ItemSpacingDecoration(this))
        // The adapter must exist before the load starts, because the load coroutine reaches it
        // through safe calls and would skip each step if it were null.
        adapter = RecentPdfAdapter(this)
        binding.rvAllPdf.adapter = adapter
        binding.btnOk.setOnClickListener(TabOrSelectClickListener(this, 1))
        // The list is loaded straight from onCreate.
        onAllPermissionGranted()
    }

    /**
     * Cancelling the load and the row jobs stops work that would otherwise still reach the
     * destroyed activity. Coroutine cancellation is cooperative, so a task stops only at its next
     * suspension point.
     */
    override fun onDestroy() {
        super.onDestroy()
        itemJobs.forEach { it?.cancel() }
        loadJob?.cancel()
    }

    /**
     * The list loads once, from onCreate (onAllPermissionGranted), so a return to this screen does
     * not load it again.
     */
    override fun onStorageGranted() {}

    /** The picker's adapter under the name the per-row lock check (UpdateLocksTask) uses. */
    val recentsAdapter: RecentPdfAdapter?
        get() = adapter
}
