/*
 * The activity lets a user choose pages of a PDF and passes them to ConvertMultipleTask, with
 * results listed in a two-column grid backed by PdfAdapter. onCreate either looks up a Recents row
 * from the "pdfPath" extra and opens that document, or hands an ACTION_VIEW uri to handleIntent.
 * createPdfViewer counts pages with Pdfium off the main thread and, on an IOException, shows a
 * password dialog whose OK listener receives the same uri. The convert button builds pageNumbers
 * from the page field, or from every page, wipes the pdf_to_image folder, shows the progress
 * dialog and then calls convertPages. The fields password, currentRecent, pageNumbers, imagePaths,
 * selectedMode and the dialog references are shared between these steps and the helper listener
 * classes.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.Room
import app.adapters.PdfToImageResultCallback
import app.adapters2.PdfAdapter
import app.listeners.ActionClickListener
import app.listeners.BaseFilesPermissionActivity
import app.listeners.HomeClickListener
import app.pdf.tasks.ActionClickListener2
import app.pdf.tasks.ConvertMultipleTask
import app.pdf.tasks.PasswordToggleListener2
import app.pdf.tasks.handleIntent
import app.pdf.tasks.PdfToImageOpenClickListener
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfAppUtils
import app.viewbinding.ActivityPdfToImageBinding
import app.viewbinding.DialogEncryptedBinding
import app.viewbinding.ProgressDialogBinding
import ads.AdsManager
import com.google.android.material.snackbar.Snackbar
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.shockwave.pdfium.PdfiumCore
import app.listeners.EmptyTextWatcher
import app.ui.decoration.ItemSpacingDecoration as SpacingItemDecoration
import clicks.ViewClickListener
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PDFToImageActivity : BaseFilesPermissionActivity<ActivityPdfToImageBinding>() {
    /**
     * Assigned only in onCreate, when an ACTION_VIEW intent carries a uri; it holds the
     * main-thread coroutine running handleIntent.
     */
    var conversionJob: Job? = null


    /**
     * Created by showProgressDialog before each conversion; convertPages dismisses it when
     * selectedMode is -1.
     */
    @JvmField
    var progressDialog: AlertDialog? = null
    @JvmField
    var dialogBinding: ProgressDialogBinding? = null
    @JvmField
    var alertDialog: AlertDialog? = null

    /**
     * The all-pages path sets this to NO_VALUE (0), while the typed-pages path leaves it as it
     * was; convertPages reads -1 as "do not convert".
     */
    @JvmField
    var selectedMode = 0

    lateinit var pageAdapter: PdfAdapter
    lateinit var recentsDao: RecentsDao
    override val binding: ActivityPdfToImageBinding by lazy { ActivityPdfToImageBinding.inflate(layoutInflater) }
    /**
     * Holds 1-based page numbers and is rebuilt on every convert click.
     */
    private var pageNumbers = Array(0) { 0L }

    @JvmField var currentRecent: Recents? = null

    @JvmField var recentsList: MutableList<Recents> = mutableListOf()
    @JvmField var imagePaths: MutableList<String>? = mutableListOf()

    /**
     * Created on first use in createPdfViewer; the convert button builds its own PdfiumCore
     * instead of using this one.
     */
    val pdfiumCore by lazy { PdfiumCore(this) }

    /**
     * Empty until createPdfViewer stores a value; the convert button reopens the file with it, so
     * a password accepted once is reused.
     */
    @JvmField var password = ""

    var pdfPath : String? = ""
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PdfToImageResultCallback(this))
    companion object {
        const val NO_VALUE = 0
        const val defaultIndex = 0
        @JvmStatic
        fun showSnackbar(self: PDFToImageActivity,message: String) {
            Snackbar.make(self.binding.root, message, Snackbar.LENGTH_SHORT).show()
        }
        // When selectedMode is -1, this only dismisses the progress dialog. Otherwise it launches
        // ConvertMultipleTask on the main dispatcher with the given pages. Callers show the
        // progress dialog first, so there is a dialog to dismiss.
        fun convertPages(self: PDFToImageActivity,pages: Array<Long>) {
            if (self.selectedMode==-1){
                self.progressDialog?.dismiss()

            }else{
                self.lifecycleScope.launch(Dispatchers.Main) {
                    ConvertMultipleTask(self,pages).run()

                }
            }
        }

    }



    override fun onStorageGranted() {
    }
    fun createPdfViewer(uri: Uri, password: String) {
        // The password is stored before the coroutine starts, so both the IO block and later
        // convert clicks open the file with the same value.
        this.password = password
        var isError = false
        lifecycleScope.launch(Dispatchers.Main){
            // withContext suspends until the IO block returns, so isError is already set when it
            // is read below. Only IOException is caught here; any other exception leaves this
            // block uncaught.
            val pageCount = withContext(Dispatchers.IO) {
                var totalPage = 0
                val fileDescriptor = contentResolver.openFileDescriptor(uri, "r")
                try {
                    val pdfDocument = pdfiumCore.newDocument(fileDescriptor, this@PDFToImageActivity.password)
                    totalPage = pdfiumCore.getPageCount(pdfDocument)
                    pdfiumCore.closeDocument(pdfDocument)
                } catch (e: IOException) {
                    isError = true
                    e.printStackTrace()
                } finally {
                    fileDescriptor?.close()
                }
                totalPage
            }
            if (!isError) {
                binding.txtPDFPath.text = currentRecent?.fileName
                // For example, a 12-page file shows "12 Pages in this PDF".
                binding.txtTotalPages.text = "$pageCount Pages in this PDF"
            }else{
                val passwordAlertDialogBinding = DialogEncryptedBinding.inflate(layoutInflater)
                val alertBuilder = AlertDialog.Builder(this@PDFToImageActivity, R.style.mydialog)
                alertBuilder.setCancelable(false)
                alertBuilder.setView(passwordAlertDialogBinding.root)
                // The dialog is held in a Ref, so the cancel and OK listeners can refer to it
                // before it is created. element is assigned before show, so no click can reach an
                // empty Ref.
                val dialog = Ref.ObjectRef<Dialog>()
                passwordAlertDialogBinding.rlCancel.setOnClickListener{
                    dialog.element.dismiss()
                }

                passwordAlertDialogBinding.imgPwdToggle.setOnCheckedChangeListener(
                    PasswordToggleListener2(passwordAlertDialogBinding)
                )
                passwordAlertDialogBinding.rlOk.setOnClickListener(
                    PdfToImageOpenClickListener(passwordAlertDialogBinding, this@PDFToImageActivity, dialog, uri)
                )
                dialog.element = alertBuilder.create()
                dialog.element.show()
            }
        }
    }
    /**
     * Each call inflates a fresh binding and replaces both dialogBinding and progressDialog. The
     * dialog cannot be cancelled by touch; its cancel button routes through onBackPressed, which
     * finishes the activity.
     */
    private fun showProgressDialog() {
        dialogBinding = ProgressDialogBinding.inflate(layoutInflater)
        val alertBuilder = AlertDialog.Builder(this, R.style.mydialog)
        alertBuilder.setView(dialogBinding?.root)
        alertBuilder.setCancelable(false)
        progressDialog = alertBuilder.create()
        progressDialog?.show()
        dialogBinding?.btnCancel?.setOnClickListener { _: View? ->
            this.onBackPressed()
        }
    }

    /**
     * super is not called; instead the static PDFSelectActivity.resultPdfs and recentsList are
     * cleared, then the activity finishes.
     */
    override fun onBackPressed() {

        PdfAppUtils.hideKeyboard(this.window.decorView)
        PDFSelectActivity.resultPdfs.clear()
        recentsList.clear()
        finish()
    }

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        val connectivityManager = PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
        // The device counts as connected only when the active network reports cellular, Wi-Fi,
        // Bluetooth or Ethernet transport; the banner is loaded only in that case.
        val isConnected = networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
        if (isConnected) {
            AdsManager.loader.loadBanner(
                this, binding.bannerContainer, R.string.banner_id_details
            )
        }
        pdfPath = intent.getStringExtra("pdfPath")
        if (pdfPath != null){
            val file = File(pdfPath!!)
            // FileProvider throws IllegalArgumentException if the file lies outside the paths
            // configured for the packageName.provider authority.
            val uri: Uri = FileProvider.getUriForFile(this, "${packageName}.provider", file)
            lifecycleScope.launch(Dispatchers.IO) {
                // The database is built on the IO dispatcher, and recentsDao is assigned inside
                // this coroutine, so it stays uninitialised until that point.
                val db = Room.databaseBuilder(this@PDFToImageActivity, RecentsDB::class.java, "recents.db")
                    .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
                    .build()
                recentsDao = db.recentsDao()
                val recents = recentsDao.loadByPath(pdfPath!!)
                // If the path has no Recents row, nothing is displayed and currentRecent stays
                // null, so the convert button later shows the "select the PDF first" snackbar.
                if (recents != null){
                    currentRecent = recents
                    // The call switches back to Main, where createPdfViewer starts its own
                    // coroutine and later updates views.
                    withContext(Dispatchers.Main) {
                        createPdfViewer(uri, password)
                    }
                }
            }
        }else{
            val action = intent.action
            if (action == Intent.ACTION_VIEW) {
                val uri = intent.data
                Log.e("TAG", "handleIntent: $uri")
                if (uri != null) {
                    try {
                        conversionJob = lifecycleScope.launch (Dispatchers.Main) {
                            handleIntent(this@PDFToImageActivity, uri)
                        }
                    } catch (e: Exception) {
                        Log.e("TAG", "handleIntentExc: ${e.message}")
                    }
                }
            } else if (Intent.ACTION_MAIN == action) {
                Log.e("TAG", action.toString())
            }
        }
        binding.imgBack.setOnClickListener(ActionClickListener(this, 1))
        pageAdapter = PdfAdapter(this)
        pageAdapter.listener = object : PdfAdapter.OnPdfSelectedListener {
            override fun onPdfSelected(pathList: List<String>) {

            }

        }

        binding.rvConvertedImages.apply {
            isNestedScrollingEnabled = false
            // Converted images are shown two per row, with spacing taken from rv_spacing_16.
            layoutManager = GridLayoutManager(this@PDFToImageActivity, 2)
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.rv_spacing_16)
                ))
            adapter = pageAdapter
        }
        binding.txtPDFPath.setOnClickListener(HomeClickListener(this, 3))
        binding.edtPageNo.addTextChangedListener(EmptyTextWatcher())

        binding.btnConvert.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                // txtPDFPath is filled with currentRecent's fileName by createPdfViewer, so both
                // checks fail until a document has loaded.
                val currentPdfPath = binding.txtPDFPath.text.toString().trim()
                if (currentPdfPath == "" || currentRecent == null) {
                    showSnackbar(this@PDFToImageActivity, "Please select the PDF first.")
                    return
                }
                val self = this@PDFToImageActivity
                PdfAppUtils.hideKeyboard(binding.edtPageNo)
                val edtPageNo = binding.edtPageNo.text.toString()
                if (edtPageNo.isNotEmpty()) {
                    // Spaces become commas, so "1 3,5" splits into ["1","3","5"]. "1, 3" becomes
                    // "1,,3", and the empty middle entry fails to parse.
                    val edtText = edtPageNo.trim().replace(" ", ",")
                    val pageNumbersFromEdt = edtText.split(",").toTypedArray()
                    var out = true
                    self.pageNumbers = Array(pageNumbersFromEdt.size) { 0L }

                    try {
                        if (pageNumbersFromEdt.isEmpty()) {
                            pageNumbers[0] = edtPageNo.toLong()
                        }
                        out = false
                    } catch (e: Exception) {

                    }

                    // Each entry is parsed separately; a failed parse leaves its slot at 0.
                    for (i in pageNumbersFromEdt.indices) {
                        try {
                            pageNumbers[i] = pageNumbersFromEdt[i].toLong()
                        } catch (e: Exception) {
                            // unparsable entries stay 0 and are filtered out below
                        }
                    }
                    // The document is reopened with the stored password only to read its page
                    // count for the range filter below.
                    val fileDescriptor = contentResolver.openFileDescriptor(Uri.parse(currentRecent?.fileUri.toString()), "r")
                    val pdfiumCore = PdfiumCore(self)
                    val pdfDocument = pdfiumCore.newDocument(fileDescriptor, password)
                    val totalPages = pdfiumCore.getPageCount(pdfDocument)
                    pdfiumCore.closeDocument(pdfDocument)
                    fileDescriptor?.close()
                    // Only pages from 1 to totalPages are kept. For example, with 10 pages, input
                    // "0 4 12 x" gives [0,4,12,0], which filters down to [4].
                    pageNumbers = pageNumbers.filter { it <= totalPages }.toTypedArray()
                    pageNumbers = pageNumbers.filter { it > 0 }.toTypedArray()
                    if (pageNumbers.isNotEmpty()) {
                        // imagePaths is replaced with a fresh list, so results from an earlier run
                        // are not carried over.
                        imagePaths?.clear()
                        imagePaths = mutableListOf()
                        val dir = File(filesDir, "pdf_to_image")
                        // Earlier output is deleted before a new conversion, so old images do not
                        // mix with new ones.
                        dir.deleteRecursively()
                        if (!out && !pageNumbers.contains(0L)) {
                            self.showProgressDialog()
                            convertPages(self,pageNumbers)
                        } else {
                            showSnackbar(self, "Please enter valid page numbers")
                        }
                    } else {
                        showSnackbar(self, "Please enter valid page numbers")
                    }
                    // The return keeps the shared tail below from starting a second conversion.
                    return
                } else {
                    imagePaths?.clear()
                    imagePaths = mutableListOf()
                    // Leaving the field empty means every page. selectedMode is reset to NO_VALUE
                    // here, so convertPages does not skip the run.
                    selectedMode= NO_VALUE
                    val fileDescriptor = contentResolver.openFileDescriptor(Uri.parse(currentRecent?.fileUri.toString()), "r")
                    val pdfiumCore = PdfiumCore(self)
                    val pdfDocument = pdfiumCore.newDocument(fileDescriptor, password)
                    val totalPages: Int = pdfiumCore.getPageCount(pdfDocument)
                    pdfiumCore.closeDocument(pdfDocument)
                    fileDescriptor?.close()
                    // Every page is listed as 1 up to totalPages. A 3-page file gives [1, 2,
                    // 3].
                    self.pageNumbers = Array(totalPages) { 0L }
                    for (i in 0 until totalPages) {
                        self.pageNumbers[i] = (i + 1).toLong()
                    }
                }
                // Only the all-pages branch reaches this point; it clears old output and then
                // converts the full list.
                val dir = File(filesDir, "pdf_to_image")
                dir.deleteRecursively()
                self.showProgressDialog()
                convertPages(self,pageNumbers)
            }
        })

        binding.btnSave.setOnClickListener(ActionClickListener2(this, 1))

    }

    override fun onDestroy() {
        // The converted images in filesDir are deleted when the activity is destroyed, before
        // super.onDestroy runs.
        val dir = File(filesDir, "pdf_to_image")
        dir.deleteRecursively()
        super.onDestroy()
    }
}
