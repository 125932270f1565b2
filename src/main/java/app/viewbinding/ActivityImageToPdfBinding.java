/*
 * Binds the views of activity_image_to_pdf into final fields. The inflate overloads create the
 * layout and pass its root to bind. bind's find helper looks up each child by id in argument order
 * and throws on the first absent one, so a binding is built only when all ten children are
 * present. The only state is the final view references set once in the constructor.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of activity_image_to_pdf (ImageToPDFActivity builds it inline). The prefix panel
 * llDialogPrefix is part of the same layout; etPrefix is the same view as edtPrefix. Callers that
 * knew it as ImageToPdfBinding or ImagePrefixDialogBinding use this class.
 */
public final class ActivityImageToPdfBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so a layout with a different root type throws
   * ClassCastException before any child lookup.
   */
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final RelativeLayout btnConvert;
  @NonNull
  public final AppCompatEditText edtPrefix;
  @NonNull
  public final AppCompatImageButton imgBack;
  @NonNull
  public final RelativeLayout llDialogPrefix;
  @NonNull
  public final RelativeLayout rlCancelPrefix;
  @NonNull
  public final RelativeLayout rlOkPrefix;
  @NonNull
  public final RecyclerView rvSelectedImages;
  @NonNull
  public final TextView txtPDFPath;
  @NonNull
  public final TextView txtSelectedItems;

  @NonNull
  public final AppCompatEditText etPrefix;

  public ActivityImageToPdfBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull RelativeLayout btnConvert, @NonNull AppCompatEditText edtPrefix,
      @NonNull AppCompatImageButton imgBack, @NonNull RelativeLayout llDialogPrefix,
      @NonNull RelativeLayout rlCancelPrefix, @NonNull RelativeLayout rlOkPrefix,
      @NonNull RecyclerView rvSelectedImages, @NonNull TextView txtPDFPath,
      @NonNull TextView txtSelectedItems) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnConvert = btnConvert;
    this.edtPrefix = edtPrefix;
    this.imgBack = imgBack;
    this.llDialogPrefix = llDialogPrefix;
    this.rlCancelPrefix = rlCancelPrefix;
    this.rlOkPrefix = rlOkPrefix;
    this.rvSelectedImages = rvSelectedImages;
    this.txtPDFPath = txtPDFPath;
    this.txtSelectedItems = txtSelectedItems;
    // Assigned from the same parameter as edtPrefix, so text read or set through either field is
    // the same text, and the two can never diverge.
    this.etPrefix = edtPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout parameters
    // while the add happens below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_image_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to T is erased at run time, so it checks nothing here; a view of the wrong class
   * throws ClassCastException where bind passes it to the constructor's typed parameter.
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
  public static ActivityImageToPdfBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so with edtPrefix and txtPDFPath both absent, the
    // message names edtPrefix and the later lookups are skipped.
    return new ActivityImageToPdfBinding((RelativeLayout) rootView, find(rootView, R.id.bannerContainer),
        find(rootView, R.id.btnConvert), find(rootView, R.id.edtPrefix), find(rootView, R.id.imgBack),
        find(rootView, R.id.llDialogPrefix), find(rootView, R.id.rlCancelPrefix),
        find(rootView, R.id.rlOkPrefix), find(rootView, R.id.rvSelectedImages),
        find(rootView, R.id.txtPDFPath), find(rootView, R.id.txtSelectedItems));
  }
}
