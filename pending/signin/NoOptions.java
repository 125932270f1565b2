/*
 * Options type with no fields, shared through the instance field. equals rejects anything that is
 * not a NoOptions and otherwise returns the combined result of fixed g_2.a(null, null) calls.
 * hashCode hashes a constant array, so every instance has the same hash.
 */
package signin;

import h5.g_2;

import java.util.Arrays;
import java.util.Objects;

public final class NoOptions implements f5.a_2.d_2 {

    public static final NoOptions instance = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        Objects.requireNonNull((NoOptions) obj);
        return g_2.a(null, null) && g_2.a(null, null) &&
               g_2.a(null, null) && g_2.a(null, null) &&
               g_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

}
