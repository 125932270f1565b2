package app.listeners;

import android.os.Handler;
import android.util.Log;

import com.evvalio.pdfeditor.ui.activities.SplashActivity;

public final class SplashAdCallback extends r4.b_2 {
    public final SplashActivity activity;

        @Override
        public final void a(i4.l_2 adError) {

            // On failure any earlier ad reference is cleared, and navigation continues straight to
            // mainIntent.
            activity.interstitialAd = null;
            Log.e("TAG", "mainIntent:   2 ");
            activity.startNextActivity(activity.mainIntent);
        }

        @Override
        public final void b(Object loadedAd) {
            r4.a_2 ad = (r4.a_2) loadedAd;
            activity.interstitialAd = ad;
            // The second callback is attached before navigation starts.
            ad.c(new SplashAdCallback2(activity));

            // Skipped for a destroyed activity so it does not navigate after teardown.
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
