package ads

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** The exit dialog's native ad: the progress gives way to the ad, or both go when none comes. */
class ExitAdListener(private val adFrame: FrameLayout, private val pbNative: ProgressBar) : AdListener() {
    override fun onAdLoaded() {
        pbNative.visibility = View.GONE
        adFrame.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        pbNative.visibility = View.GONE
        adFrame.visibility = View.GONE
    }
}
