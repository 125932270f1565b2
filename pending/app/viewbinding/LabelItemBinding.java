package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvalio.pdfeditor.R;

import s1.a_2;

/**
 * Binds item_labels_list with a single required TextView.
 */
public final class LabelItemBinding implements a_2 {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView labelText;

    public LabelItemBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.labelText = labelText;
    }

    // inflate method
    @NonNull
    public static LabelItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup rootView) {

        // Not attached to the parent. With a null parent, the root's layout_ attributes have no
        // parent to apply to.
        View parentView = layoutInflater.inflate(
                R.layout.item_labels_list, rootView, false);

        int viewId = R.id.txtLabel;
        // TextView
        TextView textView =
                (TextView) n_2.h(parentView, viewId);
        // The root must be a LinearLayout, or the cast below throws ClassCastException.
        if (textView != null) {
            // Inflated view is ready to be bound
            return new LabelItemBinding((LinearLayout) parentView,
                    textView);
        }

        // viewId is set only once in this method, so the message always names txtLabel.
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
