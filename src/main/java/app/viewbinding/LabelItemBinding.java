/*
 * Inflates the labels list item and binds its single TextView (id txtLabel) under a LinearLayout
 * root. inflate either builds the binding, whose constructor makes rootView and tvLabel second
 * names for rootLayout and labelText, or throws naming txtLabel.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class LabelItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView labelText;

    // Names the callers use for the views above.
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvLabel;

    public LabelItemBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.labelText = labelText;
        this.rootView = this.rootLayout;
        this.tvLabel = this.labelText;
    }

    // inflate method
    @NonNull
    public static LabelItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup rootView) {

        // The view is not attached to the given parent, which only supplies LayoutParams; a null
        // parent leaves the root's layout attributes unapplied.
        View parentView = layoutInflater.inflate(
                R.layout.item_labels_list, rootView, false);

        int viewId = R.id.txtLabel;
        // TextView
        TextView textView =
                (TextView) ViewBindings.findChildViewById(parentView, viewId);
        // With only one required view, the only possible failure reports txtLabel, and the
        // LinearLayout cast runs only after it is found.
        if (textView != null) {
            // Inflated view is ready to be bound
            return new LabelItemBinding((LinearLayout) parentView,
                    textView);
        }

        // Reached only when txtLabel was not found below the inflated root.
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
