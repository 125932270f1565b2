package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.n_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvalio.pdfeditor.R;

import s1.a_2;

/**
 * Binds item_colors_list. inflate fails fast if either child view is absent.
 */
public final class ColorItemBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView colorImage;

    @NonNull
    public final View selectedView;

    public ColorItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ShapeableImageView imageView,
                            @NonNull View selectedView) {
        this.rootLayout = rootView;
        this.colorImage = imageView;
        this.selectedView = selectedView;
    }

    // inflate method
    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup rootView) {

        // attachToRoot is false. The parent, possibly null, lends layout params only, and the
        // caller adds the view.
        View parentView = layoutInflater.inflate(
                R.layout.item_colors_list, rootView, false);

        int viewId = R.id.imgColor;
        // ShapeableImageView
        ShapeableImageView imageView =
                (ShapeableImageView) n_2.h(parentView, viewId);
        if (imageView != null) {
            viewId = R.id.selectedView;
            // Looked up as a plain View with no cast, so this slot accepts any view type found
            // under that ID.
            View selectedView =
                    n_2.h(parentView, viewId);
            if (selectedView != null) {
                // Inflated view is ready to be bound
                return new ColorItemBinding((ConstraintLayout) parentView,
                        imageView,
                        selectedView);
            }
        }

        // viewId names whichever of the two lookups returned null first.
        String missingId = parentView
                .getResources()
                .getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View b() {
        return rootLayout;
    }

}
