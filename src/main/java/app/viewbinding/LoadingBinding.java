/*
 * Holds a LinearLayout root, a FrameLayout content area and a ProgressBar, passed in through the
 * constructor, which stores them without looking anything up. getRoot returns the LinearLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ProgressBar progressBar;


    public LoadingBinding(LinearLayout rootLayout,
                          FrameLayout contentFrame,
                          TextView titleText,
                          TextView tipText,
                          ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        // The fields are final, so a LoadingBinding keeps pointing at the views it was built with.
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
