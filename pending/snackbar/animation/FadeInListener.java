/*
 * Fades in the bar's content while the animation it listens to runs, then calls bar.f when that
 * animation ends.
 */
package snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Ein Listener welcher die Animation des Einblendens der Snack Bar verwaltet.
 */
public final class FadeInListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public FadeInListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // bar.d must be a SnackbarContentLayout, or the cast throws ClassCastException.
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
        // Starting from 0 makes the fade begin transparent even if the view was already shown; it
        // reaches full opacity 70 + 180 = 250 ms after start.
        contentLayout.p.setAlpha(0F);
        contentLayout.p.animate()
                .alpha(1F)
                .setDuration(180)
                .setStartDelay(70)
                .start();
        // A hidden x view keeps its alpha and gets no animation.
        if (contentLayout.x.getVisibility() == View.VISIBLE) {
            contentLayout.x.setAlpha(0F);
            contentLayout.x.animate()
                    .alpha(1F)
                    .setDuration(180)
                    .setStartDelay(70)
                    .start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The child fades started above run on their own animators and are not waited for.
        bar.f();
    }
}
