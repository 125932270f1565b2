/*
 * Runs the app open ad load that AppOpenAd.load otherwise performs on the calling thread. It gets
 * a manager from g_2(...).d, sets the orientation, registers the callback with the ad unit id
 * through N1, and then hands the converted request to v3. A RemoteException is logged, and an
 * IllegalStateException from any step is reported through m30 under "AppOpenAd.load".
 */
package app.openad;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import i4.f_2;

import java.util.Objects;

import o4.f2_2;
import o4.g_2;
import o4.k0_2;
import o4.k3_2;
import o4.m;
import o4.o_2;

import p5.a80;
import p5.m30;
import p5.ol;
import p5.uz;

/**
 * Loads an app open ad off the main thread.
 */
public final class AppOpenAdLoadTask implements Runnable {

	public final Context context;
	public final String adUnitId;
	public final f_2 adRequest;
	/**
	 * This is fixed at 1, the same value AppOpenAd.load passes to zzw on its direct path.
	 */
	public final int orientation = 1;
	public final AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
		
    @Override
    public final void run(){
        try {
            f2_2 adRequestData = adRequest.a;
            uz adapterCreator = new uz();
            k3_2 requestConverter = k3_2.a;
            try {
                zzq adSizeParcel = zzq.c();
                m clientFactory = o_2.f.b;
                Objects.requireNonNull(clientFactory);
                k0_2 adManager = (k0_2) new g_2(clientFactory, context, adSizeParcel, adUnitId, adapterCreator).d(context, false);
                zzw orientationParcel = new zzw(orientation);
                // When no manager comes back, nothing is sent and the callback is never handed on.
                if (adManager != null) {
                    adManager.p2(orientationParcel);
                    adManager.N1(new ol(appOpenAdLoadCallback, adUnitId));
                    // This runs last, after the orientation and the callback are set on the
                    // manager.
                    adManager.v3(requestConverter.a(context, adRequestData));
                }
            } catch (RemoteException e) {
                a80.i("#007 Could not call remote method.", e);
            }
        }
        catch (IllegalStateException e) {
             m30.a(context).b(e,"AppOpenAd.load");
        }
    }
	
public AppOpenAdLoadTask(Context context, String adUnitId, f_2 adRequest, AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback){
    this.context = context;
    this.adUnitId = adUnitId;
    this.adRequest = adRequest;
    this.appOpenAdLoadCallback = appOpenAdLoadCallback;
}	
}
