/*
 * Holds an already found root RelativeLayout with its ShapeableImageView and NeumorphicFLTop
 * container, storing the given references as they are; getRoot hands back the root. Nothing here
 * inflates or checks the views, so the caller must pass views from one tree.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.borutsky.neumorphism.NeumorphicFLTop;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class NeumorphicImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final NeumorphicFLTop neumorphicTop;

  public NeumorphicImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull NeumorphicFLTop neumorphicTop) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.neumorphicTop = neumorphicTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
