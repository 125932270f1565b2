/*
 * Runnable that, once posted, calls checkNetworkAndNavigate on the held SplashActivity. It does
 * the same as SplashOrHideRunnable with caseId 0.
 */
package app.listeners;

import com.evvalio.pdfeditor.ui.activities.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashStartRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashStartRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.DEFAULT_FLAGS;
        // Fails at once if the runnable was built with a null activity, before navigation is
        // attempted.
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.checkNetworkAndNavigate();
    }
}
