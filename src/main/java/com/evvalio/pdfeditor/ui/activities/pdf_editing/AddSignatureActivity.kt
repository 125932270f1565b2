/*
 * Shows a PDF in a page viewer with a sticker layer on top, lets the user place a signature image
 * as a sticker, and stamps that image into the file at the matching spot on the current page.
 * Loading first opens the document with PdfiumCore as a test; if that throws, a password dialog
 * writes a working copy under filesDir, the viewer loads that copy, and the entered password is
 * kept. Saving (addSignToPdf) goes through addSignatureImage, which converts the sticker rectangle
 * from view pixels to page points. When a working copy exists, saving then writes it encrypted to
 * pdfPath. onPageChanged resizes the sticker layer to the current page so the conversion stays
 * proportional, the configurator saved by loadPdf is reused to reload after a save or a
 * swipe-direction change, and onDestroy deletes the working folders.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.source.UriSource
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.lowagie.text.Image
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import com.lowagie.text.pdf.PdfWriter
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.adapters.thumbs.ThumbPdfAdapter
import com.evvalio.pdfeditor.data.SharedPrefsManager
import com.evvalio.pdfeditor.data.SwipeType
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.shashi.mysticker.Sticker
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.AdsManager
import app.listeners.BaseFilesPermissionActivity
import app.listeners.DialogActionClickListener
import app.listeners.MultiActionClickListener
import app.pdf.tasks.EncryptPdfTask
import app.pdf.tasks.handleIntent
import com.shashi.mysticker.ImageSticker
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.viewbinding.ActivityAddSignatureBinding
import app.viewbinding.DialogEncryptedBinding
import app.viewbinding.GotoPageDialogBinding
import clicks.ViewClickListener
import app.pdf.tasks.BackPressClickListener
import app.pdf.tasks.PageNextClickListener
import app.pdf.tasks.PageNumberClickListener
import app.pdf.tasks.PasswordToggleListener
import app.pdf.tasks.ScrollToPageRunnable
import app.pdf.tasks.SignatureTextWatcher
import app.pdf.tasks.StickerEventListener
import app.pdf.util.DatabaseMigrations
import app.pdf.util.IntRangeInputFilter
import app.pdf.util.PdfUtilsKt
import app.pdf.util.PdfAppUtils
import app.pdf.util.PressAnimationListener

/**
 * The viewer's load, page-change, page-error and tap callbacks are all this activity; loadPdf
 * registers them on each configurator it builds.
 */
class AddSignatureActivity : BaseFilesPermissionActivity<ActivityAddSignatureBinding>(),
    OnLoadCompleteListener,
    OnPageChangeListener,
    OnPageErrorListener,
    LinkHandler,
    OnTapListener {

    override val binding: ActivityAddSignatureBinding by lazy {
        ActivityAddSignatureBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Saving needs this sticker and signatureRect to both be set, otherwise addSignToPdf shows
     * "Failed to save."; addSignature clears both when it replaces the placed signatures.
     */
    @JvmField var signatureSticker: Sticker? = null
    lateinit var recentsDao: RecentsDao
    /**
     * The configurator from the last successful loadPdf. addSignToPdf reloads through it at the
     * current page, and the swipe toggle does nothing while it is still null.
     */
    var pageChangeListener: PDFView.Configurator? = null
    /**
     * Zero-based page index, copied from onPageChanged; the previous/next buttons and the
     * sticker-layer sizing read it.
     */
    @JvmField var currentPage = 0
    @JvmField var defaultPage = 0
    /**
     * The image that Save stamps. If stickers are placed but this is null, addSignToPdf closes the
     * activity instead of saving.
     */
    @JvmField var signatureBitmap: Bitmap? = null
    var pdfUri: Uri? = null
    /**
     * onCreate and loadPdf replace this starting value with the one from the "swipeType"
     * preference, which defaults to VERTICAL's value.
     */
    @JvmField var swipeType: SwipeType = SwipeType.HORIZONTAL
    var job: Job = Job()
    var ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    var mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Holds the password typed into the unlock dialog. Each loadPdf call first resets it to "",
     * and addSignToPdf uses it as both the user and owner password when writing the signed working
     * copy back.
     */
    var password: String = ""
    @JvmField var pdfPath: String? = null
    @JvmField var signatureRect: RectF? = null
    /**
     * Used only by loadPdf to open and close the document as a test of whether it needs a
     * password.
     */
    val pdfiumCore: PdfiumCore by lazy { PdfiumCore(this) }
    @JvmField val storageHelper = lazy { DefaultScrollHandle(this) }
    val prefs by lazy { SharedPrefsManager.newInstance(this@AddSignatureActivity) }

    val copiedPdfDirLazy by lazy {
        File(filesDir, "copiedPDF")
    }
    /**
     * Folder for the unlock dialog's working copy (decrypted.pdf); onDestroy deletes it together
     * with copiedPDF.
     */
    val decryptedDirLazy by lazy {
        File(filesDir, "decryptedPDFDec")
    }

    /**
     * Filled by loadComplete with exactly eight entries in a fixed order: title, author, subject,
     * keywords, creator, producer, then the creation and modification dates passed through
     * formatDate.
     */
    val documentMetaList = arrayListOf<String>()
    override fun onStorageGranted() {

    }

    var loadJob: Job? = null
    /**
     * saveJob holds the coroutine that writes the signed working copy to pdfPath; intentJob holds
     * the handling of an ACTION_VIEW intent started in onCreate.
     */
    var saveJob: Job? = null
    var intentJob: Job? = null
    @JvmField var copiedPdfDir: File = File("")
    /**
     * Only the unlock dialog sets this. addSignToPdf checks whether this file exists to choose
     * between signing the working copy and re-encrypting it, or signing pdfPath directly.
     */
    @JvmField var decryptedPdfFile: File = File("")

    /**
     * Created with an empty list in onCreate; onPageChanged moves its selected position to follow
     * the viewer.
     */
    lateinit var thumbnailsAdapter: ThumbPdfAdapter

    @Suppress("DEPRECATION")
    override fun onPageError(goToPage: Int, t: Throwable?) {
        // The page number is put into the page_not_loaded string as given by the viewer, and the
        // snackbar uses the error colours.
        val message = getString(R.string.page_not_loaded).format(goToPage.toString())
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)

        snackbar.setBackgroundTint(ContextCompat.getColor(applicationContext, R.color.err_color))
        snackbar.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        snackbar.show()
    }

    /**
     * Runs only while at least one sticker is placed. The file work happens on the IO dispatcher,
     * and afterwards the main thread clears the sticker layer and reloads the viewer so it shows
     * the stamped page. The signature bitmap, sticker and rectangle are copied into locals first
     * so later changes to the fields cannot affect a save in progress.
     */
    fun addSignToPdf() {
        if (binding.stickerView.stickerCount > 0) {
            val signatureBitmap = signatureBitmap
            if (signatureBitmap != null) {
                // The outer coroutine waits for the IO block to finish before it reaches
                // removeAllStickers and the reload below.
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        // A working copy exists only after a password unlock. In that case the
                        // signature goes into the copy, and the copy is then written to pdfPath
                        // with encryption. Otherwise the signature goes straight into pdfPath.
                        if (decryptedPdfFile.exists()) {
                            val signatureSticker = signatureSticker
                            if (signatureSticker == null) {
                                // This block runs on the IO dispatcher, so each failure toast is
                                // launched back onto the main thread.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    Toast.makeText(this@AddSignatureActivity, "Failed to save.", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                val signatureRect = signatureRect
                                if (signatureRect != null) {
                                    // Stamps the signature into the working copy in place, on the
                                    // page the viewer currently shows.
                                    addSignatureImage(
                                        this@AddSignatureActivity,
                                        signatureBitmap,
                                        decryptedPdfFile.absolutePath,
                                        signatureRect,
                                        signatureSticker
                                    )
                                    val filePassword = password
                                    val fileUri = File(
                                        pdfPath.toString()
                                    )
                                    // addSignatureImage has just pointed currentFilePath at the
                                    // working copy, so it is set back to the user's file here.
                                    currentFilePath = pdfPath!!
                                    // This runs as a separate coroutine, so the outer block goes
                                    // on to the reload without waiting for the encrypted write to
                                    // finish.
                                    saveJob = lifecycleScope.launch(Dispatchers.Main) {
                                        withContext(Dispatchers.IO) {
                                            // protect the signed copy again with the document's password
                                            val reader = PdfReader(decryptedPdfFile.absolutePath)
                                            val stamper = PdfStamper(reader, FileOutputStream(fileUri))
                                            // The same entered password is set as both the user
                                            // and the owner password, printing is the only
                                            // permission granted, and the output uses AES-128.
                                            stamper.setEncryption(
                                                filePassword.toByteArray(),
                                                filePassword.toByteArray(),
                                                PdfWriter.ALLOW_PRINTING,
                                                PdfWriter.ENCRYPTION_AES_128
                                            )
                                            stamper.close()
                                            reader.close()
                                        }
                                    }
                                } else {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        Toast.makeText(this@AddSignatureActivity, "Failed to save.", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        } else {
                            val signatureSticker = signatureSticker
                            if (signatureSticker == null) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    Toast.makeText(this@AddSignatureActivity, "Failed to save.", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                val signatureRect = signatureRect
                                if (signatureRect != null) {
                                    // Unencrypted file: the signature is written over pdfPath
                                    // itself.
                                    addSignatureImage(
                                        this@AddSignatureActivity,
                                        signatureBitmap,
                                        pdfPath.toString(),
                                        signatureRect,
                                        signatureSticker
                                    )
                                } else {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        Toast.makeText(this@AddSignatureActivity, "Failed to save.", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }

                    // The signature is now part of the file, so the sticker is removed. The reload
                    // starts at the viewer's current page so the user stays where they signed.
                    binding.stickerView.removeAllStickers()
                    pageChangeListener?.defaultPage(binding.pdfView.currentPage)?.load()
                }
            } else {
                // Stickers are placed but no signature bitmap was ever stored, so the activity
                // closes.
                finish()
            }
        }
    }

    /**
     * Tests whether the document opens, then either builds and loads the viewer configurator or
     * shows the password dialog. filePassword is handed only to the viewer; the test uses the
     * password field, which is reset here. The dialog calls this method again with the working
     * copy and "".
     */
    fun loadPdf(pdfUri: Uri, filePassword: String) {
        password = ""
        var loadFailed = false
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // The descriptor is opened on the IO dispatcher, and use closes it after the test.
                val pfd = contentResolver.openFileDescriptor(pdfUri, "r")
                pfd.use {
                    try {
                        // Opening and immediately closing the document only checks that it can be
                        // read. An IOException sets loadFailed, and that leads to the password
                        // dialog.
                        pdfiumCore.closeDocument(pdfiumCore.newDocument(it, password))
                    } catch (e: IOException) {
                        loadFailed = true
                        e.printStackTrace()
                    }
                }
            }
            if (!loadFailed) {
                // The preference is a boolean turned into a SwipeType; VERTICAL maps to vertical
                // scrolling and HORIZONTAL to horizontal paging, and the icon is updated to match.
                swipeType = SwipeType.fromValue(
                    prefs.getBoolean("swipeType", SwipeType.VERTICAL.value)
                )
                val swipeHorizontal = when (swipeType) {
                    SwipeType.VERTICAL -> {
                        binding.imgSwipeType.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@AddSignatureActivity,
                                R.drawable.ic_swipe_vertical
                            )
                        )
                        false
                    }

                    SwipeType.HORIZONTAL -> {
                        binding.imgSwipeType.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@AddSignatureActivity,
                                R.drawable.ic_swipe_horizontal
                            )
                        )
                        true
                    }

                    else -> false
                }
                // The viewer always starts at page 0 and fits each page to the width. It snaps and
                // flings one page at a time with 2 px spacing, and annotation rendering is turned
                // off.
                val configurator = binding.pdfView.fromSource(UriSource(pdfUri))
                configurator.password(filePassword)
                configurator.enableSwipe(true)
                configurator.swipeHorizontal(swipeHorizontal)
                configurator.enableDoubletap(false)
                configurator.defaultPage(0)
                configurator.fitEachPage(true)
                configurator.enableAnnotationRendering(false)
                configurator.enableAntialiasing(true)
                configurator.spacing(2)
                configurator.pageFitPolicy(FitPolicy.WIDTH)
                configurator.pageSnap(true)
                configurator.pageFling(true)
                configurator.nightMode(false)
                configurator.onLoad(this@AddSignatureActivity)
                configurator.onPageChange(this@AddSignatureActivity)
                configurator.onPageError(this@AddSignatureActivity)
                configurator.onTap(this@AddSignatureActivity)
                // Saved so that addSignToPdf and the swipe toggle can call defaultPage(...).load()
                // again without rebuilding the configuration.
                pageChangeListener = configurator
                configurator.load()
            } else {
                // the document needs a password before it can be shown
                val dialogBinding = DialogEncryptedBinding.inflate(layoutInflater)
                // The dialog cannot be cancelled; Cancel is the only way out, and it also finishes
                // the activity.
                val builder = AlertDialog.Builder(this@AddSignatureActivity, R.style.mydialog)
                builder.setCancelable(false)
                builder.setView(dialogBinding.root)
                // The click listeners capture this variable before the dialog exists; it is
                // assigned right after create, before any click can happen.
                var dialog: Dialog? = null
                dialogBinding.btnCancel.setOnClickListener {
                    dialog?.dismiss()
                    finish()
                }
                dialogBinding.cbShowPassword.setOnCheckedChangeListener(
                    PasswordToggleListener(dialogBinding)
                )
                dialogBinding.btnOk.setOnClickListener {
                    val enteredPassword = dialogBinding.edtPassword.text.toString()
                    try {
                        // open a decrypted copy that the viewer and the signing step work on
                        decryptedDirLazy.mkdirs()
                        val outputFile = File(decryptedDirLazy, "decrypted.pdf")
                        val inputStream = contentResolver.openInputStream(pdfUri)
                        // A wrong password makes this throw. The catch below only logs it, so the
                        // dialog stays open for another attempt.
                        val reader = inputStream.use { PdfReader(it, enteredPassword.toByteArray()) }
                        PdfStamper(reader, FileOutputStream(outputFile)).close()
                        reader.close()
                        inputStream?.close()
                        decryptedPdfFile = outputFile
                        dialog?.dismiss()
                        // Loads the working copy through this app's FileProvider authority with an
                        // empty password; the viewer then works on the copy, not the original URI.
                        loadPdf(
                            FileProvider.getUriForFile(
                                this@AddSignatureActivity,
                                "$packageName.provider",
                                outputFile
                            ),
                            ""
                        )
                        // loadPdf resets password to "" synchronously when it starts, so this
                        // assignment has to come after the call to keep the entered password for
                        // saving.
                        password = enteredPassword
                    } catch (e: Exception) {
                        Log.e("TAG", "unlock: ${e.message}")
                    }
                }
                val createdDialog = builder.create()
                dialog = createdDialog
                createdDialog.show()
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    fun showSnackBar(message: String, goToPage: Boolean) {
        // The snackbar stays until OK is tapped and shows up to ten lines of text.
        val duration = Snackbar.LENGTH_INDEFINITE
        Log.e("TAG", "showSnackBar: $currentFilePath")
        val snackbar = Snackbar.make(binding.root, message, duration)
        val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView

        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.red))
        snackbar.setTextColor(ContextCompat.getColor(this, R.color.white))
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.black))
        textView.maxLines = 10

        snackbar.setAction("OK") {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onPageChanged(page: Int, pageCount: Int) {
        this.currentPage = page
        binding.txtPageNo.text = "${page + 1} of $pageCount"

        // The old selected row is redrawn before the selection moves, then the whole list is
        // refreshed so the new row is highlighted.
        thumbnailsAdapter.also {
            it.notifyItemChanged(it.selectedPosition, Any())
            it.selectedPosition = page
            it.notifyDataSetChanged()
        }
        // The scroll is posted so it runs after the pending layout pass of the thumbnail list.
        binding.rvSplitDocument.post(ScrollToPageRunnable(binding, page))
        // The sticker layer is sized to the current page in view pixels. addSignatureImage divides
        // by this layer's width and height, so the sticker rectangle becomes a fraction of the
        // page.
        val params = binding.stickerView.layoutParams as RelativeLayout.LayoutParams
        params.width = binding.pdfView.getPageSize(currentPage).width.toInt()
        params.height = binding.pdfView.getPageSize(currentPage).height.toInt()
        binding.stickerView.layoutParams = params
        // On the last page the next arrow is dimmed to black_50. On page 0 the previous arrow is
        // dimmed, and on every other page it is black.
        if (currentPage == binding.pdfView.pageCount - 1) {
            binding.imgNext.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@AddSignatureActivity,
                    R.color.black_50
                )
            )
        } else {
            binding.imgNext.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@AddSignatureActivity,
                    R.color.black
                )
            )
        }
        binding.imgPrevious.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this@AddSignatureActivity,
                R.color.black
            )
        )
        if (currentPage == 0) {
            binding.imgPrevious.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@AddSignatureActivity,
                    R.color.black_50
                )
            )
        } else {
            binding.imgPrevious.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@AddSignatureActivity,
                    R.color.black
                )
            )
        }
    }

    /**
     * Takes the first two characters off and reads year, month and day from the next eight, as in
     * a PDF date "D:YYYYMMDD...", which becomes "YYYY/MM/DD". An empty string is returned as it
     * is; any other input must be at least ten characters long.
     */
    private fun formatDate(date: String): String {
        return if (date.isNotEmpty()) {
            val fixedDate = date.substring(2)
            val year = fixedDate.substring(0, 4)
            val month = fixedDate.substring(4, 6)
            val day = fixedDate.substring(6, 8)
            "$year/$month/$day"
        } else date
    }

    /**
     * Any tap on the viewer hides the sticker frame. Returning false leaves the tap for the
     * viewer's own handling.
     */
    override fun onTap(e: MotionEvent?): Boolean {
        val it = binding.stickerView.currentSticker
        Log.e("TAG", "onTapOutside: ${it?.currentScale}")
        binding.stickerView.setShowControls(false)
        return false
    }

    @JvmField var pageDialog: AlertDialog? = null

    @SuppressLint("MissingInflatedId")
    @Suppress("DEPRECATION")
    fun x() {
        Log.e("TAG", "onScrollerClick: ")
        val bindingPage = GotoPageDialogBinding.inflate(layoutInflater)
        AlertDialog.Builder(this).apply {
            setCancelable(true)
            setView(bindingPage.root)

            bindingPage.apply {
                okText.text = "1 - ${binding.pdfView.pageCount}"
                edtPages.filters = arrayOf<InputFilter>(
                    IntRangeInputFilter(
                        1,
                        binding.pdfView.pageCount
                    )
                )
                edtPages.addTextChangedListener(
                    SignatureTextWatcher(bindingPage, this@AddSignatureActivity)
                )
                okButton.setOnClickListener(
                    PageNumberClickListener(this@AddSignatureActivity, bindingPage)
                )
                cancelButton.setOnClickListener {
                    pageDialog?.dismiss()
                }
            }
        }.also {
            // If the kept dialog is already showing, the method returns without opening a second
            // one.
            var dialog = pageDialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    return
                }
            } else {
                dialog = it.create()
                pageDialog = dialog
            }
            dialog.show()
        }
    }

    @SuppressLint("MissingInflatedId", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultPage = intent.getIntExtra("defaultPage", 0)
        // The recents database is opened with RECENTS_INDEX_MIGRATION registered so Room can
        // upgrade an existing recents.db.
        val builder =
            Room.databaseBuilder(this, RecentsDB::class.java, "recents.db")
        builder.addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
        val db: RecentsDB = builder.build()
        recentsDao = db.recentsDao()
        thumbnailsAdapter = ThumbPdfAdapter(this, ArrayList())
        swipeType = SwipeType.fromValue(
            prefs.getBoolean(
                "swipeType",
                SwipeType.VERTICAL.value
            )
        )
        when (swipeType) {
            SwipeType.VERTICAL -> {
                binding.imgSwipeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_swipe_vertical
                    )
                )
            }

            SwipeType.HORIZONTAL -> {
                binding.imgSwipeType.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_swipe_horizontal
                    )
                )
            }

            else -> {}
        }
        binding.stickerView.setOnStickerOperationListener(StickerEventListener(this))
        binding.imgBack.setOnClickListener(BackPressClickListener(this))
        // Counts as online only when the active network has a Wi-Fi, cellular, Ethernet or
        // Bluetooth transport; the banner is requested only in that case.
        val connectivityManager =
            PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isOnline = false
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            ) {
                isOnline = true
            }
        }
        if (isOnline) {
            AdsManager.loader.loadBanner(this, binding.bannerContainer, R.string.banner_id_details)
        }
        pdfPath = intent.getStringExtra("pdfPath")
        currentFilePath = pdfPath ?: ""

        if (pdfPath != null) {
            // The path must be covered by the FileProvider declared under "$packageName.provider",
            // otherwise getUriForFile throws.
            pdfUri = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                File(pdfPath!!)
            )
            loadPdf(pdfUri!!, "")
        } else {
            val intent = intent
            val action = intent!!.action
            if (Intent.ACTION_VIEW == action) {
                val fileUri = intent.data
                Log.e("TAG", "handleIntent: $fileUri")
                if (fileUri != null) {
                    try {
                        // The ACTION_VIEW URI is stored as pdfUri before handleIntent runs, so
                        // loadComplete can later copy it into currentSignature.
                        intentJob = lifecycleScope.launch(Dispatchers.Main) {
                            pdfUri = fileUri
                            handleIntent(this@AddSignatureActivity, fileUri)
                        }

                    } catch (e: Exception) {
                        Log.e("TAG", "handleIntentExc: ${e.message}")
                    }
                }
            } else if (Intent.ACTION_MAIN == action) {
                Log.e("TAG", "$action")
            }
        }

        binding.imgNext.setOnClickListener(
            PageNextClickListener(this, binding)
        )
        // Moves back one page with animation and does nothing on page 0.
        binding.imgPrevious.setOnClickListener {
            if (currentPage > 0) {
                binding.pdfView.jumpTo(currentPage - 1, true)
            }
        }

        binding.imgMore.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                val sheetView: View = layoutInflater.inflate(R.layout.bottom_sheet_save, null, false)
                // Every row the sheet relies on is looked up first, and a missing one throws with
                // its resource name instead of failing later.
                for (id in intArrayOf(
                    R.id.imgDragHandle,
                    R.id.imgFavorite,
                    R.id.imgNightMode,
                    R.id.llAddSignature,
                    R.id.llSave,
                    R.id.txtFavorite
                )) {
                    if (sheetView.findViewById<View>(id) == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + sheetView.resources.getResourceName(id)
                        )
                    }
                }
                val addSignature: View = sheetView.findViewById(R.id.llAddSignature)
                val save: View = sheetView.findViewById(R.id.llSave)
                val bottomSheetDialog =
                    BottomSheetDialog(this@AddSignatureActivity, R.style.BottomSheetDialogThemeColored)
                bottomSheetDialog.setContentView(sheetView)
                bottomSheetDialog.show()
                // Saving is offered only while at least one sticker is placed. The add entry opens
                // the signature pad; the save entry runs addSignToPdf.
                if (binding.stickerView.stickerCount == 0) {
                    save.alpha = 0.5f
                    save.isEnabled = false
                } else {
                    save.alpha = 1f
                    save.isEnabled = true
                }

                addSignature.setOnClickListener(
                    DialogActionClickListener(this@AddSignatureActivity, bottomSheetDialog, 1)
                )
                save.setOnClickListener(
                    MultiActionClickListener(bottomSheetDialog, this@AddSignatureActivity, 1)
                )
            }
        })
        val handler = Handler(Looper.getMainLooper())
        // blocks repeated toggles until the delay has passed
        var isClicked = false

        // Taps are ignored while isClicked is set. The handler clears it 1000 ms later whether or
        // not a configurator existed to act on.
        binding.imgSwipeType.setOnTouchListener(
            PressAnimationListener(binding.imgSwipeType) {
                if (!isClicked && binding.imgSwipeType.isEnabled) {
                    isClicked = true
                    pageChangeListener?.let {
                        // The boolean behind the current SwipeType is flipped, saved to the
                        // preference, and passed as the new type to SwipeTypeListener, which gets
                        // the current configurator.
                        val value = swipeType.value
                        val onSwipeTypeChanged = SwipeTypeListener(this, binding, it)
                        val newValue = !value
                        prefs.putBoolean("swipeType", newValue)
                        onSwipeTypeChanged.invoke(SwipeType.fromValue(newValue))
                    }
                    handler.postDelayed({
                        isClicked = false
                    }, 1000L)
                }
            }
        )
    }

    override fun onBackPressed() {
        // Clears the file selection shared through PDFSelectActivity and hides the keyboard before
        // closing.
        PDFSelectActivity.selectedFiles.clear()
        PdfAppUtils.hideKeyboard(window.decorView)
        finish()
    }

    /**
     * Draws the signature onto the viewer's current page of the file at inputPdfFilePath and
     * writes the result back to that same path. Position and size are proportions of the sticker
     * layer, which onPageChanged sized to the page.
     */
    private fun addSignatureImage(
        context: Context,
        signatureBitmap: Bitmap,
        inputPdfFilePath: String,
        signatureRect: RectF,
        signatureSticker: Sticker
    ) {
        currentFilePath = inputPdfFilePath
        val inputUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            File(inputPdfFilePath)
        )
        val iTextImage: Image
        val byteArrayOutputStream = ByteArrayOutputStream()

        // The file is read through a FileProvider content URI, while the output goes directly to
        // the file path.
        val inputStream = context.contentResolver.openInputStream(inputUri)
        val pdfReader = PdfReader(inputStream)
        // Create a PdfStamper to add the image
        val pdfStamper = PdfStamper(pdfReader, FileOutputStream(File(inputPdfFilePath)))
        // Get the canvas of the current page
        val pdfContentByte =
            pdfStamper.getOverContent(binding.pdfView.currentPage + 1)
        val page = pdfStamper.getImportedPage(pdfReader, binding.pdfView.currentPage + 1)

        // Get the page size
        val pageWidth = page.width
        val pageHeight = page.height
        val right = signatureRect.right
        val left = signatureRect.left
        // Worked example: layer 1000×1400 px, page 600×840 pt, rectangle left 100, right 400, top
        // 1000, bottom 1200. X is 100·100/1000 = 10 %. Y is 100 − 1200·100/1400 ≈ 14.29 %,
        // measured from the bottom because PDF y runs upward. Width is 300·600/1000 = 180 pt and
        // height is 200·840/1400 = 120 pt.
        val signatureXPos = (left * 100) / binding.stickerView.width
        val signatureYPos = 100 - ((signatureRect.bottom * 100) / binding.stickerView.height)
        val signatureWidth = ((right - left) * pageWidth) / binding.stickerView.width
        val signatureHeight =
            ((signatureRect.bottom - signatureRect.top) * pageHeight) / binding.stickerView.height
        // The bitmap is rescaled to the truncated point size, here 180×120, and scaleAbsolute
        // below uses those pixel counts as the image size in points.
        val scaledSignatureBitmap =
            PdfAppUtils.scaleBitmap(
                signatureBitmap,
                signatureWidth.toInt(),
                signatureHeight.toInt()
            )

        scaledSignatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        iTextImage = Image.getInstance(byteArray)
        // The percentages become page coordinates of the lower-left corner: 10·600/100 = 60 and
        // 14.29·840/100 ≈ 120 in the example.
        val xPos = signatureXPos.times(pageWidth) / 100
        val yPos = signatureYPos.times(pageHeight) / 100
        iTextImage.scaleAbsolute(
            scaledSignatureBitmap.width.toFloat(),
            scaledSignatureBitmap.height.toFloat()
        )
        iTextImage.setAbsolutePosition(
            xPos,
            yPos
        )
        Log.e("TAG", "addImage: ${signatureSticker.currentAngle}")
        Log.e("TAG", "xPos: $xPos")
        Log.e("TAG", "xPosY: $yPos")
        // The sticker angle is first made non-negative, then taken from 360 to reverse the
        // direction. For example, −30 becomes 330 and then 30, while 45 becomes 315. An angle of 0
        // gives 360.
        val stickerAngle = signatureSticker.currentAngle
        val angle = 360 - if (stickerAngle < 0) 360 + stickerAngle else stickerAngle
        Log.e("TAG", "stickerAngle: $stickerAngle")
        Log.e("TAG", "angle: $angle")
        iTextImage.setRotationDegrees(angle)
        pdfContentByte.addImage(iTextImage)
        inputStream?.close()

        byteArrayOutputStream.close()
        // Closing the stamper writes the modified document; the reader is closed after that.
        pdfStamper.close()
        pdfReader.close()
    }

    /**
     * Removes every working folder this screen and its tasks use under filesDir before the
     * activity goes away.
     */
    override fun onDestroy() {
        copiedPdfDirLazy.deleteRecursively()
        decryptedDirLazy.deleteRecursively()
        File(filesDir, "encrypted").deleteRecursively()
        File(filesDir, "encrypted_output").deleteRecursively()
        super.onDestroy()
    }

    companion object {
        /**
         * Path of the file being worked on, shared with other code. onCreate sets it to pdfPath,
         * addSignatureImage sets it to the file being stamped, and addSignToPdf sets it back to
         * pdfPath when a working copy was signed.
         */
        @JvmField var currentFilePath: String = ""

        /**
         * A signature image file waiting to be placed ("" when none). The inline "signature
         * already placed" panel's OK (MultiActionClickListener action 0) places it and clears it.
         */
        @JvmField var pendingSignaturePath: String = ""
    }

    /**
     * A link with a non-empty URI asks before opening the web page. Otherwise a link with a target
     * page index jumps there without animation.
     */
    override fun handleLinkEvent(event: LinkTapEvent) {
        val link: PdfDocument.Link = event.link
        val uri = link.uri
        val pageNumber = link.destPageIdx
        if (uri != null && uri.isNotEmpty()) {
            PdfUtilsKt.showOpenWebPageDialog(this, binding.pdfView, uri)
        } else if (pageNumber != null) {
            binding.pdfView.jumpTo(pageNumber, false)
        }
    }

    override fun loadComplete(nbPages: Int) {
        // A page is shown now, so "Add signature" may open the pad.
        currentSignature = pdfUri
        // The list is cleared first so that reloads after a save or a swipe change do not add the
        // metadata a second time.
        val meta = binding.pdfView.documentMeta
        documentMetaList.clear()
        documentMetaList.add(meta.title)
        documentMetaList.add(meta.author)
        documentMetaList.add(meta.subject)
        documentMetaList.add(meta.keywords)
        documentMetaList.add(meta.creator)
        documentMetaList.add(meta.producer)
        documentMetaList.add(formatDate(meta.creationDate))
        documentMetaList.add(formatDate(meta.modDate))
    }

    /**
     * The document a new signature goes onto, set once it has loaded (loadComplete). Until then
     * "Add signature" (DialogActionClickListener mode 1) does nothing and the sheet stays open.
     */
    @JvmField
    var currentSignature: Uri? = null

    /** The working copy of a password-protected file (PasswordUnlockTask). */
    var outputFile: File = File("")

    /** The folder of the decrypted working copy (filesDir/decryptedPDFDec). */
    val decryptedDir: File
        get() = decryptedDirLazy

    /**
     * Places the signature image stored at [path] on the sticker layer, centred like a freshly
     * drawn one, and makes it the bitmap that Save stamps. With [replace] the signatures already
     * placed are removed first. A file that does not decode changes nothing.
     */
    fun addSignature(path: String, replace: Boolean) {
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        // Along with the placed stickers, the stored rectangle and sticker are cleared, so Save
        // shows "Failed to save." until they are set again.
        if (replace) {
            binding.stickerView.removeAllStickers()
            signatureRect = null
            signatureSticker = null
        }
        // Position 1 is the centre, as in SignatureCropClickListener.
        binding.stickerView.addSticker(ImageSticker(BitmapDrawable(resources, bitmap)), 1)
        // From here on, Save stamps the most recently added image, even if older stickers stay on
        // the layer.
        signatureBitmap = bitmap
    }

    /**
     * Brings the sticker layer in line after the inline "signature already placed" panel closes:
     * the placed signature shows its frame again, so it can be moved before Save.
     */
    fun updateSignatureUi() {
        binding.stickerView.setShowControls(binding.stickerView.stickerCount > 0)
    }

    /**
     * Encrypts the decrypted working copy with [password] (user and owner) and writes it over
     * [file] (EncryptPdfTask, on the IO dispatcher).
     */
    suspend fun encryptPdf(file: File, password: String) {
        withContext(Dispatchers.IO) {
            EncryptPdfTask(this@AddSignatureActivity, file, password, null).invokeSuspend(Unit)
        }
    }
}
