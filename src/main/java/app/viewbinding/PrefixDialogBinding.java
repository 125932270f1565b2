/*
 * Holds typed references to the split screen's views, found by id once so callers skip repeated
 * lookups. A binding comes from inflate, which inflates the layout and passes the root to bind, or
 * from bind on a root that is already inflated. bind looks up each required id under that root and
 * hands the views to the constructor, which only stores them. The root must be a RelativeLayout
 * and every listed id must exist under it, or bind throws.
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
 * Views of activity_pdf_split, the split screen (PDFSplitActivity), with its prefix panel
 * (llDialogPrefix). etPrefix and prefixInput are the same view as edtPrefix.
 */
public final class PrefixDialogBinding implements ViewBinding {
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
  public final EditText edtPrefix;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final RelativeLayout llDialogPrefix;
  @NonNull
  public final RelativeLayout rlCancelPrefix;
  @NonNull
  public final RelativeLayout rlOkPrefix;
  @NonNull
  public final RecyclerView rvConvertedImages;
  @NonNull
  public final TextView txtPDFPath;
  @NonNull
  public final TextView txtTotalPages;

  @NonNull
  public final EditText etPrefix;
  @NonNull
  public final EditText prefixInput;

  /**
   * Takes one view per looked-up id; etPrefix and prefixInput have no parameter of their own, so
   * bind needs no extra id for them.
   */
  public PrefixDialogBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull TextView btnConvert, @NonNull TextView btnSave, @NonNull EditText edtPageNo,
      @NonNull EditText edtPrefix, @NonNull AppCompatImageView imgBack, @NonNull RelativeLayout llDialogPrefix,
      @NonNull RelativeLayout rlCancelPrefix, @NonNull RelativeLayout rlOkPrefix,
      @NonNull RecyclerView rvConvertedImages, @NonNull TextView txtPDFPath, @NonNull TextView txtTotalPages) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnConvert = btnConvert;
    this.btnSave = btnSave;
    this.edtPageNo = edtPageNo;
    this.edtPrefix = edtPrefix;
    this.imgBack = imgBack;
    this.llDialogPrefix = llDialogPrefix;
    this.rlCancelPrefix = rlCancelPrefix;
    this.rlOkPrefix = rlOkPrefix;
    this.rvConvertedImages = rvConvertedImages;
    this.txtPDFPath = txtPDFPath;
    this.txtTotalPages = txtTotalPages;
    this.etPrefix = edtPrefix;
    this.prefixInput = edtPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefixDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes have no container to be resolved
    // against and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefixDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is set, so the returned view is
    // the layout's own root, which bind needs, rather than the parent; a given parent only
    // supplies layout parameters here, and the view is added to it afterwards.
    View root = inflater.inflate(R.layout.activity_pdf_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById looks under rootView for the id; a missing view fails at once with the
    // id's resource name rather than leaving a @NonNull field null.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static PrefixDialogBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so the first missing id in this order is the
    // one the exception names; the cast throws ClassCastException if rootView is not a
    // RelativeLayout.
    return new PrefixDialogBinding((RelativeLayout) rootView, find(rootView, R.id.bannerContainer),
        find(rootView, R.id.btnConvert), find(rootView, R.id.btnSave), find(rootView, R.id.edtPageNo),
        find(rootView, R.id.edtPrefix), find(rootView, R.id.imgBack), find(rootView, R.id.llDialogPrefix),
        find(rootView, R.id.rlCancelPrefix), find(rootView, R.id.rlOkPrefix), find(rootView, R.id.rvConvertedImages),
        find(rootView, R.id.txtPDFPath), find(rootView, R.id.txtTotalPages));
  }
}
