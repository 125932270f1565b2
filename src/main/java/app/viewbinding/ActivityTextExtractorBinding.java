/*
 * Wraps the views of activity_text_extractor in typed fields, with two extra names that reference
 * views already held. inflate creates the tree unattached, adds it to the parent on request and
 * calls bind. bind looks up each child through find in argument order and passes the results to
 * the constructor. The constructor stores them and copies the page-number field and total-pages
 * field into the extra names. An absent child ends binding with a NullPointerException naming its
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of activity_text_extractor (TextExtractorActivity). textInput is the same view as
 * edtPageNo and tvPageCount the same as txtTotalPages.
 */
public final class ActivityTextExtractorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final TextView btnExtract;
  @NonNull
  public final EditText edtPageNo;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final TextView txtPDFPath;
  @NonNull
  public final TextView txtTotalPages;

  @NonNull
  public final EditText textInput;
  @NonNull
  public final TextView tvPageCount;

  public ActivityTextExtractorBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull TextView btnExtract, @NonNull EditText edtPageNo, @NonNull AppCompatImageView imgBack,
      @NonNull TextView txtPDFPath, @NonNull TextView txtTotalPages) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExtract = btnExtract;
    this.edtPageNo = edtPageNo;
    this.imgBack = imgBack;
    this.txtPDFPath = txtPDFPath;
    this.txtTotalPages = txtTotalPages;
    // The same objects are reused, not second views, so bind looks up no id for textInput or
    // tvPageCount. Text entered or set through either name is the same text.
    this.textInput = edtPageNo;
    this.tvPageCount = txtTotalPages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextExtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextExtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, and only when requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_extractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // Turns a null lookup into an immediate exception, so the constructor is never reached with a
    // null. The unchecked cast lets a wrong view type pass until the typed argument.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ActivityTextExtractorBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout. When several ids are absent, the first in this order,
    // starting at bannerContainer, is reported.
    return new ActivityTextExtractorBinding((RelativeLayout) rootView, find(rootView, R.id.bannerContainer),
        find(rootView, R.id.btnExtract), find(rootView, R.id.edtPageNo), find(rootView, R.id.imgBack),
        find(rootView, R.id.txtPDFPath), find(rootView, R.id.txtTotalPages));
  }
}
