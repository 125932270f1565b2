package app.openad;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import h5.h_2;

import i4.d_2;
import i4.f_2;
import i4.k_2;

import java.util.Objects;

import o4.f2_2;
import o4.g_2;
import o4.k0_2;
import o4.k3_2;
import o4.m;
import o4.o_2;
import o4.q_2;

import p5.a80;
import p5.gq;
import p5.ol;
import p5.pr;
import p5.t70;
import p5.uz;

/**
 * A full-screen app open ad. Use {@link #load} to request one for an ad unit.
 */
public abstract class AppOpenAd{

	public abstract String getAdUnitId();
    
    /**
     * Shows the ad from the given activity.
     *
     * @param activity the activity used to launch the full-screen view.
     */

    public abstract void show(Activity activity);

    /**
     * Sets the callback for the ad's full-screen content.
     *
     * @param contentCallback the callback to be notified.
     */
    public abstract void setFullScreenContentCallback(k_2 contentCallback);

    /**
     * A callback to be notified about the result of attempting to load a new AppOpenAd.
     */
    public static abstract class AppOpenAdLoadCallback extends d_2<AppOpenAd>{}

    /**
     * Loads an app open ad for the given ad unit and reports the result to
     * {@code appOpenAdLoadCallback}. When the feature flags allow it, loading runs on a
     * background executor instead.
     *
     * @param appOpenAdLoadCallback a callback that is notified when an ad is successfully loaded
     *     or failed to load.
     */
    public static void load(
      final Context context,
      final String adUnitId,
      final f_2 adRequest,
      final AppOpenAdLoadCallback appOpenAdLoadCallback){
		  
        // A null adRequest is not checked here; it throws NullPointerException when its data is
        // read, either below or inside AppOpenAdLoadTask.
        h_2.g(context, "Context cannot be null.");
        h_2.g(adUnitId, "adUnitId cannot be null.");
        h_2.c("#008 Must be called on the main UI thread.");
        gq.c(context);
        // The background path is taken only when both flags are true. Otherwise the load runs
        // synchronously on this thread.
        if(((Boolean) pr.b.e()).booleanValue()){
            if(((Boolean) q_2.d.c.a(gq.q8)).booleanValue()){
                     t70.a.execute(new AppOpenAdLoadTask(context,adUnitId,adRequest,appOpenAdLoadCallback));
                     // Return so the synchronous steps below do not run as well and load the ad a
                     // second time.
                     return;
            }
        }
		
		f2_2 adRequestData = adRequest.a;
        uz adapterCreator = new uz();
        k3_2 requestConverter = k3_2.a;
		
        try{
            zzq adSizeParcel = zzq.c();
            m clientFactory = o_2.f.b;
            Objects.requireNonNull(clientFactory);
            // When no manager is returned, nothing is requested and the callback is never
            // notified.
            k0_2 adManager = (k0_2) new g_2(clientFactory, context, adSizeParcel, adUnitId, adapterCreator).d(context, false);
            // Keep this orientation value equal to AppOpenAdLoadTask.orientation.
            zzw orientationParcel = new zzw(1);
            if(adManager != null){
                // Keep these three calls in the same order as in AppOpenAdLoadTask.run.
                adManager.p2(orientationParcel);
                adManager.N1(new ol(appOpenAdLoadCallback, adUnitId));
                adManager.v3(requestConverter.a(context, adRequestData));
            }
        }catch(RemoteException e){
            // The failure is only logged, and the load callback is not told about it.
            a80.i("#007 Could not call remote method.", e);
        }
	}
	public abstract i4.q_2 getResponseInfo();
}
