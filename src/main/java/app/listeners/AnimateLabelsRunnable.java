/*
 * Slides the main screen's top and bottom panels back to rest over 150 ms when run, and clears the
 * dim overlay at once instead of fading it.
 */
package app.listeners;

import app.viewbinding.MainScreenBinding;

public final class AnimateLabelsRunnable implements Runnable {
    public final MainScreenBinding binding;

    public AnimateLabelsRunnable(MainScreenBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {

        MainScreenBinding $this$run = this.binding;
        $this$run.topPanel.animate().translationY(0.0f).setDuration(150).start();
        $this$run.dimOverlay.setAlpha(0.0f);
        $this$run.bottomPanel.animate().translationY(0.0f).setDuration(150).start();
    }
}
