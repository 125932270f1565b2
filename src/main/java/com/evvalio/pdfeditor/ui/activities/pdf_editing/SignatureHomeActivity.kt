package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ads.AdsManager
import app.listeners.ActivityResultHandler2
import app.listeners.BaseStoragePermissionActivity
import app.listeners.DialogClickListener3
import app.listeners.DialogConfirmClickListener
import app.pdf.util.PdfAppUtils
import app.viewbinding.ActivitySignatureHomeBinding
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.models.recents_dao.Recents

/**
 * The entry screen of Add signature (opened by SignatureAction from the Tools tab). "Select PDF"
 * opens PDFSelectActivity; its result (ActivityResultHandler2, kind 1) opens AddSignatureActivity
 * with the chosen file's "pdfPath".
 */
class SignatureHomeActivity : BaseStoragePermissionActivity<ActivitySignatureHomeBinding>() {

    override val binding: ActivitySignatureHomeBinding by lazy {
        ActivitySignatureHomeBinding.inflate(layoutInflater)
    }

    /** The files PDFSelectActivity returned (its shared resultPdfs list). */
    @JvmField
    var recentList: List<Recents> = ArrayList()

    /** The first returned file, the one AddSignatureActivity opens. */
    @JvmField
    var selectedRecent: Recents? = null

    /** Opens PDFSelectActivity for one file; the result goes to ActivityResultHandler2 (kind 1). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            // ActivityResultHandler2 is a raw callback; kind 1 takes the ActivityResult.
            ActivityResultHandler2(this, 1) as ActivityResultCallback<ActivityResult>
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The top inset moves the content below the status bar, and the bottom inset lifts the
        // banner above the navigation bar.
        PdfAppUtils.doOnApplyWindowInsets(
            binding.rlMain,
            this,
            { top -> PdfAppUtils.setTopMargin(binding.rlMain, top) },
            { bottom -> PdfAppUtils.setBottomMargin(binding.bannerContainer, bottom) }
        )

        binding.imgBack.setOnClickListener(DialogClickListener3(this, 2))
        binding.txtPDFPath.setOnClickListener(DialogConfirmClickListener(this, 2))

        // Banner ads are only requested when a Wi-Fi, cellular, ethernet or bluetooth network is
        // active, as on the other tool screens.
        val connectivityManager =
            PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        ) {
            AdsManager.loader.loadBanner(this, binding.bannerContainer, R.string.banner_id_details)
        }
    }

    override fun onStorageGranted() {
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        finish()
    }

    companion object {
        /** Read by DialogClickListener3 before it sends Back to onBackPressed. */
        const val DEFAULT_VALUE = 0

        /** Read by DialogConfirmClickListener before it opens the picker. */
        const val INITIAL_STATE = 0
    }
}
