/*
 * Binds the merge screen's layout: the banner frame, back icon, merge button, list of queued files
 * and two texts. inflate creates the tree, and bind resolves six children through find in a fixed
 * order. It throws with the resource name of the first missing one. Callers then reach every view
 * through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of pdf_merge, the merge screen (PDFMergeActivity): the "select PDF" field, the list of
 * queued files and the merge button.
 */
public final class PdfMergeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final TextView btnMerge;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final RecyclerView rvSelectedPdfs;
  @NonNull
  public final TextView txtPDFPath;
  @NonNull
  public final TextView txtSelectedItems;

  /**
   * Nothing is checked here, so views passed in directly must come from pdf_merge. txtPDFPath and
   * txtSelectedItems are adjacent TextViews, so exchanging them compiles but binds each name to
   * the other text.
   */
  public PdfMergeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull TextView btnMerge, @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvSelectedPdfs,
      @NonNull TextView txtPDFPath, @NonNull TextView txtSelectedItems) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnMerge = btnMerge;
    this.imgBack = imgBack;
    this.rvSelectedPdfs = rvSelectedPdfs;
    this.txtPDFPath = txtPDFPath;
    this.txtSelectedItems = txtSelectedItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout's root for bind to cast.
    // parent.addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pdf_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // The unchecked cast lets one helper serve every field type. A type mismatch shows up in bind
    // as a ClassCastException, while an absent ID shows up here as a NullPointerException.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static PdfMergeBinding bind(@NonNull View rootView) {
    // Evaluation runs left to right: the root cast first, then bannerContainer, btnMerge, imgBack,
    // rvSelectedPdfs, txtPDFPath and txtSelectedItems. So with several IDs absent, the earliest in
    // this list is the one named.
    return new PdfMergeBinding((RelativeLayout) rootView, find(rootView, R.id.bannerContainer),
        find(rootView, R.id.btnMerge), find(rootView, R.id.imgBack), find(rootView, R.id.rvSelectedPdfs),
        find(rootView, R.id.txtPDFPath), find(rootView, R.id.txtSelectedItems));
  }
}
