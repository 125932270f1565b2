/*
 * Runs when a menu animation ends. Unless the animation was cancelled, it applies the bar's
 * pending menu resource W0 if one is set, then uses MenuRestoreRunnable to reposition the menu
 * view. The runnable is posted when the menu was replaced and run at once otherwise.
 */
package ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuRestoreListener extends AnimatorListenerAdapter {

    public boolean cancelled;
    public final boolean animate;
    public final BottomAppBar bar;
    public final int gravity;
    public final ActionMenuView menuView;

    public MenuRestoreListener(BottomAppBar bar, ActionMenuView menuView, int gravity, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.gravity = gravity;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancel is followed by onAnimationEnd, so this flag is what stops that end call from
        // changing the menu.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            final int pendingMenuRes = bar.W0;
            final boolean newFabAttached = pendingMenuRes != 0;

            if (pendingMenuRes != 0) {
                // W0 is zeroed before n runs, so the pending resource is applied only once.
                bar.W0 = 0;
                bar.getMenu().clear();
                bar.n(pendingMenuRes);
            }

            MenuRestoreRunnable restore = new MenuRestoreRunnable(bar, this.menuView, this.gravity, this.animate);
            if (newFabAttached) {
                // Posting runs the translation after this callback returns, once the menu has been
                // replaced.
                this.menuView.post(restore);
            } else {
                restore.run();
            }
        }
    }
}
