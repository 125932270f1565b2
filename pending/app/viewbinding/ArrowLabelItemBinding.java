package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.evvalio.pdfeditor.R;

import s1.a_2;

public final class ArrowLabelItemBinding implements a_2 {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final TextView labelText;

    public ArrowLabelItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull AppCompatImageView arrowImage,
                                 @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
    }

    /**
     * Binds an already-inflated view instead of inflating one. rootView must itself be the
     * LinearLayout root, not a parent of it, or the cast below throws ClassCastException.
     */
    @NonNull
    public static ArrowLabelItemBinding bind(@NonNull View rootView) {
        // The arrow is checked before the label, so a missing arrow is the one reported even when
        // the label is missing too.
        int viewId = R.id.imgArrow;
        // AppCompatImageView
        AppCompatImageView arrowImage =
                (AppCompatImageView) n_2.h(rootView, viewId);
        if (arrowImage != null) {
            viewId = R.id.txtLabel;
            // TextView
            TextView labelText =
                    (TextView) n_2.h(rootView, viewId);
            if (labelText != null) {
                // Inflated view is ready to be bound
                return new ArrowLabelItemBinding((LinearLayout) rootView,
                        arrowImage,
                        labelText);
            }
        }

        // viewId holds the ID of the lookup that returned null.
        String missingId = rootView
                .getResources()
                .getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View b() {
        return rootLayout;
    }

}
