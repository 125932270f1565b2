package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import s1.a_2;

/**
 * Holds a ConstraintLayout root with an ImageView and an AppCompatImageView. There is no inflate
 * here, so callers supply the views.
 */
public final class ImageCardBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView appImageView;

  /**
   * AppCompatImageView is also an ImageView, so swapping these two arguments still compiles.
   */
  public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView appImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.appImageView = appImageView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
