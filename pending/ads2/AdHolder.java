/*
 * Wraps one m2_2 value in a final field set at construction.
 */
package ads2;

import o4.m2_2;

public final class AdHolder {
    public final m2_2 ad;

    public AdHolder(m2_2 ad) {
        this.ad = ad;
    }
}
