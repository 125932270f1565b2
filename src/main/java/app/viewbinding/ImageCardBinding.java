/*
 * Holds the root ConstraintLayout of an image card with its picture view and a second image view,
 * and exposes those two also under the alias names imgPicture and imgRemove. The constructor takes
 * views the caller has already found and only stores them.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView appImageView;

  // Names the callers use for the views above.
  @NonNull
  public final ImageView imgPicture;
  @NonNull
  public final AppCompatImageView imgRemove;

  public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView appImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.appImageView = appImageView;
    // imgPicture and imgRemove are the same objects as imageView and appImageView, not copies.
    this.imgPicture = this.imageView;
    this.imgRemove = this.appImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
