/*
 * Holds typed references to the views of the activity_annotation_home layout, so callers can use
 * them without looking each one up by id. Either inflate overload creates the layout and hands its
 * root to bind. bind searches for each required view by id, stops at the first one that is absent
 * and throws an exception naming it. Only when every view is found does it build the binding
 * through the constructor. The binding has no state beyond its final view fields, which are all
 * fixed at construction.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of activity_annotation_home, the entry screen of the draw tool where the user picks the
 * PDF to draw on (txtPDFPath). AnnotationHomeActivity looks the views up itself and passes them in.
 */
public final class ActivityAnnotationHomeBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind requires the inflated top view itself
   * to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final AppCompatImageButton imgBack;
  @NonNull
  public final LinearLayout rlMain;
  @NonNull
  public final TextView txtPDFPath;

  public ActivityAnnotationHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatImageButton imgBack,
      @NonNull LinearLayout rlMain, @NonNull TextView txtPDFPath) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.imgBack = imgBack;
    this.rlMain = rlMain;
    this.txtPDFPath = txtPDFPath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnotationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnotationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout parameters to
    // the root, while the actual add is left to the check below; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_annotation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnotationHomeBinding bind(@NonNull View view) {
    // id always holds the id currently being tried, so on failure it names the first missing view
    // in lookup order: with both imgBack and txtPDFPath absent, the message names imgBack.
    int id = R.id.bannerContainer;
    FrameLayout bannerContainer = ViewBindings.findChildViewById(view, id);
    if (bannerContainer != null) {
      // bind fails unless img1, imgArrow1 and toolbar are present, even though the binding stores
      // no field for any of them.
      id = R.id.img1;
      TextView img1 = ViewBindings.findChildViewById(view, id);
      if (img1 != null) {
        id = R.id.imgArrow1;
        AppCompatImageView imgArrow1 = ViewBindings.findChildViewById(view, id);
        if (imgArrow1 != null) {
          id = R.id.imgBack;
          AppCompatImageButton imgBack = ViewBindings.findChildViewById(view, id);
          if (imgBack != null) {
            id = R.id.rlMain;
            LinearLayout rlMain = ViewBindings.findChildViewById(view, id);
            if (rlMain != null) {
              id = R.id.toolbar;
              ConstraintLayout toolbar = ViewBindings.findChildViewById(view, id);
              if (toolbar != null) {
                id = R.id.txtPDFPath;
                TextView txtPDFPath = ViewBindings.findChildViewById(view, id);
                if (txtPDFPath != null) {
                  // The root cast throws ClassCastException if the layout's top view is not a
                  // RelativeLayout; each child's type is checked by the cast that the generic
                  // lookup implies at its assignment.
                  return new ActivityAnnotationHomeBinding((RelativeLayout) view, bannerContainer,
                      imgBack, rlMain, txtPDFPath);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the resource name turns the numeric id into a
    // readable package:type/name string for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
