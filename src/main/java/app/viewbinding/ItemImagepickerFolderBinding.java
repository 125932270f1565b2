/*
 * Binds one folder cell of the image picker: a LinearLayout root holding a thumbnail and two
 * texts. inflate creates the cell and bind resolves each child through find, which throws if an ID
 * is absent. The adapter keeps the instance and fills the three views.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of item_imagepicker_folder, one folder in the image picker's folder grid (FolderAdapter).
 */
public final class ItemImagepickerFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView imgFolderThumb;
  @NonNull
  public final TextView txtFolderName;
  @NonNull
  public final TextView txtImageCount;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees they exist.
   */
  public ItemImagepickerFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolderThumb,
      @NonNull TextView txtFolderName, @NonNull TextView txtImageCount) {
    this.rootView = rootView;
    this.imgFolderThumb = imgFolderThumb;
    this.txtFolderName = txtFolderName;
    this.txtImageCount = txtImageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagepickerFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the cell's layout_ attributes get no LayoutParams, so this form suits a
    // cell that is sized elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagepickerFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list as parent with attachToParent false gives the cell LayoutParams from its
    // layout_ attributes and leaves attaching to the list itself. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_imagepicker_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the constructor parameter at each call. A view of another type passes
    // this cast and fails with a ClassCastException in bind.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ItemImagepickerFolderBinding bind(@NonNull View rootView) {
    // The root cast runs first, then imgFolderThumb, txtFolderName and txtImageCount are found in
    // that order. txtFolderName and txtImageCount are both TextViews, so swapping these two
    // arguments would compile but show each text in the other's place.
    return new ItemImagepickerFolderBinding((LinearLayout) rootView, find(rootView, R.id.imgFolderThumb),
        find(rootView, R.id.txtFolderName), find(rootView, R.id.txtImageCount));
  }
}
