package signin;

import java.util.Arrays;
import java.util.Objects;

/**
 * Shared instance. Equality runs the same fixed null comparisons and never reads the other
 * object's state.
 */
public final class NoOptions implements com.google.android.gms.common.api.Api.ApiOptions {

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
        return com.google.android.gms.common.internal.Objects.equal(null, null) && com.google.android.gms.common.internal.Objects.equal(null, null) &&
               com.google.android.gms.common.internal.Objects.equal(null, null) && com.google.android.gms.common.internal.Objects.equal(null, null) &&
               com.google.android.gms.common.internal.Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a constant array, so every instance has the same hash code.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

}
