/*
 * A screen that splits one PDF: it finds the chosen file's Recents row, checks with Pdfium that
 * the file opens, shows its page count and then collects a page number and a name prefix. onCreate
 * reads the "pdfPath" extra and looks up its Recents row on IO. If a row is found, copyPdfFromUri
 * does a test open; success copies the file into decryptedDir and calls loadPdf, and an
 * IOException opens the password dialog instead. btnConvert checks the input and shows the prefix
 * panel, and outside listeners run the split and save. savePdfsToStorage awaits one save coroutine
 * per path in turn, then media-scans the results, and onDestroy cancels the jobs and deletes the
 * working folders.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import app.adapters2.FilePathAdapter
import ads.AdsManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import app.pdf.tasks.DecryptPdfContinuation
import app.pdf.tasks.MediaScanListener
import app.pdf.tasks.MultiActionClickListener
import app.pdf.tasks.PasswordConfirmClickListener
import app.pdf.tasks.PdfPickResultHandler
import app.pdf.tasks.SplitButtonClickListener
import app.pdf.tasks.SplitSaveCoroutine
import app.pdf.tasks.SwitchablePasswordToggleListener
import com.google.android.material.snackbar.Snackbar
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.shockwave.pdfium.PdfiumCore
import app.listeners.BaseFilesPermissionActivity
import app.listeners.ClearTextClickListener
import app.listeners.SplitClickListener
import app.listeners.ViewPagerOrBackClickListener
import app.viewbinding.DialogEncryptedBinding
import app.viewbinding.PrefixDialogBinding
import app.viewbinding.ProgressDialogBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.pdf.util.DatabaseMigrations
import app.pdf.util.IntRangeInputFilter
import app.pdf.util.PdfAppUtils
import app.pdf.util.PressAnimationListener
import utils.hide
import app.ui.decoration.ItemSpacingDecoration
import clicks.ViewClickListener
import java.io.File
import java.io.IOException

class PDFSplitActivity : BaseFilesPermissionActivity<PrefixDialogBinding>() {

    @JvmField var pathAdapter: FilePathAdapter? = null

    /**
     * Inflates R.layout.activity_pdf_split and binds it as PrefixDialogBinding. Because it is
     * lazy, the view is built on first access, which is in onCreate after super.onCreate.
     */
    override val binding by lazy { PrefixDialogBinding.bind(layoutInflater.inflate(R.layout.activity_pdf_split, null, false)) }

    @JvmField var recentsList: MutableList<Recents> = mutableListOf()
    /**
     * Assigned only inside the IO coroutine that onCreate starts when the "pdfPath" extra exists.
     * Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var recentsDao: RecentsDao
    /**
     * loadPdf and copyPdfFromUri store their argument here and pass it to pdfiumCore.newDocument
     * as the password argument. onPdfUnlocked sends the entered password down this path.
     */
    @JvmField var currentPdfName: String = ""
    /**
     * Set only by loadPdf and stays 0 until a document opens. With 0, any page number from 1 up
     * fails the check in btnConvert.
     */
    var totalPages = 0
    @JvmField var pageNumberInput = ""
    @JvmField var prefixInput = ""
    @JvmField var prefixDialog: AlertDialog? = null
    /**
     * The Recents row for pdfPath. While it is null, btnConvert reports that no PDF is selected.
     */
    @JvmField var selectedRecents: Recents? = null

    /**
     * Both jobs are cancelled in onDestroy.
     */
    @JvmField var savePdfJob: Job? = null
    var copyPdfJob: Job? = null

    /**
     * The path from the intent extra. It is both the source of the FileProvider Uri and the file
     * copied into decryptedDir.
     */
    @JvmField var pdfPath = ""
    /**
     * Removal is by adapter position, and btnSave is hidden once the list is empty.
     */
    @JvmField var pdfPaths: MutableList<String>? = mutableListOf()

    // Register the ActivityResultLauncher
    val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PdfPickResultHandler(this)
    )

    /**
     * Returns the same lazy binding instance.
     */
    val binding2: PrefixDialogBinding
        get() = binding

    /**
     * The Lazy object is public next to the delegated property, and reading either one builds the
     * File on first use.
     */
    val copiedPdfDirLazy = lazy { File(filesDir, "copiedPDF") }
    val copiedPdfDir: File by copiedPdfDirLazy
    @JvmField var copiedPdfFile: File = File("")

    /**
     * Deleted and recreated on each successful copy, so it holds at most one copy; onDestroy
     * deletes it again.
     */
    val decryptedDirLazy = lazy { File(filesDir, "decryptedPDFDec") }
    val decryptedDir: File by decryptedDirLazy
    @JvmField var outputFile: File = File("")
    @JvmField var tempFile = File("")
    @JvmField var tempDecryptedFile: File = File("")

    @JvmField var permissionDialogBinding: ProgressDialogBinding? = null

    /**
     * pdfLoadScope and errorScope share this SupervisorJob, so a failed child does not cancel its
     * siblings. Cancelling it in onDestroy stops work in both scopes. The `!!` below runs after
     * this initializer, so the job is non-null at that point.
     */
    @JvmField var pdfLoadJob: Job? = SupervisorJob()
    val pdfLoadScope = CoroutineScope(Dispatchers.IO + pdfLoadJob!!)
    val errorScope = CoroutineScope(Dispatchers.IO + pdfLoadJob!!)
    val pdfiumCore: PdfiumCore by lazy { PdfiumCore(this) }


    /**
     * A null list returns at once, before any scan. Each path gets its own SplitSaveCoroutine, and
     * the next one starts only after the previous one's await returns. The shared paths list is
     * given to every coroutine, and whatever it holds at the end is passed to scanFile.
     */
    suspend fun savePdfsToStorage(pdfPaths: MutableList<String>?) {
        if (pdfPaths == null) return

        val paths = mutableListOf<String>()

        for (pdfPath in pdfPaths) {
            val file = File(pdfPath)
            val compressedFile = Ref.ObjectRef<File>()
            Log.e("TAG", "savePdfToStorage: $pdfPath")
            // The cast gives the coroutine object the suspend-lambda type that async's block
            // parameter requires.
            val job = pdfLoadScope.async(block = SplitSaveCoroutine(pdfPath, compressedFile, file, paths, null) as suspend CoroutineScope.() -> Any?)
            // Rethrows a failure from the block, which ends the loop before the media scan.
            job.await()
        }

        MediaScannerConnection.scanFile(this, paths.toTypedArray(), null, MediaScanListener.INSTANCE)
    }

    fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The test open and the copy run on IO, and the coroutine then returns to Main before loadPdf
     * or the dialog touches views. loadFailed carries the result across the two contexts.
     */
    fun copyPdfFromUri(uri: Uri, fileName: String) {
        currentPdfName = fileName
        var loadFailed = false
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                contentResolver.openFileDescriptor(uri, "r")
                    .use { parcelFileDescriptor ->
                        try {
                            // The document is opened and closed at once, only to learn whether
                            // Pdfium can read it with the current password argument.
                            pdfiumCore.closeDocument(pdfiumCore.newDocument(parcelFileDescriptor, currentPdfName))
                        } catch (e: IOException) {
                            loadFailed = true
                            e.printStackTrace()
                        }
                    }
                if (!loadFailed) {
                    if (decryptedDir.exists()) decryptedDir.deleteRecursively()
                    decryptedDir.mkdirs()
                    // The copy takes its name from pdfPath, not from fileName: for example,
                    // /x/a.pdf becomes decryptedDir/a.pdf. copyTo with overwrite set to true
                    // replaces the empty file created just before.
                    outputFile = File(decryptedDir, File(pdfPath).name).apply { createNewFile() }
                    File(pdfPath).copyTo(outputFile, true)
                }
            }
            if (!loadFailed) loadPdf(fileName) else showPasswordDialog(uri)
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the cancel or OK listeners. The OK
     * listener receives the Uri so it can retry the file.
     */
    fun showPasswordDialog(uri: Uri) {
        val dialogBinding = DialogEncryptedBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this, R.style.mydialog)
        builder.setCancelable(false)
        builder.setView(dialogBinding.root)

        // The listeners reach the dialog through this holder, filled once it is created
        val dialogRef = Ref.ObjectRef<Dialog>()
        dialogBinding.rlCancel.setOnClickListener(MultiActionClickListener(dialogRef, this, 1))
        dialogBinding.imgPwdToggle.setOnCheckedChangeListener(SwitchablePasswordToggleListener(dialogBinding, 1))
        dialogBinding.rlOk.setOnClickListener(PasswordConfirmClickListener(dialogBinding, this, dialogRef, uri))
        val dialog = builder.create()
        // Set before show(), so by the time a listener can fire, the holder already points at the
        // dialog.
        dialogRef.element = dialog
        dialog.show()
    }

    override fun onStorageGranted() {}

    /**
     * A first press only hides the prefix panel. A later press clears the shared static
     * PDFSelectActivity.resultPdfs and this screen's recents, then finishes.
     */
    override fun onBackPressed() {
        PdfAppUtils.hideKeyboard(view = window.decorView)
        if (binding.llDialogPrefix.visibility == View.VISIBLE) binding.llDialogPrefix.visibility = View.GONE
        else {
            PDFSelectActivity.resultPdfs.clear()
            recentsList.clear()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.edtPageNo.clearFocus()
        PdfAppUtils.hideKeyboard(view = binding.edtPageNo)

        // Load the banner only when some network transport is available
        val connectivityManager = PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network or no capabilities, isNetworkAvailable is false and no banner is
        // requested.
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        val isNetworkAvailable = networkCapabilities != null &&
            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        if (isNetworkAvailable) AdsManager.loader.loadBanner(this, binding.bannerContainer, R.string.banner_id_details)
        if (intent.hasExtra("pdfPath")) {
            pdfPath = intent.getStringExtra("pdfPath").toString()
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", File(pdfPath))
            lifecycleScope.launch(Dispatchers.IO) {
                // A database is opened for this one lookup and closed in finally, even if
                // loadByPath throws.
                val recentsDB = Room.databaseBuilder(this@PDFSplitActivity, RecentsDB::class.java, "recents.db").addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build()

                recentsDao = recentsDB.recentsDao()
                val path = try { recentsDao.loadByPath(pdfPath) } finally { recentsDB.close() }
                // With no matching Recents row, nothing is loaded and totalPages stays 0.
                if (path != null) {

                    selectedRecents = path
                    withContext(Dispatchers.Main) { copyPdfFromUri(uri, currentPdfName) }
                }
            }
        }

        binding.imgBack.setOnClickListener(ViewPagerOrBackClickListener(this, 2))

        // RecyclerView attachment with decoration
        pathAdapter = FilePathAdapter(this).apply {
            listener = object : FilePathAdapter.OnFileRemovedListener {
                override fun onFileRemoved(position: Int, pathList: List<String>) {
                    // Removes by position from pdfPaths, ignores pathList, and then redraws the
                    // whole list.
                    pdfPaths?.apply { removeAt(position); pathAdapter?.notifyDataSetChanged() }
                    if (pdfPaths?.isEmpty() == true) binding.btnSave.hide()
                }
            }
        }
        binding.rvConvertedImages.apply {
            // Scrolling is left to the enclosing layout.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@PDFSplitActivity).apply { orientation = LinearLayoutManager.VERTICAL }
            addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.rv_spacing)))
            adapter = pathAdapter
        }

        // Text view press animation with file selection
        binding.txtPDFPath.setOnTouchListener(PressAnimationListener(binding.txtPDFPath) { fileChooserLauncher.launch(Intent(this, PDFSelectActivity::class.java)) })

        // Prefix dialog
        binding.btnConvert.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                pageNumberInput = binding.edtPageNo.text.toString()
                PdfAppUtils.hideKeyboard(view = binding.edtPageNo)
                // Checks run in this order: an empty or "0" number, then an empty path label, then
                // the page bound, then selectedRecents. For example, with totalPages 10, "12"
                // shows the page snackbar and returns, while "5" with a selected row opens the
                // prefix panel.
                val errorMessage = when {
                    pageNumberInput == "0" || pageNumberInput == "" -> "Please set proper number."
                    binding.txtPDFPath.text.toString().trim() == "" -> "Please select the PDF first."
                    else -> {
                        // Only the upper bound is checked here. The lower bound and the allowed
                        // digits come from the IntRangeInputFilter that loadPdf installs.
                        if (totalPages < pageNumberInput.toInt()) {
                            showSnackbar("Please enter valid page numbers")
                            return
                        }
                        if(selectedRecents == null) {
                            "Please select the PDF first."
                        }
                        else{
                            if (pageNumberInput.isNotEmpty()) {
                                binding.edtPageNo.clearFocus()
                                binding.llDialogPrefix.visibility = View.VISIBLE
                            } else {
                                binding.btnSave.visibility = View.GONE
                                showSnackbar("Please enter valid page numbers")
                            }
                            return
                        }
                    }
                }
                showSnackbar(errorMessage)
            }
        })

        // The OK and cancel buttons on the prefix panel are handled by outside listeners, which
        // receive the binding.
        binding.rlOkPrefix.setOnClickListener(SplitButtonClickListener(this, binding))
        binding.rlCancelPrefix.setOnClickListener(ClearTextClickListener(binding, 1))

        binding.btnSave.setOnClickListener(SplitClickListener(this, 1))
    }

    /**
     * Jobs are cancelled before the folders they may write to are removed. Four working folders
     * under filesDir are deleted.
     */
    override fun onDestroy() {
        pdfLoadJob?.cancel()
        savePdfJob?.cancel()
        copyPdfJob?.cancel()
        if (decryptedDir.exists()) decryptedDir.deleteRecursively()
        val splitTemp = File(filesDir, "splits")
        if (splitTemp.exists()) splitTemp.deleteRecursively()
        val tmp = File(filesDir,"encrypted")
        if(tmp.exists()) tmp.deleteRecursively()
        val tmp2 = File(filesDir,"encrypted_output")
        if(tmp2.exists()) tmp2.deleteRecursively()

        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    fun loadPdf(fileName: String) {
        currentPdfName = fileName
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", File(pdfPath))
        val descriptor = contentResolver.openFileDescriptor(uri, "r")

        try {
            // Open the PDF file
            val pdfDocument = pdfiumCore.newDocument(descriptor, currentPdfName)
            // Get the number of pages
            totalPages = pdfiumCore.getPageCount(pdfDocument)
            pdfiumCore.closeDocument(pdfDocument)
            // A null selectedRecents leaves the label empty, and btnConvert then reports that no
            // PDF is selected.
            binding.txtPDFPath.text = selectedRecents?.fileName
            binding.txtTotalPages.text = "$totalPages Pages in this PDF"

            // The allowed range is always below the page count: with 10 pages only 1 to 9 can be
            // typed. With one page only "0" fits, and btnConvert rejects that.
            if (totalPages <= 1) binding.edtPageNo.filters = arrayOf<InputFilter>(IntRangeInputFilter(0, 0))
            else binding.edtPageNo.filters = arrayOf<InputFilter>(IntRangeInputFilter(1, totalPages - 1))
        } catch (e: Exception) {
            Log.e("TAG", "loadPdfExc: ${e.message}")
            e.printStackTrace()
        } finally {
            descriptor?.close()
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the page field from holding focus with the keyboard up when the activity returns
        // from the picker.
        binding.edtPageNo.clearFocus()
        PdfAppUtils.hideKeyboard(view = binding.edtPageNo)
    }

    /** Scopes of the save job; SplitClickListener builds both on a fresh job before each save. */
    @JvmField var ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    @JvmField var uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /** The decrypted copy of an encrypted PDF (the file that is split). */
    var outputFile1: File
        get() = outputFile
        set(value) {
            // Writes the same field that copyPdfFromUri sets, so both names always refer to one
            // file.
            outputFile = value
        }

    /** The Pdfium core, for the password probe of openDescriptorCoroutine. */
    val pdfium: PdfiumCore
        get() = pdfiumCore

    /** Writes a password-free copy of pdfFile (through copiedPdfFile) to outputFile. */
    fun decryptPdf(pdfFile: File, password: String) {
        // Calls the continuation's body directly on the calling thread rather than launching a
        // coroutine.
        DecryptPdfContinuation(pdfFile, this, password, null).invokeSuspend(Unit)
    }

    /** After a successful unlock: shows the page count of the unlocked file. */
    fun onPdfUnlocked(password: String) = loadPdf(password)

    /**
     * The static savePdfsToStorage turns the list into a MutableList and forwards it to the
     * instance method, so a null list still returns without scanning.
     */
    companion object {
        /** Values the decompiled listeners read (and do not use). */
        const val DEFAULT_DIALOG_FLAG = 0
        const val requestCode = 0

        /** Copies the split parts into PdfAppUtils.splitPdfDir and scans them (SplitSaveJob). */
        @JvmStatic
        suspend fun savePdfsToStorage(activity: PDFSplitActivity, paths: List<String>?) =
            activity.savePdfsToStorage(paths?.toMutableList())
    }
}
