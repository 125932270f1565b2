/*
 * Binds the All PDF tab's layout. inflate creates the view tree, bind checks that each required
 * child exists and wraps them in one instance, and getRoot returns the FrameLayout that is shown.
 * The single RecyclerView is published under four field names that refer to the same object. An
 * adapter, scroll position or visibility set through any one of them is therefore seen through all
 * four.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of fragment_pdf_all, the All PDF tab: the list of every PDF on the device and the two
 * empty states (no PDF found; no search match).
 */
public final class FragmentPdfAllBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final RecyclerView rvAllPdf;

  // Names the callers use for rvAllPdf.
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView rvPdfs;
  @NonNull
  public final RecyclerView contentView;

  /**
   * Takes only four views. The three aliases are filled from rvAllPdf rather than passed in, so
   * they can never point at different lists.
   */
  public FragmentPdfAllBinding(@NonNull FrameLayout root, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearchEmpty, @NonNull RecyclerView rvAllPdf) {
    this.root = root;
    this.llEmpty = llEmpty;
    this.llSearchEmpty = llSearchEmpty;
    this.rvAllPdf = rvAllPdf;
    this.recyclerView = rvAllPdf;
    this.rvPdfs = rvAllPdf;
    this.contentView = rvAllPdf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPdfAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of its type from the root's
    // layout_ attributes. attachToRoot stays false, and attaching is done by hand below. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pdf_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfAllBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when a lookup returns null and the block is left, id
    // names exactly the first missing view. Example: if llEmpty is found and llSearchEmpty is not,
    // id is R.id.llSearchEmpty and the message ends in that view's resource name.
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

      id = R.id.rvAllPdf;
      RecyclerView rvAllPdf = ViewBindings.findChildViewById(rootView, id);
      if (rvAllPdf == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A missing child is therefore
      // reported ahead of a root that isn't a FrameLayout, which fails here with a
      // ClassCastException.
      return new FragmentPdfAllBinding((FrameLayout) rootView, llEmpty, llSearchEmpty, rvAllPdf);
    }
    // getResourceName gives the ID in its package:type/entry form, which is clearer than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
