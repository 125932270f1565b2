/*
 * Takes a freshly loaded native ad, binds it into a newly inflated native ad layout and places
 * that view in the given FrameLayout. onNativeAdLoaded wires the layout's asset views, makes the
 * new ad the one AdsManager keeps, fills headline, body, call-to-action, icon and advertiser,
 * registers the ad with the view, then replaces the frame's content.
 */
package ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.evvalio.pdfeditor.R
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdRenderer(
    val context: Context,
    val frameLayout: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent, so the layout's root layout params are dropped and the
        // FrameLayout applies its defaults on addView.
        val adView = inflater.inflate(R.layout.admob_native_medium, null) as NativeAdView
        adView.run {
            // Headline, body and call-to-action are later cast to TextView, so those ids must be
            // TextViews in the layout or the cast throws.
            mediaView = findViewById(R.id.media_view)
            headlineView = findViewById(R.id.primary)
            bodyView = findViewById(R.id.secondary)
            callToActionView = findViewById(R.id.call_to_action)
            advertiserView = findViewById(R.id.tertiary)
            iconView = findViewById(R.id.icon)
        }
        // Runs destroy() on the ad kept from the previous render before the shared reference is
        // replaced, so AdsManager only ever holds the newest ad.
        AdsManager.nativeAd?.destroy()
        AdsManager.nativeAd = nativeAd

        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.bodyView as TextView).text = nativeAd.body
        (adView.callToActionView as TextView).text = nativeAd.callToAction

        val icon = nativeAd.icon
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when an
        // ad has no icon.
        if (icon == null) {
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            if (adView.iconView != null) {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Registers the ad with the view after its asset views are assigned and filled.
        adView.setNativeAd(nativeAd)

        frameLayout.visibility = View.VISIBLE
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }
}
