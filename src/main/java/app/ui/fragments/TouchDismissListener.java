/*
 * Hides the search keyboard through the favorites fragment's HomeActivity whenever a touch on the
 * attached view is lifted, moved or cancelled.
 */
package app.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

public final class TouchDismissListener implements View.OnTouchListener {
    public final FavoritesFragment fragment;

    public TouchDismissListener(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FavoritesFragment favoritesFragment = this.fragment;
        int n = event.getAction();
        // ACTION_UP, ACTION_MOVE or ACTION_CANCEL
        if (n == 1 || n == 2 || n == 3) {
            HomeActivity homeActivity = favoritesFragment.homeActivity;
            if (homeActivity != null) {
                homeActivity.dismissSearchKeyboard();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
