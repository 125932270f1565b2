/*
 * Holds a RelativeLayout row with an image and a divider view, all passed in through the
 * constructor, which stores them without lookup or check. getRoot returns the RelativeLayout, so
 * the row is what a caller adds to a parent.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View dividerView;

    public ImageItemBinding(@NonNull RelativeLayout rootView,
                            @NonNull ImageView imageView,
                            @NonNull View dividerView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
