/*
 * Sets the menu view's translationX to the offset bar.C returns for that view, gravity and animate
 * flag. MenuRestoreListener either runs it directly or posts it.
 */
package ui.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuRestoreRunnable implements Runnable {
    public final boolean animate;
    public final BottomAppBar bar;
    public final int gravity;
    public final ActionMenuView menuView;

    public MenuRestoreRunnable(BottomAppBar bar, ActionMenuView menuView, int gravity, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.gravity = gravity;
        this.animate = animate;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bar.C(menuView, gravity, animate));
    }
}
