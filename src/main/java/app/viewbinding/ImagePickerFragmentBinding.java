/*
 * Inflates the image picker fragment layout under a FrameLayout root and binds its empty-state
 * text, circular progress indicator and RecyclerView. inflate searches for emptyText,
 * progressIndicator and recyclerView in that order and throws naming the first one absent.
 * Otherwise it passes the three views to the constructor, and getRoot returns the FrameLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class ImagePickerFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    // inflate method
    @NonNull
    public static ImagePickerFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable ViewGroup rootView) {

        // Because attachToRoot is false, the container is used only to build LayoutParams; the
        // caller must attach the returned view.
        View parentView = layoutInflater.inflate(
                R.layout.fragment_imagepicker, rootView, false);

        // The id is reassigned before each search. If recyclerView were absent, viewId would hold
        // R.id.recyclerView at the throw, so the message would end in id/recyclerView.
        int viewId = R.id.emptyText;
        // TextView
        TextView textView =
                (TextView) ViewBindings.findChildViewById(parentView, viewId);
        if (textView != null) {
            viewId = R.id.progressIndicator;
            // CircularProgressIndicator: View
            CircularProgressIndicator progressBarView =
                    (CircularProgressIndicator) ViewBindings.findChildViewById(parentView, viewId);
            if (progressBarView != null) {
                viewId = R.id.recyclerView;
                // RecyclerView
                RecyclerView recyclerView =
                        (RecyclerView) ViewBindings.findChildViewById(parentView, viewId);
                // All three views exist here. The root cast assumes a FrameLayout, and another
                // root type throws ClassCastException.
                if (recyclerView != null) {
                    // Inflated view is ready to be bound
                    return new ImagePickerFragmentBinding((FrameLayout) parentView,
                            textView,
                            progressBarView,
                            recyclerView);
                }
            }
        }

        // Reached after the first null lookup, so viewId names the view that was not found.
        String missingId = parentView
                .getResources()
                .getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parameter names differ from the fields: textView is stored as emptyText and progressBarView
     * as progressIndicator. The arguments are positional, so their order must match the order in
     * inflate.
     */
    public ImagePickerFragmentBinding(@NonNull FrameLayout rootView,
                                      @NonNull TextView textView,
                                      @NonNull CircularProgressIndicator progressBarView,
                                      @NonNull RecyclerView recyclerView) {
        this.rootFrame = rootView;
        this.emptyText = textView;
        this.progressIndicator = progressBarView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }

}
