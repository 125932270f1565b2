/*
 * Binds a layout whose LinearLayout root holds an arrow image (id imgArrow) and a label text (id
 * txtLabel), so callers reach both through final fields instead of repeated lookups. bind searches
 * an already-inflated root for the two ids and hands the views to the constructor, which also
 * fills the alias fields. getRoot returns that root. If either view is absent, bind throws before
 * any object is built.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class ArrowLabelItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final TextView labelText;

    // Names the callers use for the views above.
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView imgArrow;

    public ArrowLabelItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull AppCompatImageView arrowImage,
                                 @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        // rootView and imgArrow are second references to the same objects as rootLayout and
        // arrowImage, not copies, so either name reaches one view.
        this.rootView = this.rootLayout;
        this.imgArrow = this.arrowImage;
    }

    @NonNull
    public static ArrowLabelItemBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so on failure it still holds the id of the
        // first view not found; for example, if imgArrow exists but txtLabel does not, the message
        // ends in id/txtLabel.
        int viewId = R.id.imgArrow;
        // AppCompatImageView
        AppCompatImageView arrowImage =
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (arrowImage != null) {
            viewId = R.id.txtLabel;
            // TextView
            TextView labelText =
                    (TextView) ViewBindings.findChildViewById(rootView, viewId);
            // Reached only when both lookups succeed. The cast assumes the bound root is a
            // LinearLayout and throws ClassCastException for any other root type.
            if (labelText != null) {
                // Inflated view is ready to be bound
                return new ArrowLabelItemBinding((LinearLayout) rootView,
                        arrowImage,
                        labelText);
            }
        }

        // getResourceName turns the numeric id into its package:type/name form, and throws
        // Resources.NotFoundException if the id names no resource.
        String missingId = rootView
                .getResources()
                .getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
