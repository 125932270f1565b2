/*
 * Holds a ConstraintLayout root and one child view passed in through the constructor, which stores
 * them and makes rootView and selectedView second names for rootLayout and dividerView. Nothing
 * here looks views up.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    // Names the callers use for the views above.
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View selectedView;

    public SelectionBinding(@NonNull ConstraintLayout rootView,
                            @NonNull View dividerView) {
        this.rootLayout = rootView;
        this.dividerView = dividerView;
        this.rootView = this.rootLayout;
        // selectedView and dividerView are one object, so a change through either name shows in
        // both.
        this.selectedView = this.dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }


}
