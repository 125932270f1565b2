/*
 * Interstitial load callback for SplashActivity. On failure, it clears the stored ad and navigates
 * straight to mainIntent. On success, it stores the ad, attaches a SplashAdCallback2 to handle
 * full-screen events, and continues through checkNetworkAndNavigate unless the activity is already
 * destroyed.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;

import com.evvalio.pdfeditor.ui.activities.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashAdCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {

            // Clearing the field means later code sees no ad, and navigation goes ahead without
            // one.
            activity.interstitialAd = null;
            Log.e("TAG", "mainIntent:   2 ");
            activity.navigateTo(activity.mainIntent);
        }

        @Override
        public final void onAdLoaded(InterstitialAd loadedAd) {
            InterstitialAd ad = (InterstitialAd) loadedAd;
            activity.interstitialAd = ad;
            ad.setFullScreenContentCallback(new SplashAdCallback2(activity));

            // Loading finishes asynchronously, so the splash activity may already be destroyed;
            // navigation is skipped in that case.
            if (!activity.isDestroyed()) {
                activity.checkNetworkAndNavigate();
            }

            Handler handler = activity.handler;
            if (handler != null) {
                handler.removeCallbacks(new LayoutUpdateRunnable(activity, 0));
            }
        }

    public SplashAdCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
