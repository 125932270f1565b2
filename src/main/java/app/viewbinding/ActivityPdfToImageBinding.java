/*
 * Holds the views of activity_pdf_to_image in typed fields, with two extra names that share views.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and hands the
 * root to bind. bind resolves each child through find in argument order and passes them to the
 * constructor, which stores them and copies two references into the extra names. A child absent
 * from the layout raises a NullPointerException carrying its resource name instead of leaving a
 * null field.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of activity_pdf_to_image (PDFToImageActivity). tvFileName is the same view as txtPDFPath
 * and tvPageCount the same as txtTotalPages. Callers that knew it as
 * ActivityPdfToImageConverterBinding use this class.
 */
public final class ActivityPdfToImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final TextView btnConvert;
  @NonNull
  public final TextView btnSave;
  @NonNull
  public final EditText edtPageNo;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final RecyclerView rvConvertedImages;
  @NonNull
  public final TextView txtPDFPath;
  @NonNull
  public final TextView txtPreview;
  @NonNull
  public final TextView txtTotalPages;

  @NonNull
  public final TextView tvFileName;
  @NonNull
  public final TextView tvPageCount;

  public ActivityPdfToImageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull TextView btnConvert, @NonNull TextView btnSave, @NonNull EditText edtPageNo,
      @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvConvertedImages,
      @NonNull TextView txtPDFPath, @NonNull TextView txtPreview, @NonNull TextView txtTotalPages) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnConvert = btnConvert;
    this.btnSave = btnSave;
    this.edtPageNo = edtPageNo;
    this.imgBack = imgBack;
    this.rvConvertedImages = rvConvertedImages;
    this.txtPDFPath = txtPDFPath;
    this.txtPreview = txtPreview;
    this.txtTotalPages = txtTotalPages;
    // These two assignments reuse references that are already stored, so bind needs no extra ids
    // for them. Setting text through tvFileName or tvPageCount changes the path or total-pages
    // view itself.
    this.tvFileName = txtPDFPath;
    this.tvPageCount = txtTotalPages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root sits in no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById returns null for an absent id, and that null is turned into an exception
    // right away. The unchecked cast means a view of the wrong type only fails at the typed
    // constructor parameter.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ActivityPdfToImageBinding bind(@NonNull View rootView) {
    // The root is cast to RelativeLayout and fails with a ClassCastException for any other root
    // type. When several children are absent, the first in this order, starting at
    // bannerContainer, is the one named.
    return new ActivityPdfToImageBinding((RelativeLayout) rootView, find(rootView, R.id.bannerContainer),
        find(rootView, R.id.btnConvert), find(rootView, R.id.btnSave), find(rootView, R.id.edtPageNo),
        find(rootView, R.id.imgBack), find(rootView, R.id.rvConvertedImages),
        find(rootView, R.id.txtPDFPath), find(rootView, R.id.txtPreview), find(rootView, R.id.txtTotalPages));
  }
}
