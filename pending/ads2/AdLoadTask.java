/*
 * Bundles a context, an optional request and a callback into a Runnable. Running it builds a g30
 * from these and a banner size, then passes the callback to the g30's b method.
 */
package ads2;

import android.content.Context;

import ba.g_2;

import i4.f_2;

import p5.g30;

public final class AdLoadTask implements Runnable {
    public final i4.b_2 adSize;
    public final f_2 adRequest;
    public final g_2 callback;
    public final Context context;

    public AdLoadTask(Context context, f_2 adRequest, g_2 callback){
        // The size is always BANNER; callers cannot pick another.
        this.adSize = i4.b_2.BANNER;
        this.context = context;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null adRequest reaches g30 as null instead of throwing.
        new g30(
                context,
                adSize,
                adRequest == null ?
                        null :
                        adRequest.a).b(callback);
    }
}
