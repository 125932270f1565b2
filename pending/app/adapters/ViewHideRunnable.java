/*
 * The type code picks between two actions on the held value. For 0 it calls onQuery on the
 * delegate of a CursorHolder; for any other value it hides a HideableView.
 */
package app.adapters;

import android.view.View;

import java.util.Collections;

import widgets.HideableView;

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
                final RoomBuilderHolder.OpenHelperHolder callback = ((CursorHolder) this.value).delegate;
                Collections.emptyList();
                callback.onQuery();
                return;
            }
            default: {
                final View view = (HideableView) this.value;
                final int tag = HideableView.classTag;
                // Visibility 4 is View.INVISIBLE, so the view stops drawing but, unlike GONE,
                // keeps its place in the layout.
                view.setVisibility(4);
                return;
            }
        }
    }
}
