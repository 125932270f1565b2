package tasks;

import android.view.animation.AccelerateDecelerateInterpolator;

import app.viewbinding.MainScreenBinding;

/**
 * Posted 150 ms after showSelectionBar slid the back button and the top bar out. Kind 1
 * (PDFLabelsActivity's MainScreenBinding): slides the selection bar (topOptionsMotionLayout,
 * footerLayout) in to offset 0 over 150 ms; the opposite of AnimateLabelsRunnable.
 */
public final class ShowSelectionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ShowSelectionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            MainScreenBinding binding = (MainScreenBinding) target;
            binding.footerLayout.animate().translationY(0.0f)
                    .setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(150).start();
        }
    }
}
