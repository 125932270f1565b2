package app.listeners;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

/**
 * Click handler that resets HomeActivity's rating stars to 0 and sets its backPressCount to 1; it
 * keeps no state of its own beyond the activity reference.
 */
public final class HomeNavClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeNavClickListener( HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity.Companion companion = HomeActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setRatingStars(0);
        activity.backPressCount = 1;
    }
}
