/*
 * Shows an app-open ad when the whole process returns to the foreground, and keeps one loaded ad
 * ready for that moment. The constructor registers this instance both for per-activity callbacks,
 * which track the activity most recently started or resumed, and for process lifecycle events,
 * which drive onStart. onStart shows the cached ad if it is fresh and no ad is already showing,
 * and otherwise requests a new one. The load callback stores the ad and its load time, which
 * isAdAvailable later checks.
 */
package com.evvalio.pdfeditor.utils.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvalio.pdfeditor.PDFReaderApp;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.SplashActivity;

import ads.AppOpenFullScreenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager
  implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  /**
   * Static, so one guard is shared by every instance; onStart does not show while it is true.
   */
  public static boolean isShowingAd = false;
  public AppOpenAd appOpenAd;

  public PDFReaderApp application;
  public Activity currentActivity;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /**
   * Wall-clock milliseconds at which appOpenAd arrived; set only in onAdLoaded and compared
   * against the four-hour window.
   */
  public long loadTime;

  public AppOpenAdManager(PDFReaderApp myApplication) {
    application = myApplication;

    myApplication.registerActivityLifecycleCallbacks(this);
    // Registering with the process owner makes ON_START fire when the app as a whole comes to the
    // foreground, not once per activity.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** Request an ad. */
  public final void loadAd() {
    // Do not load an ad if an unused one is still available.
    if (isAdAvailable()) {
      return;
    }

    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
      @Override
      public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());
      }

      @Override
      public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAd ad2 = (AppOpenAd)ad;
        appOpenAd = ad2;
        loadTime = new Date().getTime();
        Log.e("TAG", "onAdLoaded: "+ad2.getResponseInfo() );
      }
    };

    AdRequest request = new AdRequest.Builder().build();
    AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
    if (callback != null) {
      Context activity = currentActivity;
      // The activity is used only to read the ad unit id string, while the application is passed
      // as the Context for the load.
      AppOpenAd.load(application, activity.getString(R.string.open_app_ad), request, callback);
    }
  }

  /** Check whether a loaded ad exists that is less than four hours old. */
  public final boolean isAdAvailable() {
    // 4 * 3600000L is 14,400,000 ms, so an ad loaded at time T stays usable until just before T +
    // 14,400,000.
    return appOpenAd != null && (new Date().getTime() - loadTime < 4 * 3600000L);
  }

  @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override public final void onActivityDestroyed(Activity activity) {
    // After any destroy the field stays null until the next start or resume, so onStart will not
    // show into that gap.
    currentActivity = null;
  }

  @Override public final void onActivityPaused(Activity activity) {
  }

  @Override public final void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override public final void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override public final void onActivityStopped(Activity activity) {
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    if (!isShowingAd && isAdAvailable()) {

      AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(this);

      Activity activity = currentActivity;

      // On the splash screen or with no tracked activity nothing is shown and no new load starts,
      // so the cached ad stays for the next start.
      if (!(activity instanceof SplashActivity) && activity != null) {
        Log.e("TAG", "adGG:");
        AppOpenAd adForCallback = appOpenAd;
        // The content callback is attached before show so that it receives the full-screen events
        // of this showing.
        adForCallback.setFullScreenContentCallback(fullScreenCallback);
        AppOpenAd adForShow = appOpenAd;
        adForShow.show(activity);
      }
    } else {
      // Reached when an ad is showing or none is fresh; loadAd returns early if a fresh ad exists,
      // so a still-fresh showing ad causes no reload.
      loadAd();
    }
  }
}
