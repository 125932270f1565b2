/*
 * Keeps the app's shared ad state in a singleton and loads banner and interstitial ads. loadBanner
 * puts a fresh AdView into a container, sizes it from the container or screen width and the screen
 * height, then starts the request. loadInterstitial checks for a usable network first. Offline it
 * reports completion at once; otherwise it shows a modal LoadingDialog, posts a 7-second runnable
 * on the main looper and starts the interstitial load with a callback that gets the caller's
 * callback, that runnable and the handler. NativeAdRenderer writes nativeAd here.
 */
package ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.utils.ads.AppOpenAdManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

object AdsManager {

    var nativeAd: NativeAd? = null
    var adView : AdView? = null
    var interstitialAd: InterstitialAd? = null
    @JvmField var isLoadingBanner = false
    var isLoadingInterstitial = false
    /**
     * Replaced with a new LoadingDialog on every loadInterstitial call, and public, so other
     * classes can dismiss it.
     */
    var dialogHelper: LoadingDialog? = null


    @JvmField val loader = AdLoader()

    /** True while an interstitial or the app-open ad is on screen. */
    val isShowing: Boolean
        get() = interstitialAd != null || AppOpenAdManager.isShowingAd

    class AdLoader {
        fun loadBanner(activity: AppCompatActivity, adContainer: ViewGroup, bannerId: Int) {
            // Each call builds a new AdView and overwrites adView; the previous one is only removed
            // from the container.
            adView = AdView(activity)
            adView!!.setAdUnitId(activity.getString(bannerId))
            if (adContainer.childCount > 0) {
                adContainer.removeAllViews()
            }
            adContainer.addView(adView)

            val adRequest = AdRequest.Builder().build()
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // The container's width is 0 until it has been laid out, so the screen width in pixels
            // is used instead; e.g. 1080 px at density 3.0 gives adWidth 360 dp.
            var adWidthPixels = adContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // The Int conversion truncates, so 359.7 dp becomes 359.
            val adWidth = (adWidthPixels / density).toInt()

            // Adaptive banner: height scaled from the standard banner sizes,
            // at most 15% of the screen height (up to 90dp) and at least 50dp
            val resources = (activity.applicationContext ?: activity).resources
            val displayMetrics = resources?.displayMetrics
            // -1 marks an unknown screen height and selects the fixed size AdSize.INVALID.
            val screenHeightDp = if (resources != null && displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }
            val adSize = if (screenHeightDp == -1) {
                AdSize.INVALID
            } else {
                // Worked case: a screen 640 dp tall gives round(96) = 96, capped to 90; a screen
                // 400 dp tall gives 60.
                val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
                val adHeight = when {
                    adWidth > 655 -> Math.round(adWidth / 728f * 90f)
                    adWidth > 632 -> 81
                    adWidth > 526 -> Math.round(adWidth / 468f * 60f)
                    adWidth > 432 -> 68
                    else -> Math.round(adWidth / 320f * 50f)
                }
                // E.g. adWidth 360 takes the else branch, round(360 / 320 * 50) = 56, which lies
                // between 50 and maxHeight 90, so the size is 360x56; adWidth 700 on a 400 dp
                // screen gives 87, cut to 60.
                AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50))
            }
            adView?.setAdSize(adSize)

            adView?.loadAd(adRequest)
        }

        fun loadInterstitial(activity: Activity, callback: AdLoadCallback) {
            dialogHelper = LoadingDialog(activity)
            // The connectivity service is taken from the application instance, not from the passed
            // activity.
            val connectivityManager1 = PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager1.activeNetwork
            var isConnected = false

            if (network != null) {
                val networkCapabilities = connectivityManager1.getNetworkCapabilities(network)

                if (networkCapabilities != null) {
                    // Connected means the active network has a Wi-Fi, cellular, Ethernet or
                    // Bluetooth transport; no active network or no capabilities leaves it false.
                    isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                }
            }

            // Offline, the callback runs at once: no dialog is shown, no timeout is posted and no
            // request is made.
            if (!isConnected) {
                callback.onAdLoadFinished()
            } else {

                val handler = Handler(Looper.getMainLooper())
                val runnable = TimeoutRunnable(activity)

                // The dialog is skipped for a finishing activity, and any exception from show is
                // swallowed after dismissing, so the load still goes ahead without it.
                if (!activity.isFinishing) {
                    try {
                        dialogHelper?.show()
                    } catch (e: Exception) {
                        dialogHelper?.dismiss()
                    }
                }

                // The runnable is posted before the request starts and goes with the handler into
                // InterstitialLoadCallback, which can therefore reach both.
                handler.postDelayed(runnable, 7000L)

                val adRequest = AdRequest.Builder().build()
                val interstitial_ad = activity.getString(R.string.interstitial_alternate)
                InterstitialAd.load(activity,
                    interstitial_ad,
                    adRequest,
                    InterstitialLoadCallback(callback, activity, runnable, handler)
                )
            }
        }

        /**
         * Callers subclass this and implement onAdLoadFinished; it is run directly when offline
         * and handed to InterstitialLoadCallback otherwise.
         */
        abstract class AdLoadCallback {
            abstract fun onAdLoadFinished()
        }
    }

    class LoadingDialog(var context: Context) {
        var dialog: Dialog? = null

        fun dismiss() {
            // A no-op when show was never called or the dialog is already closed.
            if (dialog != null && dialog!!.isShowing) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }

        fun show() {
            // Every call builds a new Dialog and overwrites the field; with setCancelable(false)
            // the back key and outside taps do not close it, only dismiss() does.
            dialog = Dialog(context, R.style.RoundedCornersDialog)
            // Window features must be requested before any content is set, so this has to precede
            // setContentView below.
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.setCancelable(false)
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.HORIZONTAL
            val paramsDialog = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layout.layoutParams = paramsDialog
            val progressBar = ProgressBar(context)

            progressBar.indeterminateDrawable.setTint(context.resources.getColor(R.color.color_primary))

            // A 32 dp square spinner centred vertically in the horizontal row.
            val params = LinearLayout.LayoutParams(
                dpToPx(32),
                dpToPx(32)
            )
            params.gravity = Gravity.CENTER_VERTICAL
            val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

            layout.setPadding(dpToPx(18), if (false) dpToPx(14) else dpToPx(22), dpToPx(14), if (false) dpToPx(16) else dpToPx(22))

            tvParams.gravity = Gravity.CENTER

            progressBar.layoutParams = params
            layout.addView(progressBar)

            val tvText = TextView(context)
            tvText.textSize = 14f
            tvText.text = "Please wait..."
            tvText.setTextColor(Color.GRAY)
            tvText.gravity = Gravity.CENTER_VERTICAL
            // The 18 dp left padding separates the label from the spinner.
            tvText.setPadding(dpToPx(18), 0, 0, 0)

            tvText.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT

            )


            layout.addView(tvText)
            dialog?.window?.setContentView(layout, paramsDialog)
            dialog?.setCancelable(false)

            if (!dialog!!.isShowing) {
                dialog?.show()
            }
        }

        /**
         * Uses the system display metrics rather than the context's; e.g. density 2.75 turns 32 dp
         * into round(88.0) = 88 px.
         */
        fun dpToPx(dp: Int): Int {
            return Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    Resources.getSystem().displayMetrics
                )
            )
        }
    }
}
