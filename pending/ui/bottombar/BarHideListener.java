/*
 * Sets the bottom app bar's P0 field to null when the animation ends, including after a cancel,
 * since a cancelled Animator still calls onAnimationEnd; start does nothing.
 */
package ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarHideListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override
    public void onAnimationEnd(final Animator animator) {
        this.bar.P0 = null;
    }

    public BarHideListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
    }
}
