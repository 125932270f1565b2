package clicks;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one tap through and ignores the taps that follow it within
 * {@link #MIN_INTERVAL_MS}, so a quick double tap does not start the same action twice.
 */
public abstract class ViewClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 500L;
    private long lastClickTime;
    private boolean clicked;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        onViewClick(view);
    }

    /** The action of one accepted tap. */
    public void onViewClick(View view) {
    }
}
