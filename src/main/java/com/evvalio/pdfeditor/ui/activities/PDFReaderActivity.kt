/*
 * Shows a PDF in a full-screen reader with a horizontal strip of page thumbnails, a toolbar of
 * tools and view settings, and a page counter that opens a go-to-page dialog. The document comes
 * either as a file path extra, which is turned into a content URI, or as the data of a VIEW
 * intent. loadPdf first probes it with Pdfium to learn whether it needs a password, asks for one
 * if so, and then hands it to PdfLoadThread. When the viewer reports loadComplete, the activity
 * opens a second Pdfium handle with the same password and renders thumbnails from it in groups of
 * 50 pages on an IO coroutine. Page changes keep the counter, the selected thumbnail and the
 * stored recents entry in step, and onDestroy waits for thumbnail rendering to finish before
 * closing that handle.
 */
package com.evvalio.pdfeditor.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.room.Room
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.google.android.material.snackbar.Snackbar
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.adapters.thumbs.PdfSplitRecyclerItem
import com.evvalio.pdfeditor.adapters.thumbs.ThumbPdfAdapter
import com.evvalio.pdfeditor.adapters.thumbs.paging.Page
import com.evvalio.pdfeditor.data.SharedPrefsManager
import com.evvalio.pdfeditor.data.SwipeType
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.io.IOException
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.AdsManager
import app.listeners.SwitchClickListener
import app.listeners.BasePermissionActivity
import app.listeners.EncryptPdfClickListener
import app.listeners.fileUriCoroutine
import app.listeners.DialogActionClickListener
import app.listeners.OptionsClickListener
import app.listeners.OpenDrawAnnotationClickListener
import app.listeners.PdfLoadThread
import app.listeners.PdfReaderResultListener
import app.listeners.ToolClickListener
import app.listeners.ReaderRefreshRunnable
import app.listeners.SnackbarOrBackClickListener
import app.listeners.HomeMenuClickListener
import app.listeners.SystemUiVisibilityListener
import app.listeners.DialogClickListener4
import app.listeners.DeferredUpdateRunnable
import app.viewbinding.ActivityPdfReaderBinding
import app.viewbinding.DialogEncryptedBinding
import app.viewbinding.GotoPageDialogBinding
import com.evvalio.pdfeditor.ui.activities.ThumbnailScrollListener
import snap.OnSnapListener
import snap.SnapScrollListener
import app.pdf.util.DatabaseMigrations
import app.pdf.util.IntRangeInputFilter
import app.pdf.util.PressAnimationListener
import utils.attachInsetListener
import utils.setBottomMargin
import utils.setTopMargin
import app.pdf.util.PdfUtilsKt.showOpenWebPageDialog

/**
 * Registers as the viewer's load, page-change, page-error, link and tap callback, so most state
 * changes below are driven by PDFView events rather than by direct calls.
 */
class PDFReaderActivity : BasePermissionActivity<ActivityPdfReaderBinding>(),
    OnLoadCompleteListener,
    OnPageChangeListener,
    OnPageErrorListener,
    LinkHandler,
    OnTapListener {
    private val viewBinding by lazy { ActivityPdfReaderBinding.inflate(layoutInflater) }

    /**
     * Assigned in onCreate before any page change can happen, because onPageChanged writes through
     * it.
     */
    lateinit var recentsDao: RecentsDao
    /**
     * The encryption probe started by loadPdf; it is cancelled on back and when loadComplete finds
     * the activity finishing.
     */
    var loadJob: Job? = null
    /**
     * Mirrors the swipeType preference, whose stored Boolean maps through SwipeType.fromValue; the
     * swipe button flips it.
     */
    @JvmField var swipeType: SwipeType = SwipeType.VERTICAL
    @JvmField var nightMode = false

    /**
     * Starts from the "defaultPage" extra and then tracks the page last shown, which onPageChanged
     * writes into the recents entry.
     */
    @JvmField var defaultPage = 0
    /**
     * Holds eight entries in a fixed order after loadComplete: title, author, subject, keywords,
     * creator, producer, creation date and modification date. The two dates are passed through
     * formatPdfDate.
     */
    val documentMetadata = ArrayList<String>()
    /**
     * The night-mode and swipe buttons do nothing while this is null, because both wrap their work
     * in pdfViewState?.let.
     */
    @JvmField var pdfViewState: PDFView.Configurator? = null
    @JvmField val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PdfReaderResultListener(this))
    var snackbarPending = false
    var intentLoadJob: Job? = null
    /**
     * Keeps the password last passed to loadPdf, so loadComplete can open the thumbnail handle
     * with the same credentials the viewer used.
     */
    @JvmField var password = ""
    /**
     * Back presses are ignored until this becomes true.
     */
    @JvmField var readyToExit = false
    /**
     * A Pdfium handle used only for thumbnails, apart from the viewer's own document. onDestroy
     * nulls it before closing it asynchronously.
     */
    var pdfDocument: PdfDocument? = null

    val prefs: SharedPrefsManager by lazy { SharedPrefsManager.newInstance(this) }

    val pdfium: PdfiumCore by lazy { PdfiumCore(this) }

    var pageJob: Job? = null

    /**
     * Grows one group of up to 50 thumbnails at a time. requestPage takes the first page to render
     * from its size, so items must only ever be appended here, in page order.
     */
    val thumbnailItems = ArrayList<PdfSplitRecyclerItem>()
    lateinit var thumbnailsAdapter: ThumbPdfAdapter
    var currentPageData: Page<PdfSplitRecyclerItem>? = null
    /**
     * Both counts are set in loadComplete. For 120 pages, pageGroupCount is ceil(120 / 50) = 3.
     */
    var pageCount = 0
    var pageGroupCount = 0
    /**
     * The index of the thumbnail group last requested, not a document page.
     */
    var currentPageIndex = 0
    /**
     * Set to true when a group is requested and back to false once its items reach the adapter.
     */
    var pageLoading = false

    val snapHelper by lazy { LinearSnapHelper() }
    var gotoDialog: AlertDialog? = null
    /**
     * Null when the activity was opened through a VIEW intent instead of with a path extra.
     */
    @JvmField var pdfPath: String? = ""
    @JvmField var pdfUri: Uri? = null
    /**
     * Together with controlsVisible, this drives the two-state toggle in onTap.
     */
    @JvmField var systemUiToggle = true
    @JvmField var controlsVisible = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is 0 when it is absent, which is the first page.
        defaultPage = intent.getIntExtra("defaultPage", 0)
        // The recents database needs RECENTS_INDEX_MIGRATION. onPageChanged uses this DAO off the
        // main thread.
        recentsDao =
            Room.databaseBuilder(this, RecentsDB::class.java, "recents.db").addMigrations(
                DatabaseMigrations.RECENTS_INDEX_MIGRATION
            ).build().recentsDao()!!
        nightMode = prefs.getBoolean("nightMode", false)

        thumbnailsAdapter = ThumbPdfAdapter(this, thumbnailItems)

        // The preference holds a Boolean, and SwipeType.fromValue turns it into the enum, with
        // VERTICAL as the default when nothing is stored.
        swipeType = SwipeType.fromValue(prefs.getBoolean("swipeType", SwipeType.VERTICAL.value))
        val sBinding = viewBinding
        // The button icon shows the current mode. Any other enum value leaves the icon from the
        // layout in place.
        when (swipeType) {
            SwipeType.VERTICAL -> {
                sBinding.imgSwipeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_swipe_vertical
                    )
                )
            }

            SwipeType.HORIZONTAL -> {
                sBinding.imgSwipeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_swipe_horizontal
                    )
                )
            }

            else -> {}
        }

        // The night-mode icon reflects the stored preference here. The viewer's own colours are
        // set when it is configured.
        if (nightMode) {
            sBinding.imgNightMode.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_night_mode
                )
            )
        } else {
            sBinding.imgNightMode.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_light_mode
                )
            )
        }
        pdfPath = intent.getStringExtra("pdfPath")
        // A path extra takes priority over intent data. The file is wrapped in a FileProvider URI
        // because loadPdf and loadComplete read the document through contentResolver.
        if (pdfPath != null) {
            try {
                val uri = FileProvider.getUriForFile(
                    this, "$packageName.provider", File(
                        pdfPath!!
                    )
                )
                pdfUri = uri
                loadPdf(uri)

            } catch (e: Exception) {
                // If the path cannot be mapped by the "$packageName.provider" authority, the
                // reader closes and shows a toast.
                finish()
                Toast.makeText(this, "Error Opening PDF...", Toast.LENGTH_SHORT).show()

            }
        } else {
            val action = intent.action
            // For a VIEW intent, fileUriCoroutine is given the intent's URI on a main-thread
            // coroutine kept in intentLoadJob, so back and loadComplete can cancel it.
            if (Intent.ACTION_VIEW == action) {
                val data = intent.data
                Log.e("TAG", "handleIntent: $data")
                if (data != null) {
                    try {
                        intentLoadJob = lifecycleScope.launch(Dispatchers.Main) {
                            fileUriCoroutine(this@PDFReaderActivity, data)
                        }
                    } catch (e: Exception) {
                        Log.e("TAG", "handleIntentExc: ${e.message}")
                    }
                }
            } else if (Intent.ACTION_MAIN == action) {
                Log.e("TAG", action!!)
            } else {
                val string = getString(R.string.error_opening_file)
                showSnackbar(string, true)
            }
        }
        val l1 = viewBinding
        // Both toggles stay disabled until loadComplete, because switching them needs a configured
        // viewer.
        l1.imgNightMode.isEnabled = false
        l1.imgSwipeType.isEnabled = false
        hideSystemUi()
        setupInsetListeners(l1)
        window.decorView
            .setOnSystemUiVisibilityChangeListener(
                SystemUiVisibilityListener(
                    this
                )
            )
        // The banner is requested only when the active network reports a Wi-Fi, cellular, Ethernet
        // or Bluetooth transport. With no active network, isConnected stays false.
        val connectivityManager =
            PDFReaderApp.instance.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        var isConnected = false
        if (network != null) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(network)
            isConnected = capabilities != null && (capabilities
                .hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_BLUETOOTH
            ))
        }
        if (isConnected) {
            AdsManager.loader.loadBanner(this, l1.bannerContainer, R.string.banner_id_details)
        }
        val pdfTitle = intent.getStringExtra("pdfTitle")
        // The title extra is optional and falls back to the generic viewer title.
        if (pdfTitle != null) {
            l1.txtTitle.text = pdfTitle
        } else {
            l1.txtTitle.text = getString(R.string.pdf_viewer)
        }
        l1.imgBack.setOnTouchListener(
            PressAnimationListener(l1.imgBack) {
                onBackPressed()
            }
        )

        // Each toolbar button ignores further taps for a second after a tap.
        val handler = Handler(Looper.getMainLooper());
        var clickable = true;

        val myRunnable = Runnable {
            clickable = true;
        }
        l1.imgTools.setOnTouchListener(
            PressAnimationListener(l1.imgTools) {
                if (!clickable) return@PressAnimationListener
                clickable = false;
                // The flag is reset from inside showGotoToolsDialog, after the dialog is shown.
                showGotoToolsDialog(handler, myRunnable);
            }
        )
        val handler1 = Handler(Looper.getMainLooper())
        var pdfNightClick = true
        val myRunnable1 = Runnable {
            pdfNightClick = true
        }
        l1.imgNightMode.setOnTouchListener(
            PressAnimationListener(l1.imgNightMode) {
                // The flag is cleared only while the button is enabled, so a tap before
                // loadComplete neither toggles the mode nor starts the one-second lock.
                if (!pdfNightClick) {
                    return@PressAnimationListener
                }
                if(l1.imgNightMode.isEnabled){
                    pdfNightClick = false
                    pdfViewState?.let {
                        val switcher = NightModeListener(this, l1, it)
                        // The new mode is saved before it is applied, so the preference and the
                        // viewer state match even if NightModeListener rebuilds the viewer.
                        val newNightMode = !nightMode
                        prefs.putBoolean("nightMode", newNightMode)
                        switcher.invoke(newNightMode)
                    }
                    handler1.postDelayed(myRunnable1, 1000)

                }

            }
        )

        val handler2 = Handler(Looper.getMainLooper())
        var clickable2 = true
        val myRunnable2 = Runnable {
            clickable2 = true
        }
        l1.imgSwipeType.setOnTouchListener(
            PressAnimationListener(l1.imgSwipeType) {
                // The swipe button checks its enabled state in the same guard as the debounce
                // flag, so a tap while disabled returns without locking.
                if (!clickable2 || !l1.imgSwipeType.isEnabled) {
                    return@PressAnimationListener
                }
                clickable2 = false
                pdfViewState?.let {
                    val value = swipeType.value
                    val switcher = SwipeTypeListener(this, l1, it)
                    // The stored Boolean is flipped, and fromValue turns it back into the opposite
                    // SwipeType.
                    val newValue = !value
                    prefs.putBoolean("swipeType", newValue)
                    switcher.invoke(SwipeType.fromValue(newValue))
                }
                handler2.postDelayed(myRunnable2, 1000)
            }
        )
        // The page counter stands in for the fork's scroll handle: a tap opens the go-to-page dialog.
        l1.txtPageNo.setOnClickListener { x() }


    }

    /**
     * The default empty password is tried first. If it is rejected, the user is asked or a stored
     * password is used, and a password entered in the dialog comes back through a recursive call.
     */
    fun loadPdf(uri: Uri, s: String = "") {
        password = s
        // The IO block writes this flag and the code after withContext on the main thread reads
        // it. The ordering is safe because withContext suspends until the block has finished.
        var encrypted = false

        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            // Opening with the current password tells whether the file is encrypted.
            withContext(Dispatchers.IO) {
                Log.e("TAG", "chebjhj::   1: ")
                try {
                    Log.e("TAG", "chebjhj::   2: ")
                    val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
                    Log.e("TAG", "chebjhj::   3: ")
                    try {
                        Log.e("TAG", "chebjhj::   4: ")
                        // The document is opened only to see whether Pdfium accepts the password,
                        // and is closed at once. Only PdfPasswordException marks the file as
                        // encrypted.
                        pdfium.closeDocument(pdfium.newDocument(parcelFileDescriptor, password))
                    } catch (e: PdfPasswordException) {
                        Log.e("TAG", "chebjhj::   5: " + e.message)
                        encrypted = true
                        e.printStackTrace()
                    } finally {
                        Log.e("TAG", "chebjhj::   6: close: ")
                        // The descriptor is closed whether or not the probe succeeded.
                        parcelFileDescriptor?.close()
                    }
                } catch (e: NullPointerException) {
                    Log.e("TAG", "chebjhj::   7: " + e.message)
                    Log.e("TAG", "createPdfViewer: e:  $e")
                } catch (e: IOException) {
                    Log.e("TAG", "createPdfViewer: e:  $e")
                }
            }


            if (!encrypted) {
                Log.e("TAG", "chebjhj::   8: if::  ")
                openWithPassword(uri, s)
            } else {
                Log.e("TAG", "chebjhj::   9: else::")
                // The "fT" preference decides between prompting the user and reusing the password
                // stored under "pwdss". onBackPressed sets "fT" back to true.
                if (prefs.getBoolean("fT", true)) {
                    Log.e("TAG", "chebjhj::   10: dialog show::")
                    val dBinding = DialogEncryptedBinding.inflate(layoutInflater)
                    val builder = AlertDialog.Builder(this@PDFReaderActivity, R.style.mydialog)
                    // The dialog cannot be dismissed from outside, so the user must either give a
                    // password or leave through Cancel, which also closes the reader.
                    builder.setCancelable(false)
                    builder.setView(dBinding.root)
                    var passwordDialog: AlertDialog? = null

                    dBinding.rlCancel.setOnClickListener {
                        passwordDialog?.dismiss()
                        finish()
                    }
                    dBinding.imgPwdToggle.setOnCheckedChangeListener { _, isChecked ->
                        dBinding.edtPassword.transformationMethod =
                            if (isChecked) HideReturnsTransformationMethod.getInstance()
                            else PasswordTransformationMethod.getInstance()
                    }
                    dBinding.rlOk.setOnClickListener {
                        val enteredPassword = dBinding.edtPassword.text.toString()
                        passwordDialog?.dismiss()
                        // A wrong password fails the probe again and shows a new dialog, so the
                        // prompt repeats until Pdfium accepts the password or the user cancels.
                        loadPdf(uri, enteredPassword)
                    }
                    val dialog = builder.create()

                    passwordDialog = dialog
                    dialog.show()
                    Log.e("TAG", "createPdfViewer: ... show")

                } else {
                    val stringPwd = prefs.getString("pwdss", "")
                    Log.e("TAG", "chebjhj::   11: :: ")
                    // If no stored password is found, nothing is opened.
                    if (stringPwd != null) {
                        openWithPassword(uri, stringPwd)
                    }
                }
            }

        }
    }

    /**
     * The actual viewer load runs on a separate thread through PdfLoadThread, which receives the
     * activity, the password and the URI.
     */
    private fun openWithPassword(uri: Uri, pwd: String) {
        PdfLoadThread(this, pwd, uri).start()
    }

    /**
     * This is called when a thumbnail is tapped. It jumps without animation only when the viewer
     * is on a different page, then moves the strip and the highlight to that index.
     */
    fun highlightPage(location: Int) {
        Log.e("TAG", "documentPageSelected: $location")
        val bind = viewBinding
        if (bind.pdfView.currentPage != location) {
            bind.pdfView.jumpTo(location, false);
        }
        bind.rvSplitDocument.smoothScrollToPosition(location)

        val adapter = thumbnailsAdapter
        // The old selection is redrawn with a non-empty payload before the index changes. The full
        // refresh that follows then draws the new selection.
        adapter.notifyItemChanged(adapter.selectedPosition, Any())
        adapter.selectedPosition = location
        adapter.notifyDataSetChanged()

    }

    /**
     * Renders the thumbnails from the current end of the strip up to the end of the given group.
     * It returns at once if loadComplete has not yet produced a Pdfium document.
     */
    fun requestPage(pageGroup: Int) {
        val doc = pdfDocument;
        if (doc == null) return;

        pageLoading = true
        currentPageIndex = pageGroup;

        val scale = 1.3
        // minOf(150, 180) is 150, so each thumbnail is 150 by 195 pixels, because 150 times 1.3
        // gives 195.
        val thumbWidth = minOf(150, 180);
        val thumbHeight = (thumbWidth * scale).toInt();

        // Rendering runs on an IO coroutine tied to the activity lifecycle. onDestroy joins this
        // job before closing the document.
        pageJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                val slidePages = ArrayList<PdfSplitRecyclerItem>();

                // Thumbnails are rendered in groups of 50 pages.
                val startPage = thumbnailItems.size
                val endPage = minOf(
                    (currentPageIndex + 1) * 50, pageCount
                )

                for (i in startPage until endPage) {
                    // Pdfium needs a page opened before it can render it into a bitmap.
                    pdfium.openPage(doc, i)

                    // RGB_565 uses two bytes per pixel, which keeps each thumbnail at 150 × 195 ×
                    // 2 bytes.
                    val bitmap = Bitmap.createBitmap(
                        thumbWidth, thumbHeight, Bitmap.Config.RGB_565
                    );
                    pdfium.renderPageBitmap(
                        doc, bitmap, i, 0, 0, thumbWidth, thumbHeight, true
                    )

                    // Each item captures its own page index, so a tap highlights that page.
                    val slidePage = PdfSplitRecyclerItem(bitmap, i) { highlightPage(i) };
                    slidePages.add(slidePage);

                }
                currentPageData = Page(slidePages, slidePages.size, pageGroup, pageGroupCount);
                val p = currentPageData
                if (p != null) {
                    // The list and the adapter are changed together on the main thread, so the
                    // RecyclerView never sees items it has not been told about.
                    withContext(Dispatchers.Main) {
                        thumbnailItems.addAll(slidePages)
                        val adapter = thumbnailsAdapter
                        val size = thumbnailItems.size
                        val size1 = thumbnailItems.size
                        // The new range starts at the old size. After 50 items are added to 50,
                        // the insert covers positions 50 to 99.
                        adapter.notifyItemRangeInserted(size - p.size, p.size)
                        viewBinding.rvSplitDocument.post(ReaderRefreshRunnable(this@PDFReaderActivity))
                    }
                    pageLoading = false;
                }
            } catch (e: Throwable) {
                // A render failure is logged. Items already added earlier stay in place.
                Log.e("LOG_TAG", null, e);
            }
        }

    }

    /**
     * Runs once per load from loadComplete, after pageCount and pdfDocument are set, and starts by
     * requesting the group in currentPageIndex.
     */
    fun setupThumbnails() {
        snapHelper.attachToRecyclerView(viewBinding.rvSplitDocument)
        viewBinding.rvSplitDocument.addOnScrollListener(
            SnapScrollListener(snapHelper, object : OnSnapListener {
                override fun onSnapPositionChanged() {}
            })
        )
        val adapter = thumbnailsAdapter
        viewBinding.rvSplitDocument.adapter = adapter

        val upHelper = LinearLayoutManager(this)
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, which gives a side-scrolling strip.
        upHelper.setOrientation(0)
        viewBinding.rvSplitDocument.layoutManager = upHelper

        viewBinding.rvSplitDocument.itemAnimator = object : DefaultItemAnimator() {
            // Always reusing the same view holder for updates means selection changes rebind in
            // place, with no cross-fade between two holders.
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }

        viewBinding.rvSplitDocument.addOnScrollListener(
            object : ThumbnailScrollListener(upHelper) {}
        )

        requestPage(currentPageIndex)

    }

    /**
     * Every message uses the err_color background with white text and stays on screen only
     * briefly.
     */
    fun showSnackbar(message: String, isError: Boolean) {
        val snackbar = Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_SHORT)
        snackbar.setBackgroundTint(ContextCompat.getColor(applicationContext, R.color.err_color))
        snackbar.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        snackbar.show()
    }

    /**
     * Despite its name, this applies a fixed decor flag value and then makes the toolbar and the
     * scroller visible. The visibility changes are posted so they happen after the current layout
     * pass.
     */
    fun hideSystemUi() {
        window.decorView.systemUiVisibility = 10000

        val l1 = viewBinding
        l1.toolbar.post { l1.toolbar.visibility = View.VISIBLE }

        l1.llScroller.post { l1.llScroller.visibility = View.VISIBLE }
    }

    /**
     * A non-empty web URI takes priority and opens a confirmation dialog. Otherwise, a link inside
     * the document jumps to its page without animation. A link with neither does nothing.
     */
    override fun handleLinkEvent(event: LinkTapEvent) {
        val link = event.link
        val uri = link.uri
        val destPageIdx = link.destPageIdx
        if (uri != null && !uri.isEmpty()) {
            showOpenWebPageDialog(this, viewBinding.pdfView, uri)
        } else if (destPageIdx != null) {
            viewBinding.pdfView.jumpTo(destPageIdx, false)
        }
    }


    override fun loadComplete(nbPages: Int) {
        // A load that finishes after the activity is closing cancels the outstanding jobs and
        // skips all setup.
        if (isDestroyed || isFinishing) {
            pageJob?.cancel()
            loadJob?.cancel()
            intentLoadJob?.cancel()
            return
        }
        // From here on, the viewer is configured, so the night-mode and swipe toggles can work.
        val sBinding = viewBinding
        sBinding.imgNightMode.isEnabled = true
        sBinding.imgSwipeType.isEnabled = true
        val meta = viewBinding.pdfView.documentMeta
        documentMetadata.clear()
        documentMetadata.add(meta.title)
        documentMetadata.add(meta.author)
        documentMetadata.add(meta.subject)
        documentMetadata.add(meta.keywords)
        documentMetadata.add(meta.creator)
        documentMetadata.add(meta.producer)
        documentMetadata.add(formatPdfDate(meta.creationDate))
        documentMetadata.add(formatPdfDate(meta.modDate))

        // This needs pdfUri to have been set, either from the path extra or by the intent loader.
        // It opens a separate descriptor for the thumbnail handle.
        val descriptor = contentResolver.openFileDescriptor(pdfUri!!, "r")
        if (descriptor != null) {
            Log.e("TAG", "loadComplete: ")
            try {
                // This is opened with the same password the viewer accepted. If opening fails, the
                // error is logged and no thumbnails are set up.
                val document = pdfium.newDocument(descriptor, password)
                pdfDocument = document
                pageCount = pdfium.getPageCount(document)
                pageGroupCount = ceil(pageCount.toDouble() / 50).toInt()
                setupThumbnails()
            } catch (e: Exception) {
                Log.e("LOG_TAG", null, e)

            }
        }

    }


    /**
     * Reads dates in the PDF form "D:YYYYMMDD…". For example, "D:YYYYMMDDhhmmss" drops the
     * two-character prefix and becomes "YYYY/MM/DD". An empty string is returned unchanged.
     */
    fun formatPdfDate(date: String): String {
        if (date.isNotEmpty()) {
            val d = date.substring(2)
            val formattedDate =
                d.substring(0, 4) + "/" + d.substring(4, 6) + "/" + d.substring(6, 8)
            return formattedDate
        }
        return date
    }

    override fun onBackPressed() {
        if (!readyToExit) return
        // All three jobs are cancelled so no coroutine touches views after finish. "fT" is set
        // back to true so the next encrypted file prompts for its password again.
        System.gc()
        pageJob?.cancel()
        loadJob?.cancel()
        intentLoadJob?.cancel()
        prefs.putBoolean("fT", true)
        finish()
        // This tells other screens listening for "refresh.views" to reload, for example the
        // recents list after the last page changed.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("refresh.views")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared first so requestPage returns early from now on. Closing is then
        // done on its own coroutine after the running thumbnail job, because that job renders from
        // the same handle and the lifecycle scope is already cancelled.
        val doc = pdfDocument
        pdfDocument = null
        val job = pageJob
        if (doc != null) {
            CoroutineScope(Dispatchers.IO).launch {
                job?.join()
                pdfium.closeDocument(doc)
            }
        }
    }

    /**
     * The page number is substituted into the page_not_loaded string resource as text.
     */
    override fun onPageError(page: Int, t: Throwable?) {
        val string = getString(R.string.page_not_loaded)
        val message = String.format(string, page.toString())
        showSnackbar(message, true)
    }

    /**
     * The permission callback is required by the base class, but the reader itself does nothing
     * when permission is granted.
     */
    override fun onStoragePermissionGranted() {

    }

    override fun getBinding(): ActivityPdfReaderBinding {
        return viewBinding
    }



    /**
     * The top inset becomes the main layout's top margin. The bottom inset pads the banner and
     * raises the scroller, so neither sits under the navigation bar.
     */
    private fun setupInsetListeners(l1: ActivityPdfReaderBinding) {
        attachInsetListener(l1.root, this,
            { top: Int -> setTopMargin(l1.rlMain, top) }) { bottom: Int ->
            l1.bannerContainer.setPadding(0, 0, 0, bottom)
            setBottomMargin(
                l1.llScroller,
                bottom
            )
        }

    }

    /**
     * Each tile gets the dialog so it can dismiss it. The tools button is unlocked one second
     * after the call, whichever tile is picked.
     */
    private fun showGotoToolsDialog(handler: Handler, resetRunnable: Runnable) {


        val dailogView =
            layoutInflater.inflate(R.layout.dialog_goto_tools, null, false) as RelativeLayout
        val builder = AlertDialog.Builder(this, R.style.mydialog)
        builder.setCancelable(true)
        builder.setView(dailogView)

        val dialog = builder.create()

        dialog.show()

        dailogView.findViewById<View>(R.id.llSplitPdf).setOnClickListener(
            HomeMenuClickListener(
                dialog, this, 1
            )
        )
        dailogView.findViewById<View>(R.id.llMergePdf).setOnClickListener(
            OptionsClickListener(
                dialog, this, 1
            )
        )
        dailogView.findViewById<View>(R.id.llPdfToImage).setOnClickListener(
            ToolClickListener(
                dialog, this, 1
            )
        )
        dailogView.findViewById<View>(R.id.llAddSignature).setOnClickListener(
            SwitchClickListener(
                dialog, this, 1
            )
        )
        dailogView.findViewById<View>(R.id.llDrawAnnotation).setOnClickListener(
            OpenDrawAnnotationClickListener(
                dialog, this
            )
        )
        dailogView.findViewById<View>(R.id.llTextExtractor).setOnClickListener(
            DialogClickListener4(
                dialog, this, 1
            )
        )

        dailogView.findViewById<View>(R.id.llEncryption).setOnClickListener(
            EncryptPdfClickListener(
                dialog, this
            )
        )

        handler.postDelayed(resetRunnable, 1000)
    }


    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // A result message left by DrawAnnotationActivity is shown once, only when snackbarPending
        // is set, and then cleared, so returning again does not repeat it.
        if (DrawAnnotationActivity.resultMessage != "" && snackbarPending) {
            snackbarPending = false
            val d11 = DrawAnnotationActivity.resultMessage
            Log.e("TAG", "showSnackBar: " + DrawAnnotationActivity.resultMessage)
            // The snackbar stays until the user presses OK, and its text view allows up to 10
            // lines for long messages.
            val snackbar = Snackbar.make(viewBinding.root, d11, Snackbar.LENGTH_INDEFINITE)
            val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.red))
            snackbar.setTextColor(ContextCompat.getColor(this, R.color.white))
            snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.black))
            textView.maxLines = 10
            snackbar.setAction("OK", SnackbarOrBackClickListener(snackbar, 0))
            snackbar.show()
            DrawAnnotationActivity.resultMessage = ""
        }
    }

    companion object {
        /**
         * Evaluates to 25.
         */
        @JvmField var pageBatchSize = 50 / 2;

        /** Tag constant that the decompiled runnables read (DeferredUpdateRunnable). */
        const val INITIAL_FLAG = 0

        /**
         * Opens the PDF at uri in activity's viewer with the given password (the accepted password of
         * the encrypted-file prompt, ReaderPasswordJob).
         */
        @JvmStatic
        fun openPdf(activity: PDFReaderActivity, uri: Uri, pwd: String?) {
            // A null password is treated as an empty one.
            activity.openWithPassword(uri, pwd ?: "")
        }
    }

    /**
     * The first tap hides the bars and enters immersive full screen. The next tap, with both flags
     * now false, calls hideSystemUi, which shows the toolbar and scroller again. Returning false
     * leaves the tap to the viewer.
     */
    override fun onTap(e: MotionEvent?): Boolean {
        controlsVisible = !controlsVisible
        if (!systemUiToggle && !controlsVisible) {
            systemUiToggle = true
            hideSystemUi()
        } else {
            systemUiToggle = false
            val sysUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
            window.decorView.systemUiVisibility = sysUiVisibility
            val l1 = viewBinding
            l1.toolbar.post { l1.toolbar.visibility = View.GONE }
            l1.llScroller.post { l1.llScroller.visibility = View.GONE }
        }
        return false
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // A page index of 2 in a 10-page document shows "3 of 10", because the counter is 1-based.
        defaultPage = page
        val l1 = viewBinding
        l1.txtPageNo.text = (page + 1).toString() + " of " + pageCount
        val adapter = thumbnailsAdapter
        adapter.notifyItemChanged(adapter.selectedPosition, Any())
        adapter.selectedPosition = page
        adapter.notifyDataSetChanged()
        // The strip is updated in a Runnable posted to it, so the change comes after the adapter
        // refresh above.
        l1.rvSplitDocument.post(DeferredUpdateRunnable(l1, page, 0))
        // Remember the last viewed page for the recents list.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            val toBeUpdated: Recents? = recentsDao.loadByPath(pdfPath.toString())
            if (toBeUpdated != null) {
                toBeUpdated.defaultPageNo = defaultPage
                recentsDao.updateRecent(toBeUpdated)
            }
        }
    }

    /**
     * Builds the go-to-page dialog. Input is limited to 1 through the page count, which is also
     * shown as the hint "1 - N". The dialog is created once and reused, and a call while it is
     * showing returns without doing anything.
     */
    fun x() {
        Log.e("TAG", "onScrollerClick: ")

        val gotoDialogBinding = GotoPageDialogBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this, R.style.mydialog)
        builder.setCancelable(true)
        builder.setView(gotoDialogBinding.root)
        gotoDialogBinding.okText.text = "1 - ${viewBinding.pdfView.pageCount}"
        gotoDialogBinding.pagesInput.filters = arrayOf<InputFilter>(
            IntRangeInputFilter(
                1, viewBinding.pdfView.pageCount
            )
        )
        gotoDialogBinding.okButton.setOnClickListener(DialogActionClickListener(this, gotoDialogBinding, 0))
        gotoDialogBinding.cancelButton.setOnClickListener { gotoDialog?.dismiss() }
        if (gotoDialog == null) {
            gotoDialog = builder.create()
        } else if (gotoDialog!!.isShowing) {
            return
        }
        gotoDialog!!.show()
    }

    /** Set by the tools dialog's draw tile just before the draw screen is started. */
    @JvmField var isEditorOpened = false

}
