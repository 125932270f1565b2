package ads

import com.evvalio.pdfeditor.utils.ads.AppOpenAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Tracks the app-open ad on screen: once it is gone, the next one is loaded. */
class AppOpenFullScreenCallback(private val manager: AppOpenAdManager) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenAdManager.isShowingAd = false
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.appOpenAd = null
        AppOpenAdManager.isShowingAd = false
    }

    override fun onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowingAd = true
    }
}
