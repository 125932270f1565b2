/*
 * Finishes one interstitial load that was started together with a timeout posted on handler.
 * Either outcome first cancels that timeout and dismisses the shared waiting dialog, then sets or
 * clears AdsManager.interstitialAd. The caller resumes through onAdLoadFinished once the ad has
 * closed or failed to show, or at once if it cannot be shown.
 */
package ads

import android.app.Activity
import android.os.Handler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Ends the wait for an interstitial: a loaded ad is shown and the caller goes on once it is
 * closed; a failed load lets the caller go on at once.
 */
class InterstitialLoadCallback(
    private val callback: AdsManager.AdLoader.AdLoadCallback,
    private val activity: Activity,
    private val timeout: Runnable,
    private val handler: Handler
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        // Cancelling the timeout here stops TimeoutRunnable from firing later for a wait that has
        // already ended.
        handler.removeCallbacks(timeout)
        AdsManager.dialogHelper?.dismiss()
        AdsManager.interstitialAd = ad
        // The content callback is attached before show, so a close or a failed show is caught, the
        // stored ad is cleared and the caller resumes.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdsManager.interstitialAd = null
                callback.onAdLoadFinished()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                AdsManager.interstitialAd = null
                callback.onAdLoadFinished()
            }
        })
        // The ad is shown only while the activity is alive. Otherwise the caller resumes without
        // it.
        if (!activity.isFinishing) {
            ad.show(activity)
        } else {
            callback.onAdLoadFinished()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        handler.removeCallbacks(timeout)
        AdsManager.dialogHelper?.dismiss()
        AdsManager.interstitialAd = null
        callback.onAdLoadFinished()
    }
}
