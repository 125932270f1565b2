/*
 * Binds one image cell of the picker grid, whose root is a SquareFrameLayout. inflate builds the
 * cell and bind looks up the thumbnail, the selection overlay and the index text, throwing if one
 * is absent. The adapter reuses the instance for each image it shows in that cell.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.helpers.imagepicker.widget.SquareFrameLayout;

/**
 * Views of item_imagepicker_image, one image in the image picker's grid (ImageAdapter).
 * viewSelected and txtSelectedIndex mark a selected image.
 */
public final class ItemImagepickerImageBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout rootView;
  @NonNull
  public final ImageView imgThumb;
  @NonNull
  public final View viewSelected;
  @NonNull
  public final TextView txtSelectedIndex;

  /**
   * Assigns the views without checks. Only bind verifies that they exist.
   */
  public ItemImagepickerImageBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView imgThumb,
      @NonNull View viewSelected, @NonNull TextView txtSelectedIndex) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.viewSelected = viewSelected;
    this.txtSelectedIndex = txtSelectedIndex;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagepickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagepickerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the cell's own root, which bind can cast to
    // SquareFrameLayout. It is added to parent only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_imagepicker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // Returns null-free views or throws. The message carries the ID's resource name rather than
    // the bare integer.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ItemImagepickerImageBinding bind(@NonNull View rootView) {
    // viewSelected is typed as plain View, so any view with that ID satisfies it and can't raise a
    // ClassCastException. imgThumb and txtSelectedIndex must match their declared types, and the
    // root must be a SquareFrameLayout, which is cast before any lookup.
    return new ItemImagepickerImageBinding((SquareFrameLayout) rootView, find(rootView, R.id.imgThumb),
        find(rootView, R.id.viewSelected), find(rootView, R.id.txtSelectedIndex));
  }
}
