/*
 * Lists the stored PDF entries that carry one label, taken from the "label" intent extra, and
 * supports tap to open, long-press drag selection and a selection bar of bulk actions. onCreate
 * calls setupViews, which wires listeners, may request a banner and then calls onStorageGranted;
 * onResume registers refreshReceiver and calls onStorageGranted again. onStorageGranted holds
 * loadMutex while it reads all rows through Room on the IO dispatcher, drops rows whose file is
 * missing or empty, and keeps rows whose label text contains searchLabel. It then builds a fresh
 * adapter and drag-select processor on the main thread. A tap goes through loadOrCreateRecent on
 * IO to update or insert the row, then through openPdf on Main.
 */
package com.evvalio.pdfeditor.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room

import app.adapters2.RecentsAdapter
import ads.AdsManager
import listeners.ItemActionListener
import app.listeners.SelectionListener
import handlers.RecyclerTouchListener
import handlers.SelectionClickListener
import app.listeners.ActionClickListener
import app.listeners.AnimateLabelsRunnable
import app.listeners.BaseStoragePermissionActivity
import app.listeners.DeleteLabelClickListener
import app.listeners.DialogClickListener
import app.listeners.DialogClickListener2
import app.listeners.DialogClickListener3
import app.listeners.HomeClickListener
import app.listeners.LabelSelectionHandler
import app.listeners.LabelsSheetClickListener
import app.listeners.MultiActionClickListener2
import app.listeners.NavigationClickListener
import app.listeners.PermissionClickListener
import app.listeners.RenameDialogClickListener
import app.listeners.ScrollToTopObserver
import app.listeners.ShareClickListener
import app.listeners.ToolbarActionClickListener
import app.listeners.updateThumbsCoroutine
import tasks.ShowSelectionRunnable
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfUtilsKt.fromJson
import utils.handleSystemInsets
import app.pdf.util.ViewUtils.hide
import app.pdf.util.ViewUtils.isVisible
import app.pdf.util.ViewUtils.show
import utils.updateBottomInset
import utils.updateTopInset
import app.viewbinding.BottomSheetLabelsBinding
import app.viewbinding.MainScreenBinding

import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.data.SharedPrefsManager
import com.evvalio.pdfeditor.models.Labels
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.evvalio.pdfeditor.touch_selection.DragSelectTouchListener
import com.evvalio.pdfeditor.touch_selection.DragSelectionProcessor
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Row taps and long presses arrive through ItemActionListener, and selection changes through
 * SelectionListener; onStorageGranted overrides the storage-permission base class member and does
 * the actual loading.
 */
class PDFLabelsActivity :
    BaseStoragePermissionActivity<MainScreenBinding>(),
    ItemActionListener,
    SelectionListener {

    /**
     * The layout is inflated without a parent, and each view is then looked up by id. Every lookup
     * except progressCircle throws NullPointerException naming the resource if the id is missing,
     * so a layout change that drops one of these ids fails on the first access of binding. Because
     * the block is lazy, it runs once, and every later access reuses the same binding and views.
     */
    override val binding: MainScreenBinding by lazy {
        val view = layoutInflater.inflate(
            R.layout.activity_labels_list,
            null, false
        )
        val ad = view.findViewById<FrameLayout>(R.id.bannerContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bannerContainer)
            )
        val deleteLabel = view.findViewById<TextView>(R.id.deleteLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.deleteLabel)
            )
        val edtLabel = view.findViewById<AppCompatEditText>(R.id.edtLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.edtLabel)
            )
        val edtRenameLabel = view.findViewById<AppCompatEditText>(R.id.edtRenameLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.edtRenameLabel)
            )
        val flRename = view.findViewById<FrameLayout>(R.id.flRename)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.flRename)
            )
        val imgAddFavorites = view.findViewById<AppCompatImageView>(R.id.imgAddFavorites)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgAddFavorites)
            )
        val imgAddLabel = view.findViewById<AppCompatImageView>(R.id.imgAddLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgAddLabel)
            )
        val imgBack = view.findViewById<AppCompatImageButton>(R.id.imgBack)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgBack)
            )
        val imgCloseSelection = view.findViewById<AppCompatImageView>(R.id.imgCloseSelection)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgCloseSelection)
            )
        val imgDeletePdf = view.findViewById<AppCompatImageView>(R.id.imgDeletePdf)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgDeletePdf)
            )
        val imgMore = view.findViewById<AppCompatImageButton>(R.id.imgMore)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgMore)
            )
        val imgSharePdf = view.findViewById<AppCompatImageView>(R.id.imgSharePdf)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgSharePdf)
            )
        val llDialogDelete = view.findViewById<RelativeLayout>(R.id.llDialogDelete)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.llDialogDelete)
            )
        val llDialogDeleteLabel = view.findViewById<RelativeLayout>(R.id.llDialogDeleteLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.llDialogDeleteLabel)
            )
        val llDialogLabels = view.findViewById<RelativeLayout>(R.id.llDialogLabels)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.llDialogLabels)
            )
        val llDialogRenameLabel = view.findViewById<RelativeLayout>(R.id.llDialogRenameLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.llDialogRenameLabel)
            )
        val llEmpty = view.findViewById<LinearLayout>(R.id.llEmpty)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.llEmpty)
            )
        val llRename = view.findViewById<LinearLayout>(R.id.llRename)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.llRename)
            )
        // optional view, may be absent in some layout variants
        val progressCircle = view.findViewById<ProgressBar>(R.id.progressCircle)
        val renameLabel = view.findViewById<TextView>(R.id.renameLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.renameLabel)
            )
        val rlCancel = view.findViewById<RelativeLayout>(R.id.rlCancel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlCancel)
            )
        val rlCancelDelete = view.findViewById<RelativeLayout>(R.id.rlCancelDelete)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlCancelDelete)
            )
        val rlCancelDeleteLabel = view.findViewById<RelativeLayout>(R.id.rlCancelDeleteLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlCancelDeleteLabel)
            )
        val rlCancelRenameLabel = view.findViewById<RelativeLayout>(R.id.rlCancelRenameLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlCancelRenameLabel)
            )
        val rlMain = view.findViewById<RelativeLayout>(R.id.rlMain)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlMain)
            )
        val rlOkDelete = view.findViewById<RelativeLayout>(R.id.rlOkDelete)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlOkDelete)
            )
        val rlOkDeleteLabel = view.findViewById<RelativeLayout>(R.id.rlOkDeleteLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlOkDeleteLabel)
            )
        val rlOkLabel = view.findViewById<RelativeLayout>(R.id.rlOkLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlOkLabel)
            )
        val rlOkRenameLabel = view.findViewById<RelativeLayout>(R.id.rlOkRenameLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlOkRenameLabel)
            )
        val rlRoot = view.findViewById<RelativeLayout>(R.id.rlRoot)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlRoot)
            )
        val rlTop = view.findViewById<ConstraintLayout>(R.id.rlTop)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlTop)
            )
        val rvAllPdf = view.findViewById<RecyclerView>(R.id.rvAllPdf)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvAllPdf)
            )
        val topOptionsMotionLayout = view.findViewById<ConstraintLayout>(R.id.topOptionsMotionLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.topOptionsMotionLayout)
            )
        val txtOk = view.findViewById<TextView>(R.id.txtOk)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.txtOk)
            )
        val txtOkDelete = view.findViewById<TextView>(R.id.txtOkDelete)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.txtOkDelete)
            )
        val txtOkDeleteLabel = view.findViewById<TextView>(R.id.txtOkDeleteLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.txtOkDeleteLabel)
            )
        val txtOkRenameLabel = view.findViewById<TextView>(R.id.txtOkRenameLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.txtOkRenameLabel)
            )
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle)
            )

        // The arguments are positional, so their order must match the MainScreenBinding
        // constructor exactly; the first one is the inflated root view, and progressCircle may be
        // null here.
        MainScreenBinding(
            view, ad, deleteLabel,
            edtLabel, edtRenameLabel, flRename,
            imgAddFavorites, imgAddLabel, imgBack,
            imgCloseSelection, imgDeletePdf, imgMore,
            imgSharePdf, llDialogDelete, llDialogDeleteLabel,
            llDialogLabels, llDialogRenameLabel, llEmpty,
            progressCircle, renameLabel,
            rlCancel, rlCancelDelete, rlCancelDeleteLabel,
            rlCancelRenameLabel, rlMain, rlOkDelete,
            rlOkDeleteLabel, rlOkLabel, rlOkRenameLabel,
            rlRoot, rlTop, rvAllPdf,
            topOptionsMotionLayout, txtTitle
        )
    }

    /**
     * Built on first use, which is in setupViews after super.onCreate, so the activity is already
     * usable as a context.
     */
    val prefsManager: SharedPrefsManager by lazy {
        SharedPrefsManager.newInstance(this)
    }

    /**
     * Assigned on the IO dispatcher the first time onStorageGranted runs. loadOrCreateRecent reads
     * it, so calling that method before the first load has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recentsDao: RecentsDao

    /**
     * Replaced three times during each load: first with all rows, then with the rows whose file
     * exists and is non-empty, then with the rows matching searchLabel. The last list is the one
     * handed to the adapter.
     */
    @JvmField var recentsList: MutableList<Recents> = ArrayList()
    @JvmField var labelsList: MutableList<Labels> = ArrayList()

    @JvmField var adapter: RecentsAdapter? = null
    /**
     * Set to this in setupViews. onItemClick and onItemLongClick forward selection changes through
     * it only while it is non-null.
     */
    var activityRef: PDFLabelsActivity? = null
    /**
     * Kept between loads so the next load can remove this listener from the RecyclerView before it
     * adds a new one.
     */
    var dragSelectListener: DragSelectTouchListener? = null
    /**
     * Rebuilt on every load with its own copy of the filtered list, so later reassignments of
     * recentsList do not change what it holds.
     */
    var dragSelectProcessor: DragSelectionProcessor<Recents>? = null

    /**
     * Holds the "label" extra. It is used as a case-sensitive substring filter on each row's raw
     * labelsList text, and it is the footer text whenever the selection bar is hidden.
     */
    @JvmField var searchLabel: String = ""
    @JvmField var bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    @JvmField var optionsDialog: BottomSheetLabelsBinding? = null

    /**
     * Holds the last non-empty selection passed to onSelectionChanged; showSelectionBar puts its
     * size in the footer.
     */
    @JvmField var selectedRecents: MutableList<Recents>? = null

    /**
     * Holds one slot per row of allRecents, at the same index. Only rows whose fileUri equals
     * EncDecPDFActivity.selectedFileUri get a Job; every other slot stays null.
     */
    var thumbJobs: ArrayList<Job?> = ArrayList()

    /**
     * Points at the unfiltered row list read at the start of the last load, and thumbJobs
     * positions refer to this list.
     */
    @JvmField var allRecents: MutableList<Recents> = ArrayList()

    /**
     * Serializes loads. Both onCreate (through setupViews) and onResume start one when the
     * activity opens, so the second load waits until the first has finished its adapter setup
     * instead of interleaving writes to recentsList and the RecyclerView.
     */
    private val loadMutex = Mutex()

    /**
     * On a local "refresh.views" broadcast it reruns the whole of setupViews, which re-wires the
     * click listeners and starts another load under loadMutex.
     */
    val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("refresh.views" == intent!!.action) {
                setupViews()
            }
        }
    }

    companion object {
        const val NO_POSITION = 0

        /**
         * Starts PDFReaderActivity for the row. The reader gets the file path, the display name
         * and the row's defaultPageNo as the page to open, under the extras pdfPath, pdfTitle and
         * defaultPage.
         */
        fun openPdf(activity: PDFLabelsActivity, recents: Recents) {
            val intent = Intent(activity, PDFReaderActivity::class.java)
            intent.putExtra("pdfPath", recents.filePath)
            intent.putExtra("pdfTitle", recents.fileName)
            intent.putExtra("defaultPage", recents.defaultPageNo)
            activity.startActivity(intent)
        }

        /**
         * If position is past the end of the list, it returns a blank Recents without touching the
         * database: for a list of size 3 and position 3, 3 <= 3 holds. Otherwise it looks the file
         * up by path, and then either updates the stored row or inserts a new one, and returns
         * that row. Because it calls recentsDao, it has to run off the main thread. onItemClick
         * calls it on Dispatchers.IO, and so does refreshRecentItem's caller.
         */
        fun loadOrCreateRecent(
            activity: PDFLabelsActivity,
            recentsList: List<Recents>,
            position: Int,
            favorite: Boolean,
            currentTime: Long
        ): Recents {
            if (recentsList.size <= position) {
                return Recents()
            }

            val item = recentsList[position]
            // Copies the file fields of the tapped item into an entry with fid 0 and lastOpened
            // set to currentTime. This entry is stored only when no row already has the same
            // filePath.
            val newEntry = Recents(fid = 0,
                fileName = item.fileName,
                filePath = item.filePath,
                thumbPath = item.thumbPath,
                fileUri = item.fileUri,
                dirName = item.dirName,
                lastOpened = currentTime
            )

            val existing = activity.recentsDao.loadByPath(newEntry.filePath)
            return if (existing != null) {
                // An existing row keeps its own id and counters, so repeat opens accumulate; for
                // example, openCounts 4 becomes 5. The row also takes the new time, the favorite
                // flag and the item's current encryption flag.
                existing.openCounts += 1
                existing.lastOpened = currentTime
                existing.isRecent = favorite
                existing.isEncrypted = item.isEncrypted
                Log.e("TAG", "onAllPermissionGranted: /./.        *******************updted:::   5 ${item.isEncrypted}")
                activity.recentsDao.updateRecent(existing)
                existing
            } else {
                newEntry.apply {
                    this.isRecent = favorite
                    this.isEncrypted = item.isEncrypted
                    // For a new row, lastOpened is read from the clock at this point, which
                    // replaces the currentTime value set when the entry was built.
                    this.lastOpened = System.currentTimeMillis()
                }
                activity.recentsDao.insertRecent(newEntry)
                newEntry
            }
        }

        /** Java name of openPdf, used by OpenRecentContinuation and OpenRecentCallback. */
        @JvmStatic
        fun OnItemClick2(activity: PDFLabelsActivity, recents: Recents) = openPdf(activity, recents)
    }

    /**
     * Called from setupViews and from every onResume, so the list, adapter and RecyclerView
     * listeners are rebuilt on each of those; the DAO is built once.
     */
    override fun onStorageGranted() {
        // The progress bar is shown here and hidden only near the end of the main-thread part of
        // the load, after the adapter has its items.
        binding.progressBar!!.visibility = View.VISIBLE
        // The coroutine starts on Main and takes the lock before anything else, so the database
        // work and the UI rebuild below both run under loadMutex.
        lifecycleScope.launch(Dispatchers.Main) { loadMutex.withLock {
            withContext(Dispatchers.IO) {
                // The database is built only once per activity instance; later loads on resume or
                // on refresh reuse the same DAO.
                if (!this@PDFLabelsActivity::recentsDao.isInitialized) {
                    val builder = Room.databaseBuilder(this@PDFLabelsActivity, RecentsDB::class.java, "recents.db")
                    // Registers the migration that Room applies when the stored database's version
                    // falls in that migration's range.
                    builder.addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
                    recentsDao = builder.build().recentsDao()!!
                }

                recentsList = ArrayList()

                recentsList = recentsDao.getAllPDFs()!!

                Log.e("TAG", "onAllPermissionGranted: /./././/.  ")

                // allRecents shares the same list object here; recentsList is reassigned further
                // down, so allRecents keeps the unfiltered rows.
                allRecents = recentsList
                thumbJobs = ArrayList()
                // one slot per entry, filled for entries whose thumbnail gets refreshed
                for (i in 0 until allRecents.size) {
                    thumbJobs.add(null)
                }

                try {
                    val cur = allRecents.size
                    for (pos in 0 until cur) {
                        val recents = allRecents[pos]
                        // Only the row whose fileUri equals EncDecPDFActivity.selectedFileUri gets
                        // its thumbnail refreshed on this pass.
                        if (EncDecPDFActivity.selectedFileUri == recents.fileUri) {
                            File(recents.thumbPath).exists()
                            // Each refresh is its own coroutine in lifecycleScope, so the load
                            // does not wait for it, and it is cancelled when the activity is
                            // destroyed.
                            thumbJobs[pos] = lifecycleScope.launch(Dispatchers.IO) {
                                updateThumbsCoroutine(recents, this@PDFLabelsActivity, pos)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception while scanning rows is only logged, and the load then goes on
                    // with the second read below.
                    Log.e("TAG", "updateThumbs: " + e.message)
                }

                // The rows are read again after the thumbnail jobs have been launched, and this
                // second read is the one that is filtered and shown.
                recentsList = recentsDao.getAllPDFs()!!

                val tempList: MutableList<Recents> = mutableListOf()
                for (rec in recentsList) {
                    // Keeps only rows whose file exists and is non-empty. File.length() returns 0
                    // for a missing file, so a deleted PDF fails the first test and is dropped.
                    if (File(rec.filePath).length() > 0L && File(rec.filePath).exists()) {
                        tempList.add(rec)
                    }
                }
                recentsList = tempList.toMutableList()

            }

            // This code runs back on Main. A row is kept when its parsed label list is non-empty
            // and its raw label text contains searchLabel case-sensitively. For example, a label
            // of "Tax" also matches a row tagged "Taxes", because the test is on the raw text.
            val filteredList: MutableList<Recents> = mutableListOf()
            for (rec in recentsList) {
                if (fromJson(rec.labelsList).size > 0 && rec.labelsList.contains(searchLabel, false)) {
                    filteredList.add(rec)
                }
            }

            recentsList = filteredList.toMutableList()

            binding.apply {

                recyclerView.setOnTouchListener(RecyclerTouchListener(this, 1))
                recyclerView.isNestedScrollingEnabled = false

                recyclerView.layoutManager = LinearLayoutManager(this@PDFLabelsActivity).apply {
                    orientation = RecyclerView.VERTICAL
                }

                // Each load creates a new adapter in the "labels" category, so any selection held
                // by the previous adapter is dropped.
                adapter = RecentsAdapter(this@PDFLabelsActivity).apply {
                    category = "labels"
                }

                // The processor gets a copy of the filtered list, and LabelSelectionHandler
                // receives this activity to act on drag-selection events.
                dragSelectProcessor = DragSelectionProcessor<Recents>(LabelSelectionHandler(this@PDFLabelsActivity)).setMediaList(ArrayList(recentsList))
                // Turning off motion-event splitting keeps a second finger from starting another
                // row's touch during a drag selection.
                binding.recyclerView.setMotionEventSplittingEnabled(false)
                // The old listener is removed first; without this step every resume or refresh
                // would stack one more drag listener on the RecyclerView.
                dragSelectListener?.let { recyclerView.removeOnItemTouchListener(it) }
                dragSelectListener = DragSelectTouchListener().withSelectListener(dragSelectProcessor)
                if (dragSelectListener != null) {
                    recyclerView.addOnItemTouchListener(dragSelectListener!!)
                }

                if (adapter != null) {
                    recyclerView.adapter = adapter
                }

                if (adapter != null) {
                    adapter!!.listener = this@PDFLabelsActivity
                }

                if (adapter != null) {
                    adapter!!.setItems(recentsList)
                }

                progressBar!!.visibility = View.GONE

                // The empty-state view shows only when no row matched the label.
                if (recentsList.isEmpty()) {
                    linearBody.visibility = View.VISIBLE
                } else {
                    linearBody.visibility = View.GONE
                }

                recyclerView.visibility = View.VISIBLE

                if (recyclerView.adapter != null) {
                    // A ScrollToTopObserver is registered on the adapter created by this load;
                    // earlier observers stay attached to the earlier adapters.
                    recyclerView.adapter!!.registerAdapterDataObserver(ScrollToTopObserver(this@PDFLabelsActivity))
                }
            }
        } }
    }

    /**
     * In selection mode, a tap toggles the row's selection. Otherwise, if inputFrame is hidden,
     * the tap opens the PDF. If inputFrame is visible, the tap only closes it and brings back
     * secondButton. In every case, the selection bar is then shown or hidden to match the
     * adapter's distinct selection.
     */
    override fun onItemClick(position: Int, recentsList: MutableList<Recents>) {
        if (adapter != null && adapter!!.isSelectionMode) {
            adapter!!.toggleSelection(position)
        } else {
            if (binding.inputFrame.visibility != View.VISIBLE) {
                try {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Passing true as favorite sets isRecent on the stored row each time a PDF
                        // is opened from this screen.
                        val recents = loadOrCreateRecent(
                            this@PDFLabelsActivity, recentsList, position, true, System.currentTimeMillis()
                        )
                        // startActivity is called back on Main after the database write has
                        // finished.
                        withContext(Dispatchers.Main) {
                            openPdf(this@PDFLabelsActivity, recents)
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        this@PDFLabelsActivity, "Error Opening PDF...", Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                binding.secondButton.visibility = View.VISIBLE
                binding.inputFrame.visibility = View.GONE
            }
        }
        // With no adapter, the count is treated as 0, so the selection bar is hidden.
        if ((if (adapter != null) adapter!!.getDistinctSelected().size else 0) > 0) {
            showSelectionBar()
        } else {
            hideSelectionBar()
        }
        if (adapter != null) {
            val selectedItems = adapter!!.getDistinctSelected()
            if (activityRef != null) {
                activityRef!!.onSelectionChanged(selectedItems)
            }
        }
    }

    /**
     * Any selection change also closes the input frame. A non-empty selection is stored and the
     * bar is shown. An empty one clears the stored list and hides the bar, and hiding the bar also
     * clears the adapter's selection.
     */
    override fun onSelectionChanged(selectedSet: MutableList<Recents>) {
        binding.secondButton.visibility = View.VISIBLE
        binding.inputFrame.visibility = View.GONE
        if (selectedSet.isNotEmpty()) {
            selectedRecents = selectedSet
            showSelectionBar()
        } else {
            if (selectedRecents != null) {
                selectedRecents!!.clear()
            }
            hideSelectionBar()
        }
    }

    fun onRecentRemoved(recents: Recents?) {
    }

    /**
     * Each press closes one layer, checked in this order: inputFrame (which brings back
     * secondButton), rowOne, rowThree (which clears firstInput), rowTwo, rowFour (which clears
     * secondInput), and then the selection. Only when none of these is open does the press finish
     * the activity.
     */
    override fun onBackPressed() {
        if (isVisible(binding.inputFrame)) {
            hide(binding.inputFrame)
            show(binding.secondButton)
            return
        }
        if (isVisible(binding.rowOne)) {
            hide(binding.rowOne)
            return
        }
        if (isVisible(binding.rowThree)) {
            hide(binding.rowThree)
            val searchText = binding.firstInput.text
            searchText?.clear()
            return
        }
        if (isVisible(binding.rowTwo)) {
            hide(binding.rowTwo)
            return
        }
        if (isVisible(binding.rowFour)) {
            hide(binding.rowFour)
            val searchText = binding.secondInput.text
            searchText?.clear()
            return
        }
        if (adapter != null && adapter!!.isSelectionMode) {
            adapter!!.clearSelection()
            onSelectionChanged(ArrayList())
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /**
     * Runs from onCreate and again for each refresh broadcast, so listeners are re-set and another
     * load is started each time.
     */
    fun setupViews() {
        binding.apply {
            handleSystemInsets(
                cellTen,
                this@PDFLabelsActivity,
                { updateTopInset(cellTen, it) },
                { updateBottomInset(headerFrame, it) }
            )
            // A missing extra gives an empty label.
            val labelExtra = if (intent.hasExtra("label")) {
                intent.getStringExtra("label").toString()
            } else {
                ""
            }
            searchLabel = labelExtra
            footerText.text = labelExtra
            firstButton.setOnClickListener(NavigationClickListener(this@PDFLabelsActivity, 0))

            // the banner is only requested when a network transport is available
            val connectivityManager =
                PDFReaderApp.instance.getSystemService("connectivity") as ConnectivityManager
            // With no active network there are no capabilities, so isConnected is false and no
            // banner is requested.
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = if (activeNetwork != null) {
                connectivityManager.getNetworkCapabilities(activeNetwork)
            } else {
                null
            }
            // Any one of these four transports counts as connected; the code does not check
            // whether the network actually reaches the internet.
            val isConnected = capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            if (isConnected) {
                AdsManager.loader.loadBanner(this@PDFLabelsActivity, headerFrame, R.string.banner_id_details)
            }

            labelsList = prefsManager.labels
            activityRef = this@PDFLabelsActivity
            // Called before loading so the footer shows the label and any earlier adapter
            // selection is cleared.
            hideSelectionBar()
            secondButton.setOnClickListener(MultiActionClickListener2(this, 0))

            cellFive.setOnClickListener(ToolbarActionClickListener(this, 0))

            statusText.setOnClickListener(
                DialogClickListener2(
                    this,
                    this@PDFLabelsActivity,
                    0
                )
            )

            cellNine.setOnClickListener(
                DialogClickListener(
                    this,
                    this@PDFLabelsActivity,
                    0
                )
            )
            cellFour.setOnClickListener(RenameDialogClickListener(this, 0))

            titleText.setOnClickListener(DialogClickListener3(this, 1))

            cellSeven.setOnClickListener(DeleteLabelClickListener(this, this@PDFLabelsActivity, 0))

            binding.cellThree.setOnClickListener(PermissionClickListener(this, 1))

            // Loads the list directly here, and onResume loads it again; loadMutex keeps the two
            // loads in order.
            onStorageGranted()
        }
    }

    /**
     * Together with onCreate, this makes two loads when the activity first opens.
     */
    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, IntentFilter("refresh.views"))
        onStorageGranted()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    /**
     * The footer reads "N Selected", where N is the size of selectedRecents. firstButton and
     * constraintBody slide up by twice their own height over 150 ms; a 48 px button, for example,
     * moves to -96. ShowSelectionRunnable runs after the same 150 ms, so it starts once the slide
     * ends. The icon listeners are set again on every call.
     */
    fun showSelectionBar() {
        binding.footerLayout.isEnabled = true
        binding.footerText.text = "${selectedRecents?.size} Selected"

        binding.firstButton.animate().translationY(-binding.firstButton.height.toFloat() * 2).setDuration(150).start()
        binding.constraintBody.animate().translationY(-binding.constraintBody.height.toFloat() * 2).setDuration(150).start()
        binding.footerLayout.alpha = 1f
        Handler(Looper.getMainLooper()).postDelayed(ShowSelectionRunnable(binding, 1), 150)

        binding.thirdIcon.setOnClickListener(SelectionClickListener(this, 2))
        binding.fifthIcon.setOnClickListener(ShareClickListener(this, 0))
        binding.secondIcon.setOnClickListener(LabelsSheetClickListener(this, 0))
        binding.firstIcon.setOnClickListener(ActionClickListener(this, 0))
        binding.fourthIcon.setOnClickListener(HomeClickListener(this, 1))
    }

    /**
     * The footer goes back to the label and is disabled. The footer animation starts on its own at
     * the next frame, because ViewPropertyAnimator does not need start(). AnimateLabelsRunnable is
     * posted for when the 150 ms slide ends.
     */
    fun hideSelectionBar() {
        binding.footerText.text = searchLabel
        binding.footerLayout.isEnabled = false
        binding.footerLayout.animate().translationY(-binding.footerLayout.height.toFloat() * 2).setInterpolator(
            AccelerateDecelerateInterpolator()
        ).setDuration(150)
        Handler(Looper.getMainLooper()).postDelayed(AnimateLabelsRunnable(binding), 150)
        if (adapter != null) {
            adapter!!.clearSelection()
        }
    }

    /**
     * Drag selection starts at the pressed row, and the current selection is forwarded through
     * activityRef. Returning true reports the long press as handled.
     */
    override fun onItemLongClick(index: Int): Boolean {
        if (dragSelectListener != null) {
            dragSelectListener!!.startDragSelection(index)
        }
        if (adapter != null) {
            val selectedItems = adapter!!.getDistinctSelected()
            if (activityRef != null) {
                activityRef!!.onSelectionChanged(selectedItems)
            }
        }
        return true
    }

    /**
     * Stores the row at position as opened (see loadOrCreateRecent), for updateThumbsCoroutine.
     * Runs Room calls, so it must be called off the main thread.
     */
    fun refreshRecentItem(list: List<Recents>, position: Int, recent: Boolean, time: Long): Recents =
        loadOrCreateRecent(this, list, position, recent, time)
}
