/*
 * Collects up to ten PDFs for a merge, shows them in a RecyclerView, and shows the merge button
 * once at least two are queued. Each file, whether picked or passed in the "pdfPath" extra at
 * launch, is first probed with Pdfium on an IO thread. If that probe throws an IOException, a
 * password dialog is shown; otherwise setCurrentPath appends a MergeModel built from
 * currentRecents and the path. selectedPdfs is shared with the adapter and its removal listener,
 * so list changes and notify calls must stay in step. Working folders under filesDir are deleted
 * in onDestroy.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import app.adapters2.MergeListAdapter
import app.adapters2.MultiActionClickListener
import app.listeners.NavigationClickListener2
import app.pdf.tasks.MergeResultCallback
import app.pdf.tasks.PasswordSubmitClickListener
import kotlin.jvm.internal.Ref
import ads.AdsManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import app.listeners.BaseFilesPermissionActivity
import com.google.android.material.snackbar.Snackbar
import com.lowagie.text.Document
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import com.lowagie.text.pdf.PdfCopy
import java.io.FileOutputStream
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.MergeModel
import com.evvalio.pdfeditor.models.recents_dao.Recents
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao
import com.shockwave.pdfium.PdfiumCore
import app.viewbinding.DialogEncryptedBinding
import app.viewbinding.PdfMergeBinding
import app.viewbinding.ProgressDialogBinding
import app.ui.decoration.ItemSpacingDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.pdf.util.DatabaseMigrations
import app.pdf.util.PdfAppUtils
import java.io.File
import java.io.IOException

class PDFMergeActivity : BaseFilesPermissionActivity<PdfMergeBinding>() {

    /**
     * Parent job of both backgroundScope and pfScope: cancelling it in onStop or onDestroy cancels
     * every coroutine running in either scope.
     */
    private var job: Job? = Job()

    private val backgroundScope = CoroutineScope(Dispatchers.IO + job!!)
    @JvmField var pdfJob: Job? = null

    @JvmField var alertDialog: AlertDialog? = null
    var pickerBinding: ProgressDialogBinding? = null

    private lateinit var recentsDao: RecentsDao
    private var currentRecents: Recents? = null

    private var initialPdfPath: String = ""

    override val binding: PdfMergeBinding by lazy {
        PdfMergeBinding.inflate(layoutInflater)
    }
    /**
     * The name is built on first access from the stripExtension result of the first queued entry's
     * recents fileName, the time in milliseconds and "_merged.pdf". Because of lazy it stays fixed
     * after that, even if the list changes. The "merged" folder is not created here.
     */
    private val mergedOutput by lazy {
        File(File(filesDir, "merged"), "${PdfAppUtils.stripExtension(selectedPdfs?.get(ROOT_INDEX)?.recents?.fileName)}_${System.currentTimeMillis()}_merged.pdf")
    }

    val mergedOutputFile: File get() {
        return mergedOutput
    }

    private val pfScope = CoroutineScope(Dispatchers.IO + job!!)
    private var adapter: MergeListAdapter? = null
    private val pdfiumCore by lazy {
        PdfiumCore(this)
    }
    @JvmField var selectedPdfs: ArrayList<MergeModel>? = arrayListOf()

    companion object {
        const val ROOT_INDEX = 0

        /** Values the decompiled listeners read (and do not use). */
        const val requestCode = 0
        const val INITIAL_FLAG = 0
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    @JvmField val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MergeResultCallback(this))

    @JvmField var currentPath: String = ""

    override fun onStorageGranted() {
    }

    /**
     * Queues only while fewer than ten entries exist: with 9 queued the tenth is added, and an
     * eleventh only shows the snackbar. currentRecents must be set before this call because of the
     * !!. currentPath is reset to "" after each add.
     */
    fun setCurrentPath(path: String) {
        currentPath = path
        val s = selectedPdfs
        if ((s?.size ?: 0) < 10) {
            s?.add(MergeModel(currentRecents!!, currentPath))
            currentPath = ""
            if ((s?.size ?: 0) > 0) binding.txtSelectedItems.visibility = View.VISIBLE
            adapter?.items = s!!
            adapter?.notifyItemInserted(s!!.size - 1)
            val s2 = s?.size ?: 0
            // Merging needs at least two files; this same threshold is applied again in the
            // removal listener.
            if (s2 >= 2) binding.btnMerge.visibility = View.VISIBLE else binding.btnMerge.visibility = View.GONE
        } else {
            showSnackbar("Maximum file limits reached.")
        }
    }

    /**
     * Opens and closes the document only to test it. Any IOException, not just a password error,
     * is treated as an encrypted file. isEncrypted is written on the IO thread and read only after
     * withContext returns, so the two steps run one after the other.
     */
    private fun loadPdfFromUri(uri: Uri, pdfPath: String) {
        currentPath = pdfPath
        var isEncrypted = false

        lifecycleScope.launch(Dispatchers.Main) {
            // Try to open the document to find out whether it needs a password
            withContext(Dispatchers.IO) {
                val pfd = contentResolver.openFileDescriptor(uri, "r")
                try {
                    pdfiumCore.closeDocument(pdfiumCore.newDocument(pfd, currentPath))
                } catch (e: IOException) {
                    isEncrypted = true
                    e.printStackTrace()
                } finally {
                    // Runs on both success and failure, so the descriptor is never left open; the
                    // ?. covers a null from openFileDescriptor.
                    pfd?.close()
                }
            }

            if (!isEncrypted) setCurrentPath(pdfPath)
            else {
                val passwordDialogBinding = DialogEncryptedBinding.inflate(layoutInflater)
                val alertDialogBuilder = AlertDialog.Builder(this@PDFMergeActivity, R.style.mydialog)
                // Not cancelable, so only the Cancel or OK buttons close the dialog.
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.setView(passwordDialogBinding.root)
                val alertDialog = alertDialogBuilder.create()

                passwordDialogBinding.imgPwdToggle.setOnCheckedChangeListener { _, isChecked ->
                    passwordDialogBinding.edtPassword.transformationMethod =
                        if (isChecked) HideReturnsTransformationMethod.getInstance()
                        else PasswordTransformationMethod.getInstance()
                }

                passwordDialogBinding.rlCancel.setOnClickListener { alertDialog.dismiss() }

                // On a wrong password the dialog stays open so the user can retry; a right one
                // queues the file with its password (ShowEncryptedDialogTask).
                passwordDialogBinding.rlOk.setOnClickListener(PasswordSubmitClickListener(passwordDialogBinding, this@PDFMergeActivity, Ref.ObjectRef<AlertDialog?>().apply { element = alertDialog }, uri, 0))

                alertDialog.show()
            }
        }
    }

    fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Copies the source into mergeCopied under the same name, overwriting any earlier copy. It
     * then opens that copy with the password and writes it through PdfStamper to mergeUL/<name>.
     * The stamper is closed before the reader. On any exception, a wrong password included, a
     * toast is shown and onUnlocked is not called.
     */
    fun unlockPdf(password: String, file: File, onUnlocked: (file: File) -> Unit) {
        val mergeUL = File(filesDir, "mergeUL")
        val mergeCopied = File(filesDir, "mergeCopied")
        if (!mergeUL.exists()) mergeUL.mkdirs()
        if (!mergeCopied.exists()) mergeCopied.mkdirs()
        val outFile = File(mergeUL, "${file.name}")
        if (!outFile.exists()) outFile.createNewFile()

        val mergeCopiedFile = File(mergeCopied, "${file.name}")
        if (!mergeCopiedFile.exists()) mergeCopiedFile.createNewFile()

        file.copyTo(mergeCopiedFile, true)

        try {
            // First, initialize PDF reader with the password
            val pdfReader = PdfReader(mergeCopiedFile.absolutePath, password.toByteArray())

            val pdfWriter = FileOutputStream(outFile)

            val pdfDoc = PdfStamper(pdfReader, pdfWriter)

            pdfDoc.close()
            pdfReader.close()
            onUnlocked(outFile)
        } catch (e: Exception) {
            Toast.makeText(this, "Wrong password", Toast.LENGTH_SHORT).show()
            Log.e("TAG", "extractTextExc: ${e.message}")
        }
    }

    override fun onBackPressed() {
        // Hide the keyboard before leaving
        val view: View = window.decorView
        PdfAppUtils.hideKeyboard(view)

        // Clears both the static selection of PDFSelectActivity and this list, so the next launch
        // starts with nothing queued.
        PDFSelectActivity.selectedFiles.clear()
        selectedPdfs?.clear()

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a "pdfPath" extra, the file gets a content Uri through the "<package>.provider"
        // FileProvider authority. Room then looks up its Recents row on the IO dispatcher and
        // closes the database. The file is probed only if a row exists. recentsDao is assigned
        // only on this path.
        if (intent.hasExtra("pdfPath")) {
            initialPdfPath = intent.getStringExtra("pdfPath").toString()
            val initialUri: Uri = FileProvider.getUriForFile(
                this@PDFMergeActivity,
                "${packageName}.provider",
                File(initialPdfPath)
            )
            lifecycleScope.launch(Dispatchers.IO) {
                val recentsDb = Room.databaseBuilder(this@PDFMergeActivity, RecentsDB::class.java, "recents.db")
                    .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION)
                    .build()
                recentsDao = recentsDb.recentsDao()!!
                recentsDao.loadByPath(initialPdfPath).also { recentsDb.close() }?.let {
                    currentRecents = it
                    // loadPdfFromUri launches on lifecycleScope and shows dialogs, so it is called
                    // from the main thread.
                    withContext(Dispatchers.Main) {
                        loadPdfFromUri(initialUri, currentPath)
                    }
                }
            }
        }

        with(binding) {

            // Checked once at creation: a Wi-Fi, cellular, Ethernet or Bluetooth transport counts
            // as online, and the banner is loaded only then.
            val connectivityManager = PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nw = connectivityManager.activeNetwork
            val actNw = if (nw == null) null else connectivityManager.getNetworkCapabilities(nw)
            val isOnline = when {
                actNw == null -> false
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
            if (isOnline) {
                AdsManager.loader.loadBanner(this@PDFMergeActivity, bannerContainer, R.string.banner_id_details)
            }

            imgBack.setOnClickListener { onBackPressed() }

            adapter = MergeListAdapter(this@PDFMergeActivity).apply {
                listener = object : MergeListAdapter.OnMergeListChangedListener {
                    override fun onMergeChanged(position: Int, pathList: List<MergeModel>) {
                        // Removes from selectedPdfs, the same list the adapter holds, before
                        // notifying, so the adapter sees the shrunk list when it lays out again.
                        selectedPdfs?.removeAt(position)
                        this@PDFMergeActivity.adapter?.notifyItemRemoved(position)
                        if ((selectedPdfs?.size ?: 0) >= 2) btnMerge.visibility = View.VISIBLE else btnMerge.visibility = View.GONE
                        if (this@PDFMergeActivity.adapter?.itemCount == 0) binding.txtSelectedItems.visibility = View.GONE else binding.txtSelectedItems.visibility = View.VISIBLE
                    }
                }
            }
            rvSelectedPdfs.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                isMotionEventSplittingEnabled = false
                addItemDecoration(ItemSpacingDecoration(this@PDFMergeActivity))
                adapter = this@PDFMergeActivity.adapter
            }
            // Replaces any earlier list; setCurrentPath later hands this same instance to the
            // adapter.
            selectedPdfs = arrayListOf()
            txtPDFPath.setOnClickListener(NavigationClickListener2(this@PDFMergeActivity, 2))
            // The merge (filesDir/temp, then a copy into PdfAppUtils.mergePdfDir) runs in
            // MergePdfsCoroutine.
            btnMerge.setOnClickListener(MultiActionClickListener(this@PDFMergeActivity, binding, 3))
        }

    }

    /**
     * Both jobs are cancelled before the folders are deleted. The encrypted, encrypted_output and
     * decrypted folders are removed along with this screen's own ones.
     */
    override fun onDestroy() {
        job?.cancel() // Cancel the coroutine when the activity is destroyed

        pdfJob?.cancel()
        File(filesDir, "merged").deleteRecursively()
        File(filesDir, "mergeUL").deleteRecursively()
        File(filesDir, "mergeCopied").deleteRecursively()

        File(filesDir, "encrypted").deleteRecursively()
        File(filesDir, "encrypted_output").deleteRecursively()

        File(filesDir, "decrypted").deleteRecursively()
        super.onDestroy()
    }

    /**
     * Only job is cancelled here; pdfJob is cancelled only in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        job?.cancel()
        Log.e("TAG", "onStopSplit: ")
    }

    /** Password of the file being opened; MergeResultCallback clears it before each pick. */
    @JvmField var password: String = ""

    /** The recents entry of the file being opened (set by MergeResultCallback after a pick). */
    var selectedRecent: Recents?
        get() = currentRecents
        set(value) {
            currentRecents = value
        }

    /** Opens a picked file (password-probe, then queue it); see loadPdfFromUri. */
    fun openPdf(uri: Uri, password: String) = loadPdfFromUri(uri, password)

    /** Called once the typed password opened the file: queues it with that password. */
    fun onPasswordVerified(password: String) = setCurrentPath(password)

    /** The Pdfium core, for the password probe of ShowEncryptedDialogTask. */
    val pdfiumLazy: Lazy<PdfiumCore>
        get() = lazyOf(pdfiumCore)
}
