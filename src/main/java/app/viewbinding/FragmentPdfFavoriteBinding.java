/*
 * Binds the Favourites tab layout. inflate creates the views, bind checks and collects them, and
 * the tab then reads them through the public final fields. recyclerView is set in the constructor
 * to the same RecyclerView as rvAllPdf, so both names always refer to one list. progressCircle is
 * required like the other children, so a layout without it cannot be bound at all.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of fragment_pdf_favorite, the Favourites tab: the list, the loading circle and the two
 * empty states (no favourite yet; no search match).
 */
public final class FragmentPdfFavoriteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final RecyclerView rvAllPdf;

  // Name the callers use for rvAllPdf.
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor checks nothing itself. A caller that builds an instance directly, bypassing
   * bind, must supply views that really belong to this layout.
   */
  public FragmentPdfFavoriteBinding(@NonNull FrameLayout root, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearchEmpty, @NonNull ProgressBar progressCircle,
      @NonNull RecyclerView rvAllPdf) {
    this.root = root;
    this.llEmpty = llEmpty;
    this.llSearchEmpty = llSearchEmpty;
    this.progressCircle = progressCircle;
    this.rvAllPdf = rvAllPdf;
    this.recyclerView = rvAllPdf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPdfFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root rather than the parent; that keeps the FrameLayout cast in bind valid. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pdf_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception. At
    // that point id holds whichever lookup came back null.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llSearchEmpty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      // Checked third. If both progressCircle and rvAllPdf were absent, only progressCircle would
      // be named, and rvAllPdf would surface on the next attempt.
      id = R.id.progressCircle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.rvAllPdf;
      RecyclerView rvAllPdf = ViewBindings.findChildViewById(rootView, id);
      if (rvAllPdf == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast to FrameLayout happens here,
      // after the children are checked.
      return new FragmentPdfFavoriteBinding((FrameLayout) rootView, llEmpty, llSearchEmpty,
          progressCircle, rvAllPdf);
    }
    // Builds the message from the resource name of id, the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
