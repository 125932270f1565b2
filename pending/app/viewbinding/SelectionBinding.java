package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import s1.a_2;

/**
 * Root ConstraintLayout plus a single divider view, set through the constructor.
 */
public final class SelectionBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    public SelectionBinding(@NonNull ConstraintLayout rootView,
                            @NonNull View dividerView) {
        this.rootLayout = rootView;
        this.dividerView = dividerView;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @NonNull
    @Override
    public View b() {
        return rootLayout;
    }


}
