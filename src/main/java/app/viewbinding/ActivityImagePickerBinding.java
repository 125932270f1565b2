/*
 * Binds the views of activity_image_picker into final fields. Both inflate overloads funnel into
 * bind. bind collects each child through find in argument order and constructs the binding only
 * after every lookup succeeds. find throws on the first absent id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of activity_image_picker (ImagePickerActivity): the toolbar with back, title and DONE
 * (btnDone), and the container of the picker's fragment pages.
 */
public final class ActivityImagePickerBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout before any child lookup, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final RelativeLayout toolbar;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final TextView txtTitle;
  @NonNull
  public final RelativeLayout btnDone;
  @NonNull
  public final TextView txtDone;
  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityImagePickerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatImageView imgBack, @NonNull TextView txtTitle, @NonNull RelativeLayout btnDone,
      @NonNull TextView txtDone, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgBack = imgBack;
    this.txtTitle = txtTitle;
    this.btnDone = btnDone;
    this.txtDone = txtDone;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout parameters
    // while the add happens below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because of erasure, the cast here checks nothing; a view of the wrong class fails with
   * ClassCastException where bind passes it to the constructor.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // If both toolbar and fragmentContainer were absent, the message would name toolbar, because
    // it comes first in argument order and the later lookups never run.
    return new ActivityImagePickerBinding((RelativeLayout) rootView, find(rootView, R.id.toolbar),
        find(rootView, R.id.imgBack), find(rootView, R.id.txtTitle), find(rootView, R.id.btnDone),
        find(rootView, R.id.txtDone), find(rootView, R.id.fragmentContainer));
  }
}
