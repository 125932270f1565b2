// Stand-in for Google Mobile Ads (not served here): no ad is ever loaded; every load fails with no fill.
package com.google.android.gms.ads;

public final class ResponseInfo {
    @Override
    public String toString() {
        return "ResponseInfo()";
    }
}
