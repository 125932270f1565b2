/*
 * Dismiss listener for a home screen dialog that either finishes the activity or loads the native
 * exit ad, depending on isExitAdShown.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    public final HomeActivity activity;

    public HomeDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        HomeActivity this$0 = activity;
        HomeActivity.Companion companion = HomeActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // DialogConfirmClickListener kind 0 sets this flag before dismissing, which leads here to
        // finish().
        if (this$0.isExitAdShown) {
            this$0.finish();
        } else {
            this$0.loadNativeExitAd();
        }
    }
}
