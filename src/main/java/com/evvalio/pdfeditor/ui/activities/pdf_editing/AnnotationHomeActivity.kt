/*
 * Lets the user pick a PDF to annotate and opens the chosen file in DrawAnnotationActivity. The
 * view binding is built lazily by checking each required child view in turn, and onCreate sets the
 * insets, the back button, an optional banner ad and the click on txtPDFPath. That click goes
 * through pdfPickerHelper to MultiActionClickListener2 in mode 1, and the result that arrives in
 * pdfSelectLauncher is handled by onPdfPicked, which reads the shared PDFSelectActivity.resultPdfs
 * list. On each resume, a non-empty DrawAnnotationActivity.currentPdfPath is shown once in a
 * snackbar and then cleared.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.listeners.BaseStoragePermissionActivity
import app.listeners.MultiActionClickListener2
import androidx.activity.result.ActivityResult
import android.app.Activity
import android.content.Intent
import app.pdf.util.PdfAppUtils
import app.viewbinding.ActivityAnnotationHomeBinding
import ads.AdsManager
import com.google.android.material.snackbar.Snackbar
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents

class AnnotationHomeActivity : BaseStoragePermissionActivity<ActivityAnnotationHomeBinding>() {
    private var pathOfFile: String? = null

    // Inflates the layout and binds its views, failing on the first missing one
    private val viewBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_annotation_home, null, false)
        // missingId always holds the ID being checked when a lookup fails, so the error names the
        // right view; for example, if imgBack is absent the chain falls through with missingId
        // still set to R.id.imgBack.
        var missingId = R.id.bannerContainer
        val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerContainer)
        if (bannerContainer != null) {
            missingId = R.id.img1
            // img1, imgArrow1 and toolbar are only checked for presence and are not passed into
            // the binding.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.img1) != null) {
                missingId = R.id.imgArrow1
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgArrow1) != null) {
                    missingId = R.id.imgBack
                    val imgBack = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.imgBack)
                    if (imgBack != null) {
                        missingId = R.id.rlMain
                        val rlMain = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rlMain)
                        if (rlMain != null) {
                            missingId = R.id.toolbar
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar) != null) {
                                missingId = R.id.txtPDFPath
                                val txtPDFPath = ViewBindings.findChildViewById<TextView>(view, R.id.txtPDFPath)
                                if (txtPDFPath != null) {
                                    // The cast requires the layout's root to be a RelativeLayout;
                                    // any other root type throws ClassCastException here.
                                    return@lazy ActivityAnnotationHomeBinding(
                                        view as RelativeLayout,
                                        bannerContainer,
                                        imgBack,
                                        rlMain,
                                        txtPDFPath
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private var recentsList: MutableList<Recents> = ArrayList()
    private var recents: Recents? = null

    private val pdfPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getBinding()

        // The top inset becomes rlMain's top margin and the bottom inset becomes the banner
        // container's bottom margin, so the content sits below the system bars and the banner sits
        // above them.
        PdfAppUtils.doOnApplyWindowInsets(
            binding.rlMain,
            this,
            { top -> PdfAppUtils.setTopMargin(binding.rlMain, top) },
            { bottom -> PdfAppUtils.setBottomMargin(binding.bannerContainer, bottom) }
        )

        binding.imgBack.setOnClickListener { finish() }

        // Banner ads are only requested when a Wi-Fi, cellular, ethernet or bluetooth network is active
        val connectivityManager =
            PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when there is no default network, and in that case no banner is
        // loaded.
        val activeNetwork = connectivityManager.activeNetwork
        var isNetworkAvailable = false
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // A null capabilities object, or a network that has none of these four transports,
            // counts as offline.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            ) {
                isNetworkAvailable = true
            }
        }
        if (isNetworkAvailable)
            AdsManager.loader.loadBanner(
                this,
                binding.bannerContainer,
                R.string.banner_id_details
            )

        // This starts each new screen instance with an empty list, which onPdfPicked replaces
        // later.
        recentsList = ArrayList()

        //Listener For Document
        binding.txtPDFPath.setOnClickListener {
            pdfPickerHelper.pickPDF()
        }

    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "pathOfFileAnnotation.....: ${DrawAnnotationActivity.currentPdfPath}")

        // currentPdfPath is static state shared with DrawAnnotationActivity, and an empty string
        // means nothing is waiting to be shown.
        if (DrawAnnotationActivity.currentPdfPath != "") {
            val pathOfFileAnnotation = DrawAnnotationActivity.currentPdfPath
            val message = pathOfFileAnnotation

            showSnackBar(message)

            // Clearing the path here ensures it is shown once; without this step the snackbar
            // would appear again on every resume.
            DrawAnnotationActivity.currentPdfPath = ""
        }


    }

    /**
     * The snackbar uses LENGTH_INDEFINITE, so it stays until OK is tapped or another snackbar
     * replaces it. Raising maxLines to 10 lets a long file path wrap instead of being cut off.
     */
    private fun showSnackBar(message: String) {
        Log.e("TAG", "showSnackBar: ${DrawAnnotationActivity.currentPdfPath}")
        val snackBar: Snackbar =
            Snackbar.make(getBinding().root, message, Snackbar.LENGTH_INDEFINITE)
        val snackbarView: View = snackBar.view
        val textView: TextView =
            snackbarView.findViewById<TextView>(R.id.snackbar_text)
        snackBar.setTextColor(ContextCompat.getColor(this, R.color.white))
        snackBar.setBackgroundTint(ContextCompat.getColor(this, R.color.red))
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.black))
        textView.maxLines = 10
        snackBar.setAction("OK") {
            snackBar.dismiss()
        }
        snackBar.show()


    }

    /**
     * Granting storage permission triggers no action on this screen.
     */
    override fun onStorageGranted() {

    }

    /**
     * The first read of binding runs the lazy block, and the getBinding() call in onCreate is what
     * triggers it.
     */
    override val binding: ActivityAnnotationHomeBinding get() = viewBinding

    /**
     * Result of PDFSelectActivity (launched by MultiActionClickListener2 mode 1): the picked file
     * comes back through PDFSelectActivity.resultPdfs and opens in DrawAnnotationActivity with its
     * path, as the signature screen does for AddSignatureActivity.
     */
    fun onPdfPicked(result: ActivityResult) {
        // This returns on a cancelled result or an empty list, which also keeps the index 0 read
        // below from going out of bounds.
        if (result.resultCode != Activity.RESULT_OK || PDFSelectActivity.resultPdfs.isEmpty()) return
        // Assignment shares the same list object as PDFSelectActivity.resultPdfs and does not copy
        // it.
        recentsList = PDFSelectActivity.resultPdfs
        // Only the first entry is used; if three files come back, only resultPdfs[0] is opened.
        recents = recentsList[0]
        val picked = recents ?: return
        pathOfFile = picked.filePath
        // DrawAnnotationActivity receives the file path under the extra key "pdfPath".
        startActivity(Intent(this, DrawAnnotationActivity::class.java).putExtra("pdfPath", picked.filePath))
    }

    /**
     * txtPDFPath's click: MultiActionClickListener2 mode 1 starts PDFSelectActivity through
     * pdfSelectLauncher.
     */
    private val pdfPickerHelper = object {
        // The qualified this@AnnotationHomeActivity is required, because a plain this inside the
        // anonymous object would refer to the object itself rather than the activity.
        fun pickPDF() = MultiActionClickListener2(this@AnnotationHomeActivity, 1).onClick(getBinding().txtPDFPath)
    }

    /** Receives PDFSelectActivity's result (see onPdfPicked). */
    @JvmField val pdfSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPdfPicked(it) }

    companion object {
        /** Read (and discarded) by HomeClickListener mode 2, the snackbar's OK action. */
        const val DEFAULT_VALUE = 0
    }
}

/** The binding under the getter name this screen's code uses. */
private fun AnnotationHomeActivity.getBinding(): ActivityAnnotationHomeBinding = binding
