/*
 * Lets the user draw over one page of a PDF at a time and burn the drawing into the file. onCreate
 * opens the path from the "pdfPath" extra through a FileProvider URI and CreatePdfViewerTask. The
 * four pencil buttons call selectBrush, which sets line type, size and colour on brushView. When a
 * stroke ends, hasDrawn becomes true, which enables Save and makes Back open the save/discard
 * panel. Saving snapshots brushView into a bitmap, and SaveDrawingCoroutine, on an IO thread, has
 * saveBitmapToPdf stamp it as a page-sized image onto the current page with PdfStamper, while
 * onPageChanged keeps brushView sized to the page on screen.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import ads.AdsManager
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnLongPressListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnDrawListener
import android.view.ViewPropertyAnimator
import android.view.MotionEvent
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.lowagie.text.Image
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.data.SharedPrefsManager
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.shockwave.pdfium.PdfiumCore
import app.listeners.BaseFilesPermissionActivity
import app.listeners.DialogClickListener2
import app.listeners.DialogClickListener
import app.listeners.MultiActionClickListener3
import app.listeners.ToolbarActionClickListener
import app.viewbinding.ActivityDrawAnnotationBinding
import app.viewbinding.BottomSheetSaveEditBinding
import app.viewbinding.SdDialogBinding
import app.adapters2.MultiActionClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import com.redhoodhan.draw.LineType
import android.view.View.OnClickListener
import app.ui.annotation.ColorPickerSheet
import app.pdf.tasks.CreatePdfViewerTask
import app.pdf.tasks.PageNavOrPrefixClickListener
import app.pdf.tasks.DialogActionClickListener
import app.pdf.tasks.SdDialogClickListener
import app.pdf.util.PdfAppUtils
import utils.RecentsDbCallback
import utils.show
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList

/**
 * Implements the viewer's page, load, error, tap, long-press and draw callbacks and
 * ColorPickerSheet's brush callback, so the activity itself can be passed as each of these
 * listeners.
 */
class DrawAnnotationActivity : BaseFilesPermissionActivity<ActivityDrawAnnotationBinding>(),
    OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, OnTapListener, OnLongPressListener, ColorPickerSheet.BrushChangeListener, OnErrorListener, OnDrawListener {

    /**
     * Zero-based index of the page on screen, updated by onPageChanged; saveHighlightsToPdf adds
     * or subtracts one from it to move to a neighbouring page after a save.
     */
    @JvmField var currentPage = 0
    /**
     * Becomes true when brushView reports that a stroke ended; while true, Back opens the
     * save/discard panel and the Save row in the more-sheet is enabled.
     */
    @JvmField var hasDrawn: Boolean = false
    /**
     * Set by Back before the save panel can appear, so a save started from there skips the success
     * snackbar and the page move in saveHighlightsToPdf.
     */
    @JvmField var isExiting: Boolean = false
    /**
     * Read after a save: if canGoNext is true the next page is loaded, else if canGoPrevious is
     * true the previous one; next wins when both are set.
     */
    @JvmField var canGoNext = false
    @JvmField var canGoPrevious = false
    private var brushColor = 0
    private var brushSize = 0f
    /**
     * Current pencil: 1 solid, 2 dash, 3 eraser, any other value chisel (see selectBrush); the
     * pencil listeners pass it to ColorPickerSheet.
     */
    var brushType = 1
    /**
     * Filled by loadComplete with eight entries in fixed order: title, author, subject, keywords,
     * creator, producer, then the formatted creation and modification dates.
     */
    val documentMetaList = ArrayList<String>()
    /**
     * When set, saveHighlightsToPdf reloads the viewer through it at a neighbouring page with
     * defaultPage(...).load().
     */
    var pageChangeListener: PDFView.Configurator? = null
    /**
     * Content URI for pdfPath, assigned in onCreate; SaveDrawingCoroutine passes it as the source
     * to read when no decrypted copy exists.
     */
    lateinit var pdfUri: Uri
    var saveJob: Job? = null
    var loadJob: Job? = null
    /**
     * On Back without a drawing, decides whether currentPdfPath keeps pdfPath (true) or is
     * cleared.
     */
    @JvmField var openedFromPath: Boolean = false
    @JvmField var tempFile: File = File("")
    /**
     * When this file exists, saves read from it and write back to it, and SaveDrawingCoroutine
     * then runs renameAndScan; otherwise saves go to pdfPath.
     */
    @JvmField var decryptedPdfFile: File = File("")
    /**
     * Title handed to CreatePdfViewerTask in onCreate and to renameAndScan after saving a
     * decrypted copy.
     */
    @JvmField var pendingTitle: String = ""
    /**
     * Distance in dp by which selectBrush pushes the unselected pencils down.
     */
    var strokeLimit: Int = 20

    companion object {
        /**
         * Path of the PDF being edited: set to pdfPath in onCreate and after saving a decrypted
         * copy, and on Back set to pdfPath or cleared depending on openedFromPath.
         */
        @JvmField var currentPdfPath: String = ""

        const val TAG = "TAG"

        /**
         * Message that PDFReaderActivity shows once in a snackbar when it resumes after this
         * screen (read and cleared there).
         */
        @JvmField var resultMessage: String = ""

        /**
         * Stamps bitmap as an image over the viewer's current page. The source is uri when given,
         * otherwise a FileProvider URI for outputPath. The result goes to outputPath if the
         * activity's decryptedPdfFile exists, else to activity.pdfPath. Any exception is logged
         * and shown as an error snackbar instead of being thrown.
         */
        @JvmStatic
        fun saveBitmapToPdf(
            activity: DrawAnnotationActivity,
            bitmap: Bitmap,
            uri: Uri?,
            outputPath: String
        ) {
            // Declared outside try so the catch block can close whatever was opened before the
            // failure.
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            var reader: PdfReader? = null
            try {
                val bos = ByteArrayOutputStream()
                inputStream =
                    if (uri == null) {
                        activity.contentResolver.openInputStream(
                            FileProvider.getUriForFile(activity, "${activity.packageName}.provider", File(outputPath))
                        )
                    } else {
                        activity.contentResolver.openInputStream(uri)
                    }

                reader = PdfReader(inputStream)

                val stamper = if (activity.decryptedPdfFile.exists()) {
                    PdfStamper(reader, FileOutputStream(File(outputPath)).also { outputStream = it })
                } else {
                    PdfStamper(reader, FileOutputStream(File(activity.pdfPath)).also { outputStream = it })
                }

                // The viewer's page index is zero-based while PdfStamper numbers pages from 1,
                // hence the +1; getOverContent draws above the existing page content.
                val over = stamper.getOverContent(activity.binding.pdfView.currentPage + 1)
                val template = stamper.getImportedPage(reader, activity.binding.pdfView.currentPage + 1)

                val s11 = template.width.toInt()
                val s12 = template.height.toInt()

                val s21 = bitmap.width
                val s22 = bitmap.height

                // Worked example: a 595x842 pt page, a 1080x1529 px brushView and a bitmap of the
                // same size give w2 = 595*1080/1080 = 595 and h2 = 842*1529/1529 = 842, so the
                // drawing ends up at the page size in points; integer division drops any fraction.
                val difference1 = s11.times(s21)
                val difference2 = s12.times(s22)

                // Scale the drawing from the on-screen view size to the PDF page size
                val w2 = difference1.div(activity.binding.brushView.width)
                val h2 = difference2.div(activity.binding.brushView.height)
                val sizedImageBitmap = PdfAppUtils.scaleBitmap(bitmap, w2, h2)
                // PNG keeps the alpha channel, so untouched parts of the ARGB_8888 snapshot stay
                // transparent over the page; the quality value is ignored for this lossless
                // format.
                sizedImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                val bitmapData = bos.toByteArray()
                val image = Image.getInstance(bitmapData)
                image.scaleAbsolute(sizedImageBitmap.width.toFloat(), sizedImageBitmap.height.toFloat())
                // Anchored at the page origin (bottom-left in PDF coordinates) at the resized
                // bitmap's size, so it covers the page from its lower-left corner.
                image.setAbsolutePosition(0f, 0f)
                over.addImage(image)
                inputStream?.close()
                bos.close()
                // Closing the stamper is what writes the modified PDF to the output stream; the
                // reader is closed after that.
                stamper.close()
                reader.close()
            } catch (e: Exception) {
                // Each close is wrapped on its own so that one failing close does not stop the
                // others.
                runCatching { inputStream?.close() }
                runCatching { outputStream?.close() }
                runCatching { reader?.close() }
                Log.e("TAG", "addDrawingExc: " + e.message)
                activity.showSnackbar("Can't save annotation", true)
                e.printStackTrace()

            }
        }
    }

    /**
     * Inflated once on first access and reused for every view lookup in this class and its
     * helpers.
     */
    override val binding: ActivityDrawAnnotationBinding by lazy {
        ActivityDrawAnnotationBinding.inflate(layoutInflater)
    }
    private val pdfiumCore: PdfiumCore by lazy { PdfiumCore(this) }

    /*-----SharedPreference----*/
    val prefs: SharedPrefsManager by lazy {
        SharedPrefsManager.newInstance(this)
    }

    private val recentsDao by lazy {
        Room.databaseBuilder(this, RecentsDB::class.java, "recents.db")
            .addCallback(RecentsDbCallback)
            .build()
            .recentsDao()
    }

    /**
     * Scratch folder under filesDir; onDestroy deletes it together with encryptedDir and two other
     * folders.
     */
    val copiedPdfDir by lazy {
        val dir = File(filesDir, "copiedPDF")
        return@lazy dir
    }

    val encryptedDir by lazy {
        val dir = File(filesDir, "decryptedPDFDec")
        return@lazy dir
    }

    /**
     * File path from the "pdfPath" extra; saves write here when no decrypted copy exists.
     */
    var pdfPath: String = ""
    /**
     * Scale given to the selected pencil in selectBrush; the other pencils return to 1.
     */
    var selectedScale: Float = 1.2f

    private var job: Job = Job()
    private var ioScope = CoroutineScope(Dispatchers.IO + job)
    private var uiScope = CoroutineScope(Dispatchers.Main + job)

    private var job2: Job = Job()
    private var ioScope2 = CoroutineScope(Dispatchers.IO + job2)
    private var uiScope2 = CoroutineScope(Dispatchers.Main + job2)

    /**
     * Called by the viewer when a document finishes loading. The list is rebuilt from scratch so
     * that a reload does not append duplicates, and both dates go through formatPdfDate.
     */
    override fun loadComplete(nbPages: Int) {
        val meta = binding.pdfView.documentMeta
        documentMetaList.clear()
        documentMetaList.add(meta.title)
        documentMetaList.add(meta.author)
        documentMetaList.add(meta.subject)
        documentMetaList.add(meta.keywords)
        documentMetaList.add(meta.creator)
        documentMetaList.add(meta.producer)
        documentMetaList.add(formatPdfDate(meta.creationDate))
        documentMetaList.add(formatPdfDate(meta.modDate))
    }

    override fun onBackPressed() {
        // Set first so that a save chosen in the panel finishes without the snackbar or the page
        // move.
        isExiting = true
        if (hasDrawn) {
            showSaveDialog()
        } else {
            // Nothing to save: hide the keyboard, clear PDFSelectActivity's selection list, close
            // the screen and update currentPdfPath.
            val view = window.decorView
            PdfAppUtils.hideKeyboard(view)
            PDFSelectActivity.selectedList.clear()
            finish()
            currentPdfPath = if (!openedFromPath) {
                Log.e(
                    "TAG",
                    "pathOfFile *****   5: "
                )
                ""
            } else {
                Log.e("TAG", "pathOfFile *****   4: ")
                pdfPath

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = binding
        // Treats the device as online only when the active network reports Wi-Fi, cellular,
        // Ethernet or Bluetooth transport; with no active network or no capabilities the result is
        // false.
        val cm =
            PDFReaderApp.instance.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val hasInternet = activeNetwork?.let { network ->
            val caps = cm.getNetworkCapabilities(network)
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true
        } ?: false

        if (hasInternet) {
            // The banner is requested only when online.
            AdsManager.loader.loadBanner(
                this,
                b.bannerContainer,
                R.string.banner_id_details
            )
        }

        b.imgBack.setOnClickListener(ToolbarActionClickListener(this, 1))
        pdfPath = if (intent.hasExtra("pdfPath")) {
            intent.getStringExtra("pdfPath").toString()
        } else {
            ""
        }

        // getUriForFile resolves the path against the FileProvider registered under this authority
        // and throws IllegalArgumentException if no configured root contains the file.
        val authority = "${packageName}.provider"
        val fileUri = FileProvider.getUriForFile(
            this@DrawAnnotationActivity,
            authority,
            File(pdfPath)
        )
        Log.e("TAG", "pathOfFile *****   1: ")
        currentPdfPath = pdfPath
        pdfUri = fileUri
        // Copies the field now; the task gets this value even if pendingTitle changes later.
        val pendingTitle = pendingTitle
        // Mutable flag shared with CreatePdfViewerTask. The task starts inside lifecycleScope on
        // the main thread, so that coroutine is cancelled when the activity is destroyed.
        val loadFlag = Ref.BooleanRef()
        lifecycleScope.launch(Dispatchers.Main) {
            CreatePdfViewerTask(loadFlag, this@DrawAnnotationActivity, pendingTitle, fileUri).run()
        }

        // Marks the drawing as unsaved as soon as one stroke ends.
        b.brushView.setDrawViewUnPressCallback {
            hasDrawn = true
        }

        b.imgMore.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // A new sheet and binding are built on every tap, so the Save row's state matches
                // hasDrawn at that moment.
                val sheetBinding = BottomSheetSaveEditBinding.inflate(layoutInflater)
                val dialog = BottomSheetDialog(
                    this@DrawAnnotationActivity,
                    R.style.BottomSheetDialogThemeColored
                )
                dialog.setContentView(sheetBinding.root)
                dialog.show()
                // Saving is only possible once something has been drawn
                sheetBinding.llSave.alpha = if (hasDrawn) 1.0f else 0.5f
                sheetBinding.llSave.isEnabled = hasDrawn
                sheetBinding.llUndo.setOnClickListener(MultiActionClickListener(dialog, this@DrawAnnotationActivity, 2))
                sheetBinding.llRedo.setOnClickListener(DialogActionClickListener(dialog, this@DrawAnnotationActivity, 0))
                sheetBinding.llSave.setOnClickListener(MultiActionClickListener3(dialog, this@DrawAnnotationActivity, 1))
            }
        })

        b.imgNext.setOnClickListener(DialogClickListener2(this, b, 1))
        b.imgPrevious.setOnClickListener(DialogClickListener(this, b, 1))


        // Main-thread handler used by the pencil listeners to re-enable taps after their delay.
        val handler = Handler(Looper.getMainLooper())
        // One flag shared by all four pencil listeners, so a tap on any pencil blocks taps on all
        // four until that listener's delayed reset runs.
        val isTabPressed = Ref.BooleanRef()
        // Starts on pencil 1 (solid), with the stored colour and size, before any tap.
        selectBrush(1)

        b.chkPencil1.setOnClickListener(PencilOneClickListener(isTabPressed,this,handler))
        b.chkPencil2.setOnClickListener(PencilTwoClickListener(isTabPressed,this,handler))
        b.chkPencil3.setOnClickListener(PencilThreeClickListener(isTabPressed,this,handler))
        b.chkPencil4.setOnClickListener(PencilFourClickListener(isTabPressed,this,handler))

    }

    /**
     * Snapshots the drawing, saves it into the PDF, then calls onDone on the UI thread. The bitmap
     * takes brushView's current size, so the view must be laid out; Bitmap.createBitmap throws for
     * a zero width or height.
     */
    fun saveHighlightsToPdf(onDone: () -> Unit) {
        val drawView = binding.brushView
        val bitmap = Bitmap.createBitmap(drawView.width, drawView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The view is drawn into the canvas on the calling UI thread; only the PDF write moves to
        // IO.
        drawView.draw(canvas)
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                SaveDrawingCoroutine(
                    this@DrawAnnotationActivity,
                    bitmap
                ).run()
            }
            // Skipped when leaving the screen, since no result is shown and no page should load.
            if (!isExiting) {
                showSnackbar("Doodle added!", false)
                if (canGoNext) {
                    pageChangeListener?.defaultPage(currentPage + 1)?.load()
                } else if (canGoPrevious) {
                    pageChangeListener?.defaultPage(currentPage - 1)?.load()
                }
            }
            // Posted to pdfView so that onDone runs after the UI work already queued, including
            // any page load started above.
            binding.pdfView.post {
                onDone()
            }
        }
    }

    /**
     * Applies a pencil type. It reads the first stored colour and the size stored under progress1
     * to progress4 (default 0) into brushColor and brushSize, tints all four pencil icons and
     * pushes the values to brushView. Types 1, 2 and 3 map to SOLID, DASH and ERASER, and any
     * other value behaves as 4 (CHISEL). Color.parseColor throws IllegalArgumentException if the
     * stored colour string can't be parsed.
     */
    fun selectBrush(type: Int) {
        brushType = type
        val hColor = prefs.colors[0].colorCode
        brushColor = Color.parseColor(hColor)
        with(binding) {
            imgPencil1.imageTintList = ColorStateList.valueOf(Color.parseColor(hColor))
            imgPencil2.imageTintList = ColorStateList.valueOf(Color.parseColor(hColor))
            imgPencil3.imageTintList = ColorStateList.valueOf(Color.parseColor(hColor))
            imgPencil4.imageTintList = ColorStateList.valueOf(Color.parseColor(hColor))
            // Type 4 and any out-of-range value share the progress4 key.
            val pKey = when (brushType) {
                1 -> {
                    "progress1"
                }
                2 -> {
                    "progress2"
                }
                3 -> {
                    "progress3"
                }
                else -> {
                    "progress4"
                }
            }
            brushSize = prefs.getInt(pKey, 0).toFloat()
            Log.e("TAG", "brushSize: $brushSize")
            binding.brushView.setBrushSize(brushSize)
            binding.brushView.setEraserSize(brushSize)
            binding.brushView.setBrushColor(brushColor)
            when (type) {
                // In each branch exactly one pencil is selected and visible. It rises to
                // translation 0 at selectedScale, while the others drop strokeLimit dp at scale 1,
                // all over 200 ms.
                1 -> {
                    chkPencil1.isSelected = true
                    chkPencil2.isSelected = false
                    chkPencil3.isSelected = false
                    chkPencil4.isSelected = false
                    imgPencil1.visibility = View.VISIBLE
                    imgPencil2.visibility = View.INVISIBLE
                    imgPencil3.visibility = View.INVISIBLE
                    imgPencil4.visibility = View.INVISIBLE
                    chkPencil1.animate().translationY(0f).scaleX(selectedScale).scaleY(selectedScale)
                        .setDuration(200).start()
                    chkPencil2.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil3.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil4.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    binding.brushView.setLineType(LineType.SOLID)
                }
                2 -> {
                    chkPencil1.isSelected = false
                    chkPencil2.isSelected = true
                    chkPencil3.isSelected = false
                    chkPencil4.isSelected = false
                    imgPencil1.visibility = View.INVISIBLE
                    imgPencil2.visibility = View.VISIBLE
                    imgPencil3.visibility = View.INVISIBLE
                    imgPencil4.visibility = View.INVISIBLE
                    chkPencil1.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil2.animate().translationY(0f).scaleX(selectedScale).scaleY(selectedScale)
                        .setDuration(200).start()
                    chkPencil3.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil4.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    binding.brushView.setLineType(LineType.DASH)
                }
                3 -> {
                    chkPencil1.isSelected = false
                    chkPencil2.isSelected = false
                    chkPencil3.isSelected = true
                    chkPencil4.isSelected = false

                    imgPencil1.visibility = View.INVISIBLE
                    imgPencil2.visibility = View.INVISIBLE
                    imgPencil3.visibility = View.VISIBLE
                    imgPencil4.visibility = View.INVISIBLE
                    chkPencil1.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil2.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil3.animate().translationY(0f).scaleX(selectedScale).scaleY(selectedScale)
                        .setDuration(200).start()
                    chkPencil4.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    binding.brushView.setLineType(LineType.ERASER)
                }
                else -> {
                    chkPencil1.isSelected = false
                    chkPencil2.isSelected = false
                    chkPencil3.isSelected = false
                    chkPencil4.isSelected = true
                    imgPencil1.visibility = View.INVISIBLE
                    imgPencil2.visibility = View.INVISIBLE
                    imgPencil3.visibility = View.INVISIBLE
                    imgPencil4.visibility = View.VISIBLE
                    chkPencil1.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil2.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil3.animate().translationY(PdfAppUtils.dpToPx(strokeLimit)).scaleX(1f).scaleY(1f)
                        .setDuration(200).start()
                    chkPencil4.animate().translationY(0f).scaleX(selectedScale).scaleY(selectedScale)
                        .setDuration(200).start()
                    binding.brushView.setLineType(LineType.CHISEL)
                }
            }
        }
    }

    /**
     * Short snackbar with white text on err_color for errors or on main_color otherwise; it
     * attaches to binding.root.
     */
    fun showSnackbar(msg: String, isError: Boolean) {
        val snackbar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT)
        val bgColor = if (isError) {
            R.color.err_color

        } else {
            R.color.main_color
        }
        snackbar.setBackgroundTint(ContextCompat.getColor(applicationContext, bgColor))
        snackbar.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        snackbar.show()
    }

    /**
     * Called by the viewer with a zero-based page index. Resizes brushView to the size the viewer
     * reports for that page so that strokes line up with it. Dims the next arrow on the last page
     * and the previous arrow on page 0; a one-page document dims both.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
        currentPage = page
        with(binding) {
            binding.brushView.layoutParams =
                (binding.brushView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = binding.pdfView.getPageSize(currentPage).width.toInt()
                    height = binding.pdfView.getPageSize(currentPage).height.toInt()
                }
            if (currentPage == binding.pdfView.pageCount - 1) {
                imgNext.imageTintList = ColorStateList.valueOf(getColor(R.color.black_50))
            } else {
                imgNext.imageTintList = ColorStateList.valueOf(getColor(R.color.black))
            }

            imgPrevious.imageTintList = ColorStateList.valueOf(getColor(R.color.black))
            if (currentPage == 0) {
                imgPrevious.imageTintList = ColorStateList.valueOf(getColor(R.color.black_50))
            } else {
                imgPrevious.imageTintList = ColorStateList.valueOf(getColor(R.color.black))
            }
        }

    }

    override fun onPageError(value: Int, t: Throwable?) {

    }

    override fun onStorageGranted() {

    }

    // Turns a PDF date such as "D:YYYYMMDD..." into "YYYY/MM/DD"
    fun formatPdfDate(date: String): String {
        // An empty string is returned unchanged. Otherwise the first two characters are dropped
        // and the next eight digits become YYYY/MM/DD; a non-empty string shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException.
        var result = date
        if (date.isNotEmpty()) {
            val trimmed = date.substring(2)
            result = trimmed.substring(0, 4) + "/" + trimmed.substring(4, 6) + "/" + trimmed.substring(6, 8)
        }
        return result
    }

    /**
     * Shows the in-layout save/discard panel and attaches its two listeners again each time it
     * opens.
     */
    fun showSaveDialog() {
        val b = binding
        b.llDialogSD.show()
        b.rlDiscardSD.setOnClickListener(PageNavOrPrefixClickListener(b, this,0))
        b.rlSaveSD.setOnClickListener(SdDialogClickListener(b as SdDialogBinding,this))
    }

    override fun onLongPress(e: MotionEvent?) {

    }

    /**
     * Removes all scratch folders under filesDir before the base class tears down;
     * deleteRecursively returns false rather than throwing when something can't be removed.
     */
    override fun onDestroy() {
        copiedPdfDir.deleteRecursively()
        encryptedDir.deleteRecursively()
        File(filesDir, "encrypted").deleteRecursively()
        File(filesDir, "encrypted_output").deleteRecursively()
        super.onDestroy()
    }

    /**
     * ColorPickerSheet callback. selectBrush(type) reloads brushColor and brushSize from the
     * stored preferences and retints the icons. The values applied at the end are therefore those
     * stored values, not the arguments, and the icon tint set first is replaced as well.
     */
    override fun onBrushChanged(type: Int, color: Int, size: Int) {
        brushColor = color
        brushSize = size.toFloat()
        with(binding) {
            imgPencil1.imageTintList = ColorStateList.valueOf(brushColor)
            imgPencil2.imageTintList = ColorStateList.valueOf(brushColor)
            imgPencil3.imageTintList = ColorStateList.valueOf(brushColor)
            imgPencil4.imageTintList = ColorStateList.valueOf(brushColor)
            selectBrush(type)
            when (type) {
                // Solid
                1 -> binding.brushView.setLineType(LineType.SOLID)
                // Dash show min size 10 max size 50
                2 -> {
                    // Dash sizes are clamped to 10..50: for example 70 becomes 50 and 4 becomes
                    // 10.
                    if (brushSize > 50f) {
                        brushSize = 50f
                    } else if (brushSize < 10f) {
                        brushSize = 10f
                    }
                    binding.brushView.setLineType(LineType.DASH)
                }
                // Eraser
                3 -> binding.brushView.setLineType(LineType.ERASER)
                4 -> binding.brushView.setLineType(LineType.CHISEL)
                else -> binding.brushView.setLineType(LineType.SOLID)
            }
            binding.brushView.setBrushSize(brushSize)
            binding.brushView.setBrushColor(brushColor)
            binding.brushView.setEraserSize(brushSize)
            Log.e("TAG", "onBrushAttrsChanged: " + binding.brushView.getLineType())
        }
    }

    /**
     * Returns false, so the viewer treats the tap as not handled by this listener.
     */
    override fun onTap(e: MotionEvent?): Boolean {
        return false
    }

    fun x() {

    }

    fun z(isZooming: Boolean) {
        Log.e("TAG", "isZooming: $isZooming")
    }

    /** The decrypted copy failed to load (unlockPdfCoroutine registers this). */
    override fun onError(t: Throwable?) {
        Log.e(TAG, "loadDecryptedExc: " + t?.message)
    }

    /** unlockPdfCoroutine registers this for onDraw and onDrawAll; nothing is drawn over pages. */
    override fun onLayerDrawn(canvas: Canvas?, pageWidth: Float, pageHeight: Float, displayedPage: Int) {
    }

    /** The page-loading core behind CreatePdfViewerTask and DrawPasswordJob's trial opens. */
    val pdfiumCoreLazy = lazy { PdfiumCore(this) }

    /**
     * The previous-page arrow (DialogClickListener) calls this when strokes are unsaved: like the
     * next-page arrow, it shows the save/discard panel before the page changes.
     */
    fun loadNativeExitAd() {
        showSaveDialog()
    }

    /** selectBrush passes PdfAppUtils.dpToPx (whole pixels) as a translation. */
    private fun ViewPropertyAnimator.translationY(px: Int): ViewPropertyAnimator = translationY(px.toFloat())
}
