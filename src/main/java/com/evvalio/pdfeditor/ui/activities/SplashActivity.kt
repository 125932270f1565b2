/*
 * Holds the splash screen while an interstitial ad loads, then moves on to HomeActivity or
 * FilesPermissionActivity. Each onResume picks the target again: on Android 11 and later
 * HomeActivity only with all-files access, otherwise FilesPermissionActivity; on older versions
 * HomeActivity every time. It also starts an ad load if none is held and schedules
 * SplashStartRunnable six seconds later, while onPause and onDestroy clear the handler so nothing
 * fires off screen. checkNetworkAndNavigate either shows the held ad once or starts the target
 * through navigateTo, which does nothing after navigated is set.
 */
package com.evvalio.pdfeditor.ui.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import app.listeners.BaseStoragePermissionActivity
import app.listeners.SplashAdCallback
import app.listeners.SplashOrHideRunnable
import app.listeners.SplashStartRunnable
import app.pdf.util.PdfAppUtils
import app.viewbinding.PdfItemBinding2

class SplashActivity : BaseStoragePermissionActivity<ViewBinding>() {
    /**
     * Chosen again on every resume and started by navigateTo.
     */
    @JvmField
    var mainIntent: Intent? = null
    /**
     * Never assigned in this class; onResume starts a load only while it is still null.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Cleared and replaced with a fresh main-thread handler on every resume.
     */
    @JvmField
    var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Replaced by SplashStartRunnable in onResume before anything is posted, so the initial
     * runnable is never run here.
     */
    var timeoutRunnable: Runnable = SplashOrHideRunnable(this, 0)
    override val binding by lazy { PdfItemBinding2.inflate(layoutInflater) }
    /**
     * Set just before the ad is shown; from then on navigateTo starts nothing and the ad is not
     * shown again.
     */
    @JvmField
    var navigated = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PdfAppUtils.attachInsetListener(binding.clMain, this)
        binding.txtVersion.text = PdfAppUtils.getAppVersionName(this)
    }


    override fun onResume() {
        super.onResume()
        // Environment.isExternalStorageManager exists only from API 30, hence the version gate.
        mainIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                Log.e("TAG", "mainIntent:   .....    1 ")
                Intent(this, HomeActivity::class.java)
            } else {
                Log.e("TAG", "mainIntent:   .....    2 ")
              Intent(this, FilesPermissionActivity::class.java)
            }
        } else {
            Log.e("TAG", "mainIntent:   .....    3 ")
            Intent(this, HomeActivity::class.java)
        }
        if (interstitialAd == null) {
            InterstitialAd.load(
                this,
                resources.getString(R.string.interstitial_splash),
                AdRequest.Builder().build(),
                SplashAdCallback(this)
            )
        }
        // Clearing before posting keeps one pending timeout, so repeated resumes do not stack
        // runnables.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        timeoutRunnable = SplashStartRunnable(this)
        handler?.postDelayed(timeoutRunnable, splashDelayMillis)
    }


    /**
     * 6000 ms, counted from each resume; the initializer runs at construction, before onResume is
     * ever called.
     */
    private val splashDelayMillis = 6000L
    fun checkNetworkAndNavigate() {
        // Its return value is not used here.
        PdfAppUtils.getConvertedImagesDir()
        val companion = PDFReaderApp.singletonHolder
        val isConnected =
            (companion.instance?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
                it.activeNetwork?.let { it1 ->
                    it.getNetworkCapabilities(it1)?.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    } ?: false
                } ?: false
            }


        // With no connection, or once the activity is finishing or destroyed, the call does
        // nothing: no ad and no navigation.
        if (isConnected && !isFinishing && !isDestroyed) {
            // Example: ad loaded and navigated false, so navigated becomes true and the ad shows;
            // a later call falls through to navigateTo, which then starts nothing.
            if (interstitialAd != null && !navigated) {
                navigated = true
                interstitialAd?.show(this)
            } else {
                Log.e("TAG", "mainIntent:   1 ")
                navigateTo(mainIntent)
            }
        }
    }

    override fun onStorageGranted() {
    }

    fun navigateTo(intent: Intent?) {
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent?.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // Cancels the pending timeout so it cannot trigger navigation a second time.
        handler?.removeCallbacksAndMessages(null)
        if (!navigated) {
            startActivity(
                intent
            )
            // Finishing removes the splash so back cannot return to it.
            finish()
        }
    }

    /**
     * Left empty so back presses are ignored while the splash is showing.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
