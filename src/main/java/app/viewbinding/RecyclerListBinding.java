/*
 * Pairs a LinearLayout root with the RecyclerView it contains, both given to the constructor,
 * which stores them without any lookup or check. getRoot returns the LinearLayout, so that is what
 * gets added to a parent.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(@NonNull LinearLayout rootView,
                               @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
