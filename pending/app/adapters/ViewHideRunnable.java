package app.adapters;

import android.view.View;

import java.util.Collections;

/**
 * type picks the task: 0 expects a CursorHolder, and anything else expects a View.
 */
public final class ViewHideRunnable implements Runnable {
    public final int type;
    public final Object value;

    public ViewHideRunnable(final Object value, final int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final androidx.room.RoomDatabase.QueryCallback callback = ((CursorHolder) this.value).delegate;
                Collections.emptyList();
                callback.onQuery();
                return;
            }
            default: {
                final View view = (View) this.value;
                // Visibility 4 is View.INVISIBLE, so the view is hidden but keeps its layout
                // space.
                view.setVisibility(4);
                return;
            }
        }
    }
}
