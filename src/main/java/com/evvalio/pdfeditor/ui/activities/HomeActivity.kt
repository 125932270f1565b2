/*
 * Runs the home screen of a PDF reader: a ViewPager2 holds four pages (recents, all files, tools,
 * favourites) behind a custom tab bar, and one search field filters the three list pages as the
 * user types. List fragments report their selection through onSelectionChanged, which swaps the
 * search bar for a selection bar; hideRecentsOverlay swaps them back and clears the selection in
 * every attached list. Labels, delete, rename, sort and rating dialogs are overlays inside the
 * layout, not separate windows, and onBackPressed closes them one per press in a fixed order. Once
 * nothing is open, Back leaves through an exit dialog with a native ad when a network is present,
 * or through a double press otherwise.
 */
package com.evvalio.pdfeditor.ui.activities

import app.adapters2.LabelAdapter
import app.adapters2.ClickHandler
import app.listeners.AddLabelClickListener
import app.listeners.LabelClickListener
import app.listeners.LabelSheetClickListener
import app.listeners.MoreLabelsClickListener
import app.listeners.RatingOrLabelClickListener
import app.listeners.RatingOrSignatureClickListener
import ads.AdsManager
import ads.ExitAdListener
import ads.NativeAdRenderer
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.listeners.BaseStoragePermissionActivity
import app.listeners.ActivityResultHandler
import app.listeners.ClearTextClickListener
import app.listeners.DialogClickListener4
import app.listeners.HomeClickListener
import app.listeners.HomeMenuClickListener
import app.listeners.OptionsClickListener
import app.listeners.HomeDismissListener
import app.listeners.HomeNavClickListener2
import app.listeners.HomePageChangeListener
import app.listeners.MultiActionClickListener3
import app.listeners.MultiClickListener
import app.listeners.RecentsActionClickListener
import app.listeners.RenameDialogClickListener2
import app.listeners.SearchFocusListener
import app.listeners.SelectionShareClickListener
import app.listeners.SwitchClickListener
import app.listeners.TabOrSelectClickListener
import app.listeners.ToolClickListener
import app.listeners.ViewPagerOrBackClickListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.data.SharedPrefsManager
import com.evvalio.pdfeditor.models.Labels
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import app.viewbinding.ArrowLabelItemBinding
import app.viewbinding.DialogExitBinding
import app.viewbinding.MainEditorBinding
import app.ui.fragments.AllFilesFragment
import app.ui.fragments.PDFRecentsFragment
import app.ui.fragments.FavoritesFragment
import app.ui.fragments.PdfToolsFragment
import app.listeners.SelectionListener
import kotlinx.coroutines.Job
import clicks.ViewClickListener
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PressAnimationListener
import app.pdf.util.PressScaleListener
import utils.dpToPx
import utils.hide
import utils.hideSoftKeyboard
import utils.isViewVisible
import utils.setBottomMargin
import utils.setOnSwipeListener
import utils.show

/**
 * Serves as the SelectionListener for the three list fragments, which is how selection changes
 * there reach the selection bar in this activity.
 */
class HomeActivity : BaseStoragePermissionActivity<MainEditorBinding>(), SelectionListener {

    /**
     * Inflated on first access, so every use in this class shares one binding object.
     */
    override val binding: MainEditorBinding by lazy { MainEditorBinding.inflate(layoutInflater) }

    /**
     * This instance already points back to the activity, but setupHomeListeners replaces it with a
     * new one before the pager is built; the same is done for the all-files and favourites fields
     * below.
     */
    @JvmField
    var recentsFragment: PDFRecentsFragment = PDFRecentsFragment().apply {
        recentsListener = this@HomeActivity
        homeActivity = this@HomeActivity
    }
    @JvmField
    var searchFragment: AllFilesFragment = AllFilesFragment().apply {
        recentsListener = this@HomeActivity
        homeActivity = this@HomeActivity
    }
    @JvmField
    var toolsFragment: PdfToolsFragment = PdfToolsFragment()
    @JvmField
    var favouriteFragment: FavoritesFragment = FavoritesFragment().apply {
        recentsListener = this@HomeActivity
        homeActivity = this@HomeActivity
    }
    /**
     * Null until setupHomeListeners assigns them, so the search filtering calls skip those pages
     * until then; afterwards they refer to the same objects as the fragments handed to the pager.
     */
    var recentsFragmentRef: PDFRecentsFragment? = null
    var searchFragmentRef: AllFilesFragment? = null
    var favouriteFragmentRef: FavoritesFragment? = null
    @JvmField
    var labelsAdapter: LabelAdapter? = null
    @JvmField
    var labelsList: List<Labels> = ArrayList()
    /**
     * The list most recently passed to onSelectionChanged, stored as the same object and not a
     * copy, so clearing it here also empties the list the caller handed in.
     */
    @JvmField
    var recentsList: MutableList<Recents>? = null
    /**
     * True while the selection bar is in place of the search bar; onBackPressed checks it to
     * decide whether Back should close that bar.
     */
    var isRecentsPanelShown = false
    @JvmField
    var isDialogShowing = false
    /**
     * While true, the start of a motion transition leaves the keyboard and search focus alone;
     * every completed transition sets it back to false.
     */
    @JvmField
    var isSearchFocusPending = false

    /**
     * Created on first use, so nothing reads preferences until updateSortUi or onResume needs
     * them.
     */
    val sharedPrefs by lazy { SharedPrefsManager.newInstance(this) }

    /**
     * The Room database is built on the first read of recentsDao, with the index migration
     * registered; every later read returns the same DAO.
     */
    val recentsDao by lazy {
        val db = Room.databaseBuilder(
            this,
            RecentsDB::class.java, "recents.db"
        )
            .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
            .build()
        db.recentsDao()
    }

    /**
     * Registered in onCreate for the local "close.search" action and unregistered in onDestroy. It
     * resets the search bar to its idle look without changing pages.
     */
    val closeSearchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "close.search" -> {
                    // Clearing the text fires the search TextWatcher, which filters every list
                    // page with an empty string and hides the clear icon.
                    binding.edtSearch.text.clear()
                    binding.imgSortBy.visibility = View.VISIBLE
                    binding.llSearch.setBottomMargin(dpToPx(8))
                    binding.edtSearch.clearFocus()
                }
            }
        }
    }

    /**
     * The launcher is registered during construction, which the Activity Result API requires to
     * happen before the activity is started. The picked file goes to ActivityResultHandler.
     */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultHandler(this, 1)::onActivityResult)

    /**
     * True only after a transition completes at R.id.end; onBackPressed then returns the layout to
     * its start state instead of exiting.
     */
    var isMotionExpanded = false
    @JvmField
    var isExitAdShown = false
    /**
     * Keeps hiddenMotionLayout in step with the main motionLayout and blocks touches to the
     * content behind it while it is expanded.
     */
    val motionListener = object : MotionLayout.TransitionListener {

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            // The keyboard is dismissed when a swipe starts, unless a search-focus request has
            // asked to keep it open.
            if (!isSearchFocusPending) {
                binding.edtSearch.hideSoftKeyboard()
                binding.edtSearch.clearFocus()
            }
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            // Mirrors the main transition's progress, for example 0.4, so both layouts move
            // together frame by frame.
            binding.hiddenMotionLayout.progress = progress
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            isMotionExpanded = currentId != R.id.start
            // Snaps the mirrored layout to an exact end value, 0 at start and 1 otherwise, so it
            // does not stop at the last fractional progress.
            binding.hiddenMotionLayout.progress = if (currentId == R.id.start) 0f else 1f
            isMotionExpanded = currentId == R.id.end
            isSearchFocusPending = false

            // flDisabled is shown only in the expanded state, where it covers the content
            // underneath.
            if (isMotionExpanded) {
                binding.flDisabled.visibility = View.VISIBLE
            } else {
                binding.flDisabled.visibility = View.GONE
            }
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    }

    /**
     * Created with the activity and cancelled in onStop.
     */
    var coroutineJob: Job? = Job()
    /**
     * The last text seen by the search TextWatcher; the keyboard search action filters with this
     * value, not by reading the field again.
     */
    var searchText: String = ""

    /**
     * Set back to 0 when Back closes the rating dialog.
     */
    @JvmField
    var backPressCount = 0
    /**
     * Supports the offline double-press exit. The first Back sets it and starts a 2000 ms timer
     * that clears it, so a second Back inside that window calls finishAffinity.
     */
    @JvmField
    var exitPending = false

    // Exit dialog
    @JvmField
    var exitDialog: AlertDialog? = null
    /**
     * Exit-dialog content inflated in onCreate; loadNativeExitAd does nothing while this is null.
     */
    var nativeAdBinding: DialogExitBinding? = null

    /**
     * Opens the labels overlay and routes OK to AddLabelClickListener, which receives the chosen
     * files and the callback that takes the typed label.
     */
    fun showLabelsDialog(
        selectedItems: List<Recents>?,
        labelString: (String) -> Unit
    ) = with(binding) {
        llDialogLabels.visibility = View.VISIBLE

        // Posting lets the focus request run after the overlay has become visible, so the field
        // can take focus.
        edtLabel.post { edtLabel.requestFocus() }

        // setOnClickListener replaces the ClickHandler set on this button in setupHomeListeners,
        // so after this call OK follows the add-label path.
        rlOkLabel.setOnClickListener(AddLabelClickListener(this, this@HomeActivity, labelString, selectedItems))
            // labelString(edtLabel.text.toString()) and llDialogLabels.hide() run in AddLabelClickListener.

        rlCancelRename.setOnClickListener { llDialogLabels.hide() }
    }

    /**
     * Shows the delete overlay. Confirming hides the overlay before invoking the callback.
     */
    fun showDeleteDialog(
        selectedItem: Recents?,
        onDeleteConfirmed: (() -> Unit)?
    ) = with(binding) {
        llDialogDelete.visibility = View.VISIBLE

        // With a null selectedItem no new OK listener is set, so rlOkDelete keeps the listener it
        // had before.
        selectedItem?.let {
            rlOkDelete.setOnClickListener {
                llDialogDelete.hide()
                onDeleteConfirmed?.invoke()
            }
        }

        rlCancelDelete.setOnClickListener {
            llDialogDelete.hide()
        }
    }

    /**
     * Shows the rename overlay with the current file name, without its extension, in the edit
     * field. Validation against allNamesList and the rename itself run in
     * RenameDialogClickListener2.
     */
    fun showRenameDialog(
        selectedItem: Recents?,
        allNamesList: List<Recents>,
        onRenameConfirmed: ((String) -> Unit)?
    ) = with(binding) {
        llDialogRename.visibility = View.VISIBLE
        // With a null selectedItem the field and the OK listener are left as they were; only the
        // cancel handler below is set.
        selectedItem?.let { item ->
            val filePath = item.filePath
            val lastSlash = filePath.lastIndexOf("/")
            val extractFileName = filePath.substring(lastSlash + 1)
            // The path must contain ".pdf" after its last slash, in any letter case.
            // lastIndexOf returns -1 otherwise, and substring(0, -1) throws. For example,
            // "/docs/report.pdf" gives "report".
            val finalName = extractFileName.substring(0, extractFileName.lastIndexOf(".pdf", ignoreCase = true))

            // Prefills the edit box, for example with "report" for "/docs/report.pdf".
            edtRename.setText(finalName)
            rlOkRename.setOnClickListener {
                RenameDialogClickListener2(this, this@HomeActivity, allNamesList, onRenameConfirmed).onClick(it)
            }
        }

        // A touch listener rather than a click listener, so the button's press-scale animation
        // runs before the overlay is hidden.
        rlCancelRename.setOnTouchListener(PressScaleListener(rlCancelRename) { llDialogRename.hide() })
    }

    /**
     * Undoes what onSelectionChanged did: it slides the selection bar up out of view, brings back
     * the back button and search bar, and ends multi-selection in each attached list fragment.
     */
    fun hideRecentsOverlay() {
        with(binding) {
            isRecentsPanelShown = false
            // Moving up by twice the bar's height puts it fully above its own top edge.
            topOptionsMotionLayout.animate()
                .translationY(-topOptionsMotionLayout.height.toFloat() * 2)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(150L)
            // The 150 ms delay matches the bar's slide-out, so the search bar returns only after
            // the selection bar has left.
            Handler(Looper.getMainLooper()).postDelayed({
                imgBack.animate().translationY(0f).setDuration(150L)
                llSearchTop.animate().translationY(0f).setDuration(150L)
            }, 150L)
        }
        recentsList?.clear()

        // Selected items are counted once per file path
        val recentsCount = if (recentsFragment.isAdded) {
            recentsFragment.recentsAdapter?.selected?.distinctBy { it.filePath }?.size ?: 0
        } else 0
        // The counts, taken per distinct file path, only decide zero or nonzero. A fragment is
        // reset if anything is selected or it is still in selection mode with nothing selected;
        // for example, two selected entries with the same path count as 1.
        if (recentsCount > 0 || recentsFragment.recentsAdapter?.selectionMode == true) {
            if (recentsFragment.isAdded) {
                recentsFragment.recentsAdapter?.apply {
                    selected.clear()
                    selectionMode = false
                    notifyDataSetChanged()
                }
                recentsFragment.recentsAdapter?.selectionMode = false
            }
        }

        // All-files and favourites adapters are reset through clearSelection, under the same
        // attached-fragment and count rules as the recents adapter above.
        val allCount = if (searchFragment.isAdded) {
            searchFragment.adapter?.run { selected.distinctBy { it.filePath }.size } ?: 0
        } else 0
        if (allCount > 0 || searchFragment.adapter?.selectionMode == true) {
            if (searchFragment.isAdded) {
                searchFragment.adapter?.clearSelection()
                searchFragment.adapter?.selectionMode = false
            }
        }

        val favouriteCount = if (favouriteFragment.isAdded) {
            favouriteFragment.adapter?.run { selected.distinctBy { it.filePath }.size } ?: 0
        } else 0
        if (favouriteCount > 0 || favouriteFragment.adapter?.selectionMode == true) {
            if (favouriteFragment.isAdded) {
                favouriteFragment.adapter?.clearSelection()
                favouriteFragment.adapter?.selectionMode = false
            }
        }
    }

    /**
     * Syncs the sort button icon and both radio groups with the stored "sortBy" and "sortType"
     * values, each defaulting to 1.
     */
    fun updateSortUi() {
        with(binding) {
            // sortBy 0, 1 and 2 pick name, date and size. Any other value leaves the icon and
            // radio group as they were.
            val getSortBy = sharedPrefs.getInt("sortBy", 1)
            val getSortType = sharedPrefs.getInt("sortType", 1)
            when (getSortBy) {
                0 -> {
                    imgSortBy.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@HomeActivity,
                            R.drawable.ic_sort_by_name
                        )
                    )
                    rgSort.check(R.id.radioName)
                }

                1 -> {
                    imgSortBy.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@HomeActivity,
                            R.drawable.ic_sort_by_date
                        )
                    )
                    rgSort.check(R.id.radioDate)
                }

                2 -> {
                    imgSortBy.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@HomeActivity,
                            R.drawable.ic_sort_by_size
                        )
                    )
                    rgSort.check(R.id.radioSize)
                }
            }
            // sortType 0 checks ascending and 1 checks descending. The defaults 1 and 1 give the
            // date icon with descending checked.
            when (getSortType) {
                0 -> {
                    rgAscDesc.check(R.id.radioAscending)
                    // Only name sort has a direction-specific icon: sortBy 0 with sortType 1 first
                    // sets ic_sort_by_name above, then replaces it here with ic_sort_by_name_desc.
                    if (getSortBy == 0) imgSortBy.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@HomeActivity,
                            R.drawable.ic_sort_by_name
                        )
                    )
                }

                1 -> {
                    rgAscDesc.check(R.id.radioDescending)
                    if (getSortBy == 0) imgSortBy.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@HomeActivity,
                            R.drawable.ic_sort_by_name_desc
                        )
                    )
                }
            }
        }
    }

    /**
     * Highlights the tab for a pager position and clears the others. Positions 0 to 2 fall through
     * to the end, where the favourites tab is cleared.
     */
    fun updateTabs(position: Int) {
        with(binding) {
            when (position) {
                0 -> {
                    flRecents.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_border)
                    imgRecents.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.bg_red_select)
                    txtRecents.show()
                    flAllPDF.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgAllPdf.background = null
                    txtAllPDF.hide()
                    flTools.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgTools.background = null
                    txtTools.hide()
                }

                1 -> {
                    flRecents.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgRecents.background = null
                    txtRecents.hide()
                    flAllPDF.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_border)
                    imgAllPdf.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.bg_red_select)
                    txtAllPDF.show()
                    flTools.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgTools.background = null
                    txtTools.hide()
                }

                2 -> {
                    flRecents.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgRecents.background = null
                    txtRecents.hide()
                    flAllPDF.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgAllPdf.background = null
                    txtAllPDF.hide()
                    flTools.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_border)
                    imgTools.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.bg_red_select)
                    txtTools.show()
                }

                // Favourites clears the other three tabs and returns early so the reset below does
                // not undo its own highlight; any position outside 0 to 3 returns without changing
                // anything.
                3 -> {
                    flRecents.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgRecents.background = null
                    txtRecents.hide()
                    flAllPDF.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgAllPdf.background = null
                    txtAllPDF.hide()
                    flTools.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
                    imgTools.background = null
                    txtTools.hide()
                    flFavourite.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_border)
                    imgFavourite.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.bg_red_select)
                    txtFavourite.show()
                    return
                }

                else -> return
            }
            flFavourite.background = ContextCompat.getDrawable(this@HomeActivity, R.drawable.ic_unpress)
            imgFavourite.background = null
            txtFavourite.hide()
        }
    }

    /**
     * Called by the list fragments whenever their selection changes; a non-empty list shows the
     * selection bar and an empty one closes it.
     */
    override fun onSelectionChanged(recentsList: MutableList<Recents>) {
        with(binding) {
            if (recentsList.isNotEmpty()) {
                // Keeps a reference to the caller's list so hideRecentsOverlay can clear it later.
                this@HomeActivity.recentsList = recentsList
                isRecentsPanelShown = true
                imgBack.animate()
                    .translationY(-imgBack.height.toFloat() * 2)
                    .setDuration(150L)

                llSearchTop.animate()
                    .translationY(-llSearchTop.height.toFloat() * 2)
                    .setDuration(150L)

                // Full opacity is restored here because setupHomeListeners starts the bar at alpha
                // 0.
                topOptionsMotionLayout.alpha = 1.0f
                // The selection bar comes in only after the 150 ms slide-out of the search bar, so
                // the two animations run one after the other.
                Handler(Looper.getMainLooper()).postDelayed({
                    topOptionsMotionLayout.animate().translationY(0f).setDuration(150L)
                }, 150L)

            } else {
                // Clears the stored list before hideRecentsOverlay runs, which clears it again and
                // resets the fragments.
                this@HomeActivity.recentsList?.clear()
                hideRecentsOverlay()
            }
        }
    }

    /**
     * Fills the exit dialog with the native ad layout. The ad request is sent only when a network
     * is present, but the layout is set as the dialog's view either way.
     */
    fun loadNativeExitAd() {
        nativeAdBinding?.apply {
            if (isNetworkAvailable()) {
                val adId = getString(R.string.native_ad_exit_id)
                val frameLayout = adFrame
                val progressBar = pbNative
                AdLoader.Builder(this@HomeActivity, adId)
                    .forNativeAd(NativeAdRenderer(this@HomeActivity, frameLayout))
                    .withAdListener(ExitAdListener(frameLayout, progressBar))
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }
            // Runs whenever nativeAdBinding is set, so offline the dialog still gets the Yes/No
            // layout with no ad loaded.
            exitDialog?.setView(nativeAdBinding?.root)
        }
    }

    /**
     * Uses the application context's ConnectivityManager and reports true when the active network
     * has Wi-Fi, cellular, Ethernet or Bluetooth transport.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, gives false before any transport is
        // checked.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    /**
     * Each press handles only the first match in this order: rating dialog, active search,
     * selection bar, delete, labels, rename and sort overlays, expanded motion layout. Only when
     * none applies does the exit flow run.
     */
    override fun onBackPressed() {
        if (binding.llDialogRating.visibility == View.VISIBLE) {
            binding.llDialogRating.hide()
            // -1 makes setRatingStars fill no star, so the rating dialog opens empty next time.
            setRatingStars(-1)
            backPressCount = 0
        } else {
            // isSearchActive is a companion flag, so it is shared with every other user of
            // HomeActivity.isSearchActive.
            if (isSearchActive) {
                isSearchActive = false
                isSearchFocusPending = false
                binding.edtSearch.text.clear()
                // The sort button and the 8 dp margin come back only on the all-files page (1) and
                // the favourites page (3).
                if (binding.viewPagerHome.currentItem == 1 || binding.viewPagerHome.currentItem == 3) {
                    binding.imgSortBy.show()
                    binding.llSearch.setBottomMargin(dpToPx(8))
                }
                dismissSearchKeyboard()

            } else if (isRecentsPanelShown) {
                hideRecentsOverlay()
            } else if (binding.llDialogDelete.isViewVisible()) {
                binding.llDialogDelete.hide()
            } else if (binding.llDialogLabels.isViewVisible()) {
                binding.llDialogLabels.hide()
                binding.edtLabel.text?.clear()
            } else if (binding.llDialogRename.isViewVisible()) {
                binding.llDialogRename.hide()
                binding.edtRename.text?.clear()
            } else if (binding.llDialogSort.isViewVisible()) {
                binding.llDialogSort.hide()
                // Closing the sort overlay without confirming puts the radio buttons and icon back
                // to the stored values.
                updateSortUi()
            } else if (isMotionExpanded) {
                binding.motionLayout.transitionToStart()
            } else {
                // Applies the same transport test as isNetworkAvailable, written inline.
                var isConnected = false

                val connectivityManager =
                    PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork

                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        isConnected = capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_BLUETOOTH
                        )
                    }
                }
                val finalIsConnected = isConnected

                if (finalIsConnected) {
                    // The dialog is built here only when onCreate did not build one, and this
                    // builder uses a cancelable dialog with a different style. show() is called
                    // only when a dialog already existed.
                    if (exitDialog == null) {
                        exitDialog = AlertDialog.Builder(this, R.style.RoundedCornersDialog)
                            .setCancelable(true)
                            .setOnDismissListener(HomeDismissListener(this))
                            .create()
                    } else {
                        exitDialog?.show()
                    }

                    // Reads, changes and writes back the window attributes so the area behind the
                    // dialog is dimmed to 0.75.
                    val layoutParams = exitDialog?.window?.attributes
                    layoutParams?.dimAmount = 0.75f
                    exitDialog?.window?.attributes = layoutParams

                    // No exit ad is requested while AdsManager reports another ad as showing.
                    if (!AdsManager.isShowing) {
                        loadNativeExitAd()
                    }
                } else {
                    // Example: Back at t=0 shows the snackbar and arms exitPending, and Back again
                    // at t=1.5 s leaves the app. Back at t=2.5 s only shows the snackbar again.
                    if (exitPending) {
                        finishAffinity()
                    } else {
                        exitPending = true
                        Snackbar.make(
                            binding.root, resources.getString(R.string.exit_text),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        Handler(Looper.getMainLooper()).postDelayed(
                            { exitPending = false },
                            2000
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the screen only on a fresh start. When there is saved state, it starts a new
     * HomeActivity and finishes this one, so restored state is never used.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // The receiver is registered only in the fresh-start branch, whereas onDestroy
            // unregisters it in every case.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(closeSearchReceiver, IntentFilter("close.search"))

            with(binding) {
                if (isNetworkAvailable()) {
                    AdsManager.loader.loadBanner(this@HomeActivity, bannerContainer, R.string.banner_id_home)
                }
                // This exit dialog cannot be dismissed by tapping outside; only No, Yes or Back
                // closes it.
                if (exitDialog == null) exitDialog = AlertDialog.Builder(
                    this@HomeActivity,
                    R.style.RoundedCornersDialogExit
                )
                    .setCancelable(false)
                    .setOnDismissListener(HomeDismissListener(this@HomeActivity))
                    .create()
                // Cleared on each fresh start.
                isExitAdShown = false
                val dialogBinding = DialogExitBinding.inflate(layoutInflater)
                nativeAdBinding = dialogBinding
                dialogBinding.btnNo.setOnClickListener { exitDialog?.dismiss() }
                // finishAffinity finishes this activity and every activity below it in the same
                // task.
                dialogBinding.btnYes.setOnClickListener { finishAffinity() }
                // Has to come after nativeAdBinding is assigned on the line above, because the
                // method does nothing while that field is null.
                loadNativeExitAd()

                // Inside with(binding), this refers to the binding, so setupHomeListeners receives
                // the same binding object.
                setupHomeListeners(this)
            }
        } else {
            // The replacement is created without saved state, so it takes the fresh-start branch
            // above.
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * Runs before super.onDestroy so the receiver is removed while the activity is still valid.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeSearchReceiver)
        super.onDestroy()
    }

    /**
     * Wires every control on the home screen, creates the labels adapter and the four pager pages,
     * and attaches the pager. It runs once from onCreate, after the exit dialog is set up.
     */
    private fun setupHomeListeners(binding: MainEditorBinding) {

        // Both swipe callbacks are empty lambdas.
        binding.motionLayout.setOnSwipeListener(this, { }, { })
        binding.imgClear.setOnClickListener { binding.edtSearch.text.clear() }
        binding.motionLayout.addTransitionListener(motionListener)
        // Every callback of this listener is empty.
        binding.hiddenMotionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        binding.imgBack.setOnTouchListener(PressAnimationListener(binding.imgBack) {
            binding.motionLayout.transitionToStart()
        })
        binding.imgCloseSelection.setOnClickListener { hideRecentsOverlay() }
        binding.imgSharePdf.setOnClickListener(SelectionShareClickListener(this))
        binding.imgAddLabel.setOnClickListener(LabelSheetClickListener(this, 0))
        binding.imgAddFavorites.setOnClickListener(HomeMenuClickListener(this, binding, 0))
        binding.imgDeletePdf.setOnClickListener(OptionsClickListener(this, binding, 0))
        // Starts the selection bar invisible and moved up; onSelectionChanged sets alpha to 1 and
        // slides it into place.
        binding.topOptionsMotionLayout.alpha = 0f
        binding.topOptionsMotionLayout.animate()
            .translationY(-binding.topOptionsMotionLayout.height.toFloat() * 2)
            .setDuration(150L)
        binding.llAddMorePdf.setOnClickListener(ToolClickListener(binding, this, 0))
        updateSortUi()
        // Opens the sort overlay only after the press animation has run.
        binding.imgSortBy.setOnTouchListener(PressAnimationListener(binding.imgSortBy) {
            binding.llDialogSort.visibility = View.VISIBLE
        })
        binding.rlCancelSort.setOnClickListener(SwitchClickListener(this, binding, 0))
        binding.llShareApp.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)))
            }
        })
        binding.llRateUs.setOnClickListener(HomeClickListener(this, 0))
        binding.imgClose.setOnClickListener(DialogClickListener4(binding, this, 0))
        binding.rlDone.setOnClickListener(MultiActionClickListener3(binding, this, 0))
        binding.llSettings.setOnClickListener(HomeNavClickListener2(this, 0))
        binding.llCreateNewLabels.setOnClickListener(RatingOrSignatureClickListener(binding, 0))
        binding.rlCancel.setOnClickListener(RatingOrLabelClickListener(this, binding, 0))
        // The adapter exists from here on. onResume gives it its labels and click listener each
        // time the activity resumes.
        labelsAdapter = LabelAdapter(this)
        // This listener stays on OK only until showLabelsDialog replaces it with an
        // AddLabelClickListener.
        binding.rlOkLabel.setOnClickListener(ClickHandler(binding, this, 1))
        binding.llShowMoreLabels.root.setOnClickListener(MoreLabelsClickListener(this, binding.llShowMoreLabels, binding))

        // RecyclerView setup
        binding.rvLabels.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Turning off nested scrolling lets the outer scrolling container scroll the label list
        // together with the rest of the sheet.
        binding.rvLabels.isNestedScrollingEnabled = false
        binding.rvLabels.adapter = labelsAdapter

        // Page indexes match the order of the pages list built below: 0 recents, 1 all files, 2
        // tools, 3 favourites.
        binding.flRecents.setOnClickListener { binding.viewPagerHome.currentItem = 0 }
        binding.flAllPDF.setOnClickListener { binding.viewPagerHome.currentItem = 1 }
        binding.flTools.setOnClickListener { binding.viewPagerHome.currentItem = 2 }
        binding.flFavourite.setOnClickListener { binding.viewPagerHome.currentItem = 3 }

        // Search
        binding.edtSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Typed text sets search as active; clear() (Back, a tab change) must not re-set it.
                if (!s.isNullOrEmpty()) isSearchActive = true
                val text = s.toString()
                searchText = text

                // Toggle clear icon
                if (text.isNotEmpty()) {
                    binding.imgClear.visibility = View.VISIBLE
                } else {
                    binding.imgClear.visibility = View.GONE
                }

                // Filter fragments
                recentsFragmentRef?.filterRecents(text)
                searchFragmentRef?.filterRecents(text)
                favouriteFragmentRef?.filter(text)
            }
        })
        // Focus
        binding.edtSearch.setOnFocusChangeListener(SearchFocusListener(binding))

        // The keyboard shows a search key, and the listener below acts on IME_ACTION_SEARCH only;
        // it returns false for any other action so the system handles it.
        binding.edtSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.edtSearch.maxLines = 1
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSearchActive = true
                hideKeyboard(binding.edtSearch)
                // Uses searchText kept by the TextWatcher, which holds the same text as the field.
                val text = searchText
                if (text.isNotEmpty()) {
                    binding.imgClear.visibility = View.VISIBLE
                } else {
                    binding.imgClear.visibility = View.GONE
                }
                recentsFragmentRef?.filterRecents(text)
                searchFragmentRef?.filterRecents(text)
                favouriteFragmentRef?.filter(text)
                true
            } else {
                false
            }
        }

        binding.imgSearch.setOnClickListener(RecentsActionClickListener(this, binding, 0))

        // Hidden icons
        binding.imgHiddenRecents.setOnTouchListener(PressAnimationListener(binding.imgHiddenRecents) { TabOrSelectClickListener(binding, 0).onClick(binding.imgHiddenRecents) })
        // Each hidden icon plays its press animation and then calls the listener's onClick
        // directly with that icon as the view.
        binding.imgHiddenAllPdf.setOnTouchListener(PressAnimationListener(binding.imgHiddenAllPdf) { ViewPagerOrBackClickListener(binding, 0).onClick(binding.imgHiddenAllPdf) })
        binding.imgHiddenTools.setOnTouchListener(PressAnimationListener(binding.imgHiddenTools) { MultiClickListener(binding, 0).onClick(binding.imgHiddenTools) })
        binding.imgHiddenFavourite.setOnTouchListener(PressAnimationListener(binding.imgHiddenFavourite) { ClearTextClickListener(binding, 0).onClick(binding.imgHiddenFavourite) })

        // Recreate fragments
        recentsFragment = PDFRecentsFragment().apply {
            recentsListener = this@HomeActivity
            homeActivity = this@HomeActivity
        }
        searchFragment = AllFilesFragment().apply {
            recentsListener = this@HomeActivity
            homeActivity = this@HomeActivity
        }
        favouriteFragment = FavoritesFragment().apply {
            recentsListener = this@HomeActivity
            homeActivity = this@HomeActivity
        }
        // From here the Ref fields and the main fields point to the same fragments, so search
        // filtering reaches the pages shown in the pager.
        recentsFragmentRef = recentsFragment
        searchFragmentRef = searchFragment
        favouriteFragmentRef = favouriteFragment
        // Order matters: HomePagerAdapter returns fragments by position, and the tab clicks and
        // updateTabs assume this order.
        val pages =
            listOf<Fragment>(recentsFragment, searchFragment, toolsFragment, favouriteFragment)

        val adapter = HomePagerAdapter(this@HomeActivity, pages)

        // Page 0 has no sort button, and the search bar gets the larger 16 dp bottom margin; Back
        // restores the 8 dp layout on pages 1 and 3.
        binding.imgSortBy.visibility = View.GONE
        binding.llSearch.setBottomMargin(dpToPx(16))

        // ViewPager setup
        binding.viewPagerHome.apply {
            // Keeps up to two pages on each side of the current one alive; with four pages, that
            // means at most one page is outside this limit at any time.
            offscreenPageLimit = 2
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping between pages is turned off, so pages change only through the tab views and
            // code that sets currentItem.
            isUserInputEnabled = false
            this.adapter = adapter
            registerOnPageChangeCallback(HomePageChangeListener(this@HomeActivity, binding))
        }

        // Posted so the tab highlight is applied after the pager has been laid out and currentItem
        // holds its value.
        binding.viewPagerHome.post { updateTabs(binding.viewPagerHome.currentItem) }
    }

    /**
     * Reloads labels from preferences on every resume, so labels added elsewhere show up when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        with(binding) {
            labelsList = sharedPrefs.labels
            // The "show more" row appears only above three labels: 4 labels show it, 3 hide it.
            if (labelsList.size > 3) llShowMoreLabels.root.show()
            else llShowMoreLabels.root.hide()
            labelsAdapter?.apply {
                // A new LabelClickListener is set on every resume, replacing the previous one.
                listener = LabelClickListener(this@HomeActivity, binding)
                setLabels(labelsList)
                Log.e("TAG", "labelsList: ${items.size}")
                notifyDataSetChanged()
            }
        }
    }

    override fun onStorageGranted() {
        Log.e("TAG", "onPermissionGrantedGG: ")
        storageState = 0
    }

    /**
     * Clears the search state the same way Back does, but leaves the sort button and the search
     * bar margin unchanged.
     */
    fun resetSearch() {
        isSearchActive = false
        isSearchFocusPending = false
        binding.edtSearch.text.clear()
        dismissSearchKeyboard()
    }

    fun dismissSearchKeyboard() {
        // Clearing focus first stops the field from asking for the keyboard again once it has been
        // hidden.
        binding.edtSearch.clearFocus()
        hideKeyboard(binding.edtSearch)
    }

    /**
     * Hides the soft keyboard for the window that holds the given view, using its window token
     * with no flags.
     */
    fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * rating is zero-based: all five stars are emptied, then stars 1 to rating+1 are filled. 2
     * fills three stars; -1 gives the empty range 0..-1 and fills none; values above 4 fill all
     * five, because the extra loop values match no branch.
     */
    fun setRatingStars(rating: Int) = with(binding) {
        star1.setImageResource(R.drawable.ic_star_empty)
        star2.setImageResource(R.drawable.ic_star_empty)
        star3.setImageResource(R.drawable.ic_star_empty)
        star4.setImageResource(R.drawable.ic_star_empty)
        star5.setImageResource(R.drawable.ic_star_empty)
        for (i in 0..rating) when (i) {
            0 -> star1.setImageResource(R.drawable.ic_star_filled)
            1 -> star2.setImageResource(R.drawable.ic_star_filled)
            2 -> star3.setImageResource(R.drawable.ic_star_filled)
            3 -> star4.setImageResource(R.drawable.ic_star_filled)
            4 -> star5.setImageResource(R.drawable.ic_star_filled)
        }
    }

    override fun onStop() {
        super.onStop()
        // The job is cancelled here and is not replaced anywhere in this class.
        coroutineJob?.cancel()
    }

    /**
     * Serves the four page fragments created in setupHomeListeners, returning those exact
     * instances by position rather than building new ones.
     */
    inner class HomePagerAdapter(
        fragmentActivity: FragmentActivity,
        var fragments: List<Fragment>
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Fixed at 4 whatever the size of fragments, so the list has to hold at least four entries
         * or createFragment fails with an index error.
         */
        val tabCount = 4

        override fun getItemCount(): Int = tabCount

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /** The tab highlight for a page; the Java page callbacks call it by this name. */
    fun updateTabSelection(position: Int) = updateTabs(position)

    /**
     * Reloads the lists of the three list tabs that are attached, after files were renamed or
     * deleted from one of them.
     */
    fun refreshData() {
        if (recentsFragment.isAdded) recentsFragment.onAllPermissionGranted()
        if (searchFragment.isAdded) searchFragment.onPermissionGranted()
        if (favouriteFragment.isAdded) favouriteFragment.onPermissionGranted()
    }

    /**
     * Same effect as refreshData; kept under this name for callers after a delete.
     */
    fun refreshAfterDelete() = refreshData()

    /**
     * Same effect as refreshData, under another name.
     */
    fun refreshLists() = refreshData()

    /** Ends multi-selection in every tab and closes the selection bar. */
    fun clearSelectionMode() = hideRecentsOverlay()

    companion object {
        // Shared by all HomeActivity instances. It is set by typing or the keyboard search action
        // and cleared by Back and resetSearch; onBackPressed uses it to decide whether Back clears
        // the search first.
        @JvmField
        var isSearchActive = false
        var homeFlag = false

        /**
         * Set while a labels dialog opened from one file's sheet is pending; the label is then
         * given to that file (AddLabelSuspendLambda reads and clears it).
         */
        @JvmField
        var isSearchOpen = false
    }
}
