/*
 * Tracks whether the splash ad currently covers the screen, using SplashActivity.navigated: true
 * while the ad is shown, false after a dismissal or a failed show. Only a dismissal goes on to
 * navigate to the activity's mainIntent.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evvalio.pdfeditor.ui.activities.SplashActivity;

public final class SplashAdCallback2 extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashAdCallback2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is cleared before navigateTo runs, so navigateTo sees it as false.
        this.activity.navigated = false;
        Log.e("TAG", "mainIntent:   3 ");
        SplashActivity splashActivity = this.activity;
        splashActivity.navigateTo(splashActivity.mainIntent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adShowError) {
        // A failed show only resets the flag; no navigation starts from here.
        this.activity.navigated = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.activity.navigated = true;
    }
}
