/*
 * Shows the settings screen with the app version and a back button, and a banner ad that loads
 * only if a network is active when the screen is created. A network counts as connected when the
 * active one has Wi-Fi, cellular, Ethernet or Bluetooth transport. The policy row runs the same
 * check again at click time, opening PolicyActivity when connected and otherwise showing a short
 * no-internet Snackbar. Back presses close the rating layout first and only finish the activity
 * when it is not visible.
 */
package com.evvalio.pdfeditor.ui.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import ads.AdsManager
import clicks.ViewClickListener
import com.google.android.material.snackbar.Snackbar
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import app.listeners.BaseStoragePermissionActivity
import app.pdf.util.PdfAppUtils
import app.pdf.util.ViewUtils
import app.viewbinding.SettingsActivityBinding

class SettingsActivity : BaseStoragePermissionActivity<SettingsActivityBinding>() {
    /**
     * Inflated on first access and reused afterwards.
     */
    override val binding by lazy { SettingsActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
      // The helper reports margins through the two lambdas: the top margin is applied to rlMain,
      // the bottom margin to bannerContainer.
      PdfAppUtils.attachTopMarginListener(
            binding.rlMain,
            this,
            setTopMargin = { margin -> PdfAppUtils.setTopMargin(binding.rlMain, margin) },
            setBottomMargin = { margin -> PdfAppUtils.setBottomMargin(binding.bannerContainer, margin) }
        )
        ViewUtils.setPressAnimation(binding.imgBack) {
            onBackPressed()
        }

        // Needs PDFReaderApp.instance to be set; with a null instance the non-null cast throws.
        val connectivityManager =
            (PDFReaderApp.instance?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val networkInfo = connectivityManager.activeNetwork
        val actNw =
            if (networkInfo != null) connectivityManager.getNetworkCapabilities(networkInfo) else null
        // No active network or no capabilities gives false; otherwise any one of the four
        // transports is enough.
        val isConnected = actNw != null && (
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        actNw.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ) || actNw.hasTransport(
                    NetworkCapabilities.TRANSPORT_BLUETOOTH
                )
                )
        // Checked once, at creation; a connection that comes back later does not load the banner.
        if (isConnected) {
            AdsManager.loader.loadBanner(
                this,binding.bannerContainer, R.string.banner_id_details
            )
        }

        binding.txtVersion.text = PdfAppUtils.getAppVersionName(this)


        // Connectivity is checked again at click time, since it may have changed after onCreate.
        binding.llPolicy.setOnClickListener(object : ViewClickListener(){
            override fun onViewClick(view: View?) {
                val connectivityManager =
                    (PDFReaderApp.instance?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                val networkInfo = connectivityManager.activeNetwork
                val actNw =
                    if (networkInfo != null) connectivityManager.getNetworkCapabilities(networkInfo) else null
                val isConnected = actNw != null && (
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                actNw.hasTransport(
                                    NetworkCapabilities.TRANSPORT_ETHERNET
                                ) || actNw.hasTransport(
                            NetworkCapabilities.TRANSPORT_BLUETOOTH
                        )
                        )
                if(isConnected){

                    startActivity(Intent(this@SettingsActivity, PolicyActivity::class.java))
                }else{
                    val string = getString(R.string.no_internet_msg)
                    // Anchored to the root view, so it appears over the whole settings screen.
                    val bar1 = Snackbar.make(binding.root, string, /*duration*/Snackbar.LENGTH_SHORT)
                    bar1.show()
                }
            }
        })

    }

    override fun onBackPressed() {
        // While llDialogRating is visible, the first back press only hides it and a second press
        // finishes the activity.
        if (binding.llDialogRating.visibility == View.VISIBLE) {
            ViewUtils.hide(binding.llDialogRating)
        } else {
            finish()
        }
    }

    /**
     * A storage grant needs no action on this screen.
     */
    override fun onStorageGranted() {
    }
}
