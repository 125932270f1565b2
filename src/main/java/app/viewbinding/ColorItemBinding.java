/*
 * Inflates the color list item layout and binds its image (id imgColor) and selection view (id
 * selectedView) under a ConstraintLayout root. inflate looks each view up in turn and then either
 * calls the constructor, which sets the fields and their aliases, or throws naming the first id
 * not found. getRoot returns the root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class ColorItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView colorImage;

    @NonNull
    public final View selectedView;

    // Names the callers use for the views above.
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView imgColor;

    public ColorItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ShapeableImageView imageView,
                            @NonNull View selectedView) {
        this.rootLayout = rootView;
        this.colorImage = imageView;
        this.selectedView = selectedView;
        this.rootView = this.rootLayout;
        this.imgColor = this.colorImage;
    }

    // inflate method
    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup rootView) {

        // attachToRoot is false, so the parent, when given, only supplies LayoutParams for the
        // root and the returned view is not attached; the caller must add it. With a null parent,
        // the root's layout attributes stay unapplied until it is placed somewhere.
        View parentView = layoutInflater.inflate(
                R.layout.item_colors_list, rootView, false);

        // viewId tracks the lookup in progress so that the failure message names the first id not
        // found; if imgColor exists but selectedView does not, the exception reports selectedView.
        int viewId = R.id.imgColor;
        // ShapeableImageView
        ShapeableImageView imageView =
                (ShapeableImageView) ViewBindings.findChildViewById(parentView, viewId);
        if (imageView != null) {
            viewId = R.id.selectedView;
            View selectedView =
                    ViewBindings.findChildViewById(parentView, viewId);
            if (selectedView != null) {
                // Inflated view is ready to be bound
                return new ColorItemBinding((ConstraintLayout) parentView,
                        imageView,
                        selectedView);
            }
        }

        // Reached when either lookup returned null, with viewId still set to the failing id.
        String missingId = parentView
                .getResources()
                .getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
