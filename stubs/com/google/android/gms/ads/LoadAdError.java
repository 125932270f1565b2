// Stand-in for Google Mobile Ads (not served here): no ad is ever loaded; every load fails with no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    /** The answer every request gets here, delivered later on the main thread as the SDK does. */
    static void noFill(Callback callback) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(error));
    }

    /** Receives the failure of one request. */
    public interface Callback {
        void onFailed(LoadAdError error);
    }

    /** Fails an ad load of any format. */
    public static <T> void failLoad(AdLoadCallback<T> callback) {
        noFill(callback::onAdFailedToLoad);
    }
}
