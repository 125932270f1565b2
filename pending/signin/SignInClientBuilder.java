/*
 * Its a method casts the options to SignInOptions, which throws ClassCastException for other
 * types, and then throws NullPointerException, so it never returns a client.
 */
package signin;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends f5.a_2.a_3 {

    @Override
    public final f5.a_2.f_2 a(Context context, Looper looper, h5.b_2 clientSettings, Object options, f5.d_2.a_2 connectedCallbacks, f5.d_2.b_2 connectionFailedListener) {
        SignInOptions signInOptions = (SignInOptions) options;
        throw null;
    }
}
