/*
 * Click listener for the home activity. Kind 0 opens the settings screen, and any other kind sets
 * the rating stars to 3 and backPressCount to 4.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.SettingsActivity;

public final class HomeNavClickListener2 implements View.OnClickListener {
    // Selects which of the click actions below runs.
    public final int kind;
    public final HomeActivity activity;

    public HomeNavClickListener2(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeActivity this$0 = activity;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent(this$0, SettingsActivity.class));
                break;
            }
            default: {
                HomeActivity this$02 = activity;
                HomeActivity.Companion companion2 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Mirrors ViewActionClickListener kind 1, which sets 1 star and backPressCount 2;
                // in both, the count is one above the stars.
                this$02.setRatingStars(3);
                this$02.backPressCount = 4;
                break;
            }
        }
    }
}
