/*
 * Shared stateless long-click listener whose handler returns true, so every long press is
 * consumed.
 */
package app.adapters2;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
