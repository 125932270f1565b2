/*
 * Lets the user open a PDF, enter page numbers and extract the text of those pages into per-page
 * files under filesDir/text_extract. When the launching intent carries pdfPath, the file's Recents
 * row is loaded from Room on the IO dispatcher, and only a found row leads to openPdf. openPdf
 * counts pages with pdfium and copies a readable file into decryptedDir, or shows a password
 * dialog when opening fails. The extract button filters the typed pages against the page count of
 * that copy, shows a non-cancelable progress dialog and launches ExtractTextCoroutine, and
 * progressState equal to -1 ends the run. Outside listener and task classes share state through
 * the @JvmField fields, the companion functions and the bridging properties, and onDestroy cancels
 * the jobs and deletes every scratch directory.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import app.adapters.TextExtractorResultCallback
import app.adapters2.MultiActionClickListener
import app.listeners.BaseFilesPermissionActivity
import app.listeners.EmptyTextWatcher
import app.listeners.NavigationClickListener2
import app.listeners.ViewActionClickListener
import android.view.View.OnClickListener
import app.pdf.tasks.ExtractTextCoroutine
import app.pdf.tasks.PasswordDialogClickListener
import app.pdf.tasks.PasswordSubmitClickListener
import app.pdf.tasks.PasswordVisibilityToggleListener
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfAppUtils
import app.viewbinding.ActivityTextExtractorBinding
import app.viewbinding.DialogEncryptedBinding
import app.viewbinding.ProgressDialogBinding
import ads.AdsManager
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.android.material.snackbar.Snackbar
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.evvalio.pdfeditor.services.TTSService
import com.shockwave.pdfium.PdfiumCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * The screen state lives in mutable fields that onCreate, openPdf and the outside listener classes
 * all read and write, so the order in which they are set matters (currentRecents before
 * extraction, decryptedFile before page counting).
 */
class TextExtractorActivity : BaseFilesPermissionActivity<ActivityTextExtractorBinding>() {

    /**
     * Paths of the text files produced in the current run; the extract button replaces it with a
     * fresh list, and a cancelled run clears it.
     */
    @JvmField var recentsList: MutableList<String>? = null
    /**
     * Job running ExtractTextCoroutine; each startExtraction that does not end the run overwrites
     * it.
     */
    @JvmField var extractJob: Job? = null
    private var ttsService: TTSService? = null
    private var recentsJob: Job? = null
    /**
     * Assigned only inside the pdfPath coroutine, so reading it before that coroutine runs would
     * throw.
     */
    private lateinit var recentsDao: RecentsDao
    @JvmField var recentsItems: MutableList<Recents> = mutableListOf()
    override val binding: ActivityTextExtractorBinding by lazy {
        ActivityTextExtractorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {


            imgBack.setOnClickListener(NavigationClickListener2(this@TextExtractorActivity, 3))
            edtPageNo.addTextChangedListener(EmptyTextWatcher())

            // Uses the application's ConnectivityManager, so the check does not depend on this
            // activity's context.
            val connectivityManager =
                PDFReaderApp.instance.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            // True only when there is an active network whose capabilities report Wi-Fi, cellular,
            // Ethernet or Bluetooth; a null network or null capabilities gives false.
            val isConnected = network?.let {
                val capabilities = connectivityManager.getNetworkCapabilities(it)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true
            } == true

            // The banner is requested only when connected; otherwise bannerContainer is left
            // untouched.
            if (isConnected) {
                AdsManager.loader.loadBanner(
                    this@TextExtractorActivity,
                    bannerContainer,
                    R.string.banner_id_details
                )
            }

            if (intent.hasExtra("pdfPath")) {
                pdfPath = intent.getStringExtra("pdfPath").toString()
                // The content URI is built on the main thread before the coroutine starts;
                // FileProvider throws if the path is outside the provider's configured roots.
                val pdfUri = FileProvider.getUriForFile(
                    this@TextExtractorActivity, "$packageName.provider", File(pdfPath)
                )
                this@TextExtractorActivity.lifecycleScope.launch(Dispatchers.IO) {
                    // A database is built for this single lookup and closed in the finally block,
                    // so the DAO is not used after this load.
                    val recentsDb = Room.databaseBuilder(
                        this@TextExtractorActivity, RecentsDB::class.java, "recents.db"
                    ).addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build()
                    recentsDao = recentsDb.recentsDao()

                    val recents = try {
                        recentsDao.loadByPath(pdfPath)
                    } finally {
                        recentsDb.close()
                    }
                    // When no Recents row matches the path, nothing is opened, and the extract
                    // button later reports that no PDF is selected.
                    recents?.let {
                        currentRecents = it
                        withContext(Dispatchers.Main) {
                            openPdf(pdfUri, password)
                        }
                    }
                }
            }

            // Starts the screen with an empty list, the same state onBackPressed leaves.
            recentsItems = mutableListOf()

            txtPDFPath.setOnClickListener(MultiActionClickListener(this@TextExtractorActivity, this, 4))

            btnExtract.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // A null currentRecents falls through to the elvis branch and only shows the
                    // message.
                    currentRecents?.let {
                        PdfAppUtils.hideKeyboard(edtPageNo)
                        edtPageNo.clearFocus()
                        val input = edtPageNo.text.toString().trim()

                        if (input.isNotEmpty()) {
                            // Spaces become commas before splitting. For example, "3 5,7" gives
                            // [3, 5, 7], while "2, 4" becomes "2,,4", whose empty piece fails
                            // toInt and is dropped, just as non-numeric entries are.
                            selectedPages = input.trim().replace(" ", ",").split(",").toTypedArray()
                                .mapNotNull { page ->
                                    try {
                                        page.toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }.toTypedArray()

                            // decryptedFile only becomes a real file after openPdf copies the PDF,
                            // or after an outside task sets it through secondaryOutputFile.
                            if (!decryptedFile.isFile) {
                                showMessage("Please select the PDF first.")
                                return
                            }

                            val decryptedUri = FileProvider.getUriForFile(
                                this@TextExtractorActivity,
                                "$packageName.provider",
                                decryptedFile
                            )

                            // A separate PdfiumCore from the lazy pdfiumCore; the copy is opened
                            // with a null password, and the document is closed in finally whatever
                            // getPageCount does.
                            val pdfRenderer = PdfiumCore(this@TextExtractorActivity)

                            val pageCount = contentResolver.openFileDescriptor(decryptedUri, "r").use { fd ->
                                val document = pdfRenderer.newDocument(fd, null)
                                try {
                                    pdfRenderer.getPageCount(document)
                                } finally {
                                    pdfRenderer.closeDocument(document)
                                }
                            }

                            // Keeps pages from 1 to pageCount in the order typed, with duplicates.
                            // For example, with 10 pages, [0, 3, 12, 3] becomes [3, 3].
                            selectedPages = selectedPages.filter { it <= pageCount }.toTypedArray()
                            selectedPages = selectedPages.filter { it > 0 }.toTypedArray()

                            if (selectedPages.isNotEmpty()) {
                                recentsList = mutableListOf<String>()
                                // Text files from an earlier run are removed before the new run
                                // writes into the same directory.
                                File(filesDir, "text_extract").deleteRecursively()

                                // When the Recents row has no fileUri, no dialog is shown and no
                                // extraction starts.
                                it.fileUri?.toUri()?.let { fileUri ->
                                    isCancelled = false
                                    progressBinding = ProgressDialogBinding.inflate(layoutInflater)

                                    progressDialog =
                                        AlertDialog.Builder(this@TextExtractorActivity, R.style.mydialog).apply {
                                            setView(progressBinding?.root)
                                            // Not cancelable, so the run can only be stopped
                                            // through btnCancel's listener.
                                            setCancelable(false)
                                        }.create()

                                    progressDialog?.show()
                                    progressBinding?.txtTitleCompress?.text = "Extracting..."
                                    progressBinding?.btnCancel?.setOnClickListener(
                                        ViewActionClickListener(this@TextExtractorActivity, 3)
                                    )
                                    // Zero is the index of the first selected page; any value
                                    // other than -1 makes startExtraction launch the coroutine.
                                    progressState = 0
                                    startExtraction(selectedPages)
                                }
                            } else {
                                showMessage("Please enter valid page numbers")
                            }
                        } else {
                            showMessage("Please enter valid page numbers")
                        }
                    } ?: showMessage("Please select the PDF first.")
                }
            })
        }
    }

    /**
     * Also clears PDFSelectActivity.resultPdfs, a shared selection list, before finishing.
     */
    override fun onBackPressed() {
        val view = window.decorView
        PdfAppUtils.hideKeyboard(view)
        PDFSelectActivity.resultPdfs.clear()
        recentsItems.clear()
        finish()
    }

    /**
     * Jobs and the TTS service are stopped first, then every scratch directory this screen or its
     * tasks use is deleted, and super.onDestroy runs last.
     */
    override fun onDestroy() {
        progressJob?.cancel()
        extractJob?.cancel()
        ttsService?.stopSelf()
        recentsJob?.cancel()
        textPdfDir.deleteRecursively()
        decryptedDir.deleteRecursively()
        File(filesDir, "text_extract").deleteRecursively()
        File(filesDir, "temp").deleteRecursively()
        File(filesDir, "encrypted").deleteRecursively()
        File(filesDir, "encrypted_output").deleteRecursively()
        super.onDestroy()
    }

    /**
     * Stores the password on the activity before launching, because the IO block reads that field
     * rather than the parameter.
     */
    fun openPdf(uri: Uri, password: String) {

        this@TextExtractorActivity.password = password

        this@TextExtractorActivity.lifecycleScope.launch(Dispatchers.Main) {

            var noOfPages = 0
            var isEncrypted = false

            withContext(Dispatchers.IO) {
                val fileDescriptor = contentResolver.openFileDescriptor(uri, "r")
                try {
                    // Any IOException while opening, such as from a missing or wrong password, is
                    // taken to mean the file needs a password.
                    val pdfDocument = pdfiumCore.newDocument(fileDescriptor, this@TextExtractorActivity.password)
                    noOfPages = pdfiumCore.getPageCount(pdfDocument)
                    pdfiumCore.closeDocument(pdfDocument)
                } catch (e: IOException) {
                    isEncrypted = true
                    e.printStackTrace()
                } finally {
                    fileDescriptor?.close()
                }

                if (!isEncrypted) {
                    // The directory is emptied and recreated so it holds only the copy of the
                    // current PDF.
                    if (decryptedDir.exists()) {
                        decryptedDir.deleteRecursively()
                    }

                    decryptedDir.mkdirs()
                    // The copy is named after currentRecents.filePath, but its contents come from
                    // pdfPath; with a null currentRecents the name becomes "null".
                    decryptedFile = File(decryptedDir, File(currentRecents?.filePath.toString()).name)
                    decryptedFile.createNewFile()

                    // Overwrites the empty file created just above.
                    File(pdfPath).copyTo(decryptedFile, true)
                }
            }

            if (!isEncrypted) {
                // For example, a 12-page file shows "12 Pages in this PDF".
                binding.txtTotalPages.text = "$noOfPages Pages in this PDF"
                showPdfInfo(password)
            } else {
                // The PDF could not be opened, ask for its password
                val dialogBinding = DialogEncryptedBinding.inflate(layoutInflater)
                val dialogBuilder = AlertDialog.Builder(
                    this@TextExtractorActivity,
                    R.style.mydialog
                )
                dialogBuilder.setCancelable(false)
                dialogBuilder.setView(dialogBinding.root)
                // The listeners receive the holder before the dialog exists and read its element
                // only when clicked, after the assignment below.
                val dialogRef = Ref.ObjectRef<Dialog>()

                dialogBinding.rlCancel.setOnClickListener(PasswordDialogClickListener(dialogRef, 1))

                dialogBinding.imgPwdToggle.setOnCheckedChangeListener(
                    PasswordVisibilityToggleListener(dialogBinding, 1)
                )

                dialogBinding.rlOk.setOnClickListener(
                    PasswordSubmitClickListener(dialogBinding, this@TextExtractorActivity, dialogRef, uri, 1)
                )

                // Show dialog only after it is initialized
                dialogRef.element = dialogBuilder.create()
                dialogRef.element?.show()
            }
        }
    }

    /**
     * Also reached through onPdfUnlocked, where it records the password that worked.
     */
    private fun showPdfInfo(password: String) {
        this.password = password
        binding.txtPDFPath.text = File(pdfPath).name
        binding.edtPageNo.text.clear()
    }

    /**
     * Created on first use and shared by openPdf and pdfiumCoreOf.
     */
    private val pdfiumCore by lazy {
        PdfiumCore(this)
    }

    @JvmField var password = ""
    @JvmField var pdfPath = ""

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started.
     */
    @JvmField val pickPdfLauncher = registerForActivityResult(
        StartActivityForResult(), TextExtractorResultCallback(this)
    )
    val textPdfDir: File by lazy {
        File(filesDir, "textPDF")
    }
    @JvmField var outputFile = File("")
    val decryptedDir by lazy { File(filesDir, "decryptedPDFDec") }
    @JvmField var decryptedFile: File = File("")
    /**
     * Page numbers that survived parsing and range filtering; passed unchanged to each
     * startExtraction call.
     */
    private var selectedPages = arrayOf<Int>()

    override fun onStorageGranted() {

    }

    @JvmField var progressDialog: AlertDialog? = null
    private var progressBinding: ProgressDialogBinding? = null
    @JvmField var isCancelled = false
    /**
     * Index of the page being extracted, or -1 once the run has ended; exposed as
     * currentPageIndex.
     */
    private var progressState = 0
    private var progressJob: Job? = null
    @JvmField var currentRecents: Recents? = null

    /**
     * The file name is built from stripExtension of currentRecents.fileName, then "_page_", the
     * page number and ".txt", inside the directory the extract button clears.
     */
    private fun pageFile(pageNum: Int): File {
        return File(
            File(filesDir, "text_extract"),
            PdfAppUtils.stripExtension(currentRecents?.fileName) + "_page_" + pageNum + ".txt"
        )
    }
    private fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }
    /**
     * With progressState at -1 the run is over: a cancelled run also drops its collected paths,
     * and the progress dialog is dismissed. Otherwise ExtractTextCoroutine is launched on Main for
     * the pages.
     */
    private fun startExtraction(selectedPages: Array<Int>) {
        if (progressState == -1) {
            if (isCancelled) {
                recentsList?.clear()
            }
            progressDialog?.dismiss()
        } else {
            extractJob = this.lifecycleScope.launch(
                Dispatchers.Main,
                block = ExtractTextCoroutine(this@TextExtractorActivity, selectedPages)
            )
        }
    }
    /**
     * Functions that let outside classes reach private members such as pageFile, startExtraction,
     * showMessage, pdfiumCore and showPdfInfo.
     */
    companion object{
        const val DEFAULT_INDEX = 0

        /** Values the decompiled listeners read (and do not use). */
        const val NO_POSITION = -1
        const val DEFAULT_FLAG = 0
        const val INITIAL_FLAG = 0
        const val requestCode = 0

        /** The per-page text file of page pageNum (filesDir/text_extract/<name>_page_<n>.txt). */
        fun getTextFile(activity: TextExtractorActivity, pageNum: Int): File = activity.pageFile(pageNum)

        /** Extracts the next page of pages (ExtractTextCoroutine chains the pages through this). */
        fun extractPage(activity: TextExtractorActivity, pages: Array<Int>) = activity.startExtraction(pages)

        /**
         * Shows the message as a short Snackbar on the activity's root view.
         */
        fun showError(activity: TextExtractorActivity, message: String) = activity.showMessage(message)

        /**
         * Returns the activity's lazy instance, creating it on first call.
         */
        fun pdfiumCoreOf(activity: TextExtractorActivity): PdfiumCore = activity.pdfiumCore

        /** After the typed password unlocked the file: shows its name and clears the page field. */
        fun onPdfUnlocked(activity: TextExtractorActivity, password: String) = activity.showPdfInfo(password)
    }

    /** The file the text is read from: the unlocked copy in decryptedDir. */
    val sourceFile: File
        get() = decryptedFile

    /** Index into the selected pages of the page being extracted; -1 once the run has ended. */
    var currentPageIndex: Int
        get() = progressState
        set(value) {
            progressState = value
        }

    /** Paths of the per-page text files of the current run. */
    val convertedList: MutableList<String>?
        get() = recentsList

    /** The password typed for the open file. */
    val documentPassword: String
        get() = password

    /**
     * Null until the pdfPath lookup finds a row or an outside callback sets currentRecents.
     */
    val currentRecent: Recents?
        get() = currentRecents

    /** The original file (its copy is decrypted into decryptedDir). */
    val originalPath: String
        get() = pdfPath

    /** Working copy of an encrypted PDF (textPDF) and its unlocked copy (decryptedPDFDec). */
    fun primaryOutputDir(): File = textPdfDir
    /**
     * Exposes decryptedDir, the directory the extract button's page count reads from through
     * decryptedFile.
     */
    fun secondaryOutputDir(): File = decryptedDir
    var primaryOutputFile: File
        get() = outputFile
        set(value) {
            // Writes straight through to the outputFile field.
            outputFile = value
        }
    var secondaryOutputFile: File
        get() = decryptedFile
        set(value) {
            // Setting this changes the file the extract button counts pages in and checks with
            // isFile.
            decryptedFile = value
        }

    /** The unlock (decrypt) job started by PasswordRetryTask. */
    var unlockJob: Job? = null
}
