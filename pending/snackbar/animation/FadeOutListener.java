/*
 * Fades out the bar's content while the animation it listens to runs, then calls bar.e when that
 * animation ends.
 */
package snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Ein Listener welcher die Animation des Ausblendens der Snack Bar verwaltet.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public FadeOutListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // bar.d must be a SnackbarContentLayout, or the cast throws ClassCastException.
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
        // Forcing full opacity first makes the fade start visible even if an earlier fade left the
        // view partly transparent; it ends 180 ms later with no delay.
        contentLayout.p.setAlpha(1F);
        contentLayout.p.animate()
                .alpha(0F)
                .setDuration(180)
                .setStartDelay(0)
                .start();
        // A hidden x view is left alone and gets no fade.
        if (contentLayout.x.getVisibility() == View.VISIBLE) {
            contentLayout.x.setAlpha(1F);
            contentLayout.x.animate()
                    .alpha(0F)
                    .setDuration(180)
                    .setStartDelay(0)
                    .start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The child fades started above are not waited for; only the listened animation's end
        // triggers this call.
        bar.e();
    }
}
