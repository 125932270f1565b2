/*
 * Binds one page cell of the reader's thumbnail strip. inflate creates the cell, and bind checks
 * four children in a fixed order inside a labeled block. The first missing child is reported by
 * resource name, and if all are present they are wrapped in one instance. pageThumbnail is a
 * FrameLayout of its own, distinct from the FrameLayout root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_page_no, one page thumbnail of the reader's strip: the selection background, the
 * thumbnail image, its frame and the page number.
 */
public final class ItemPageNoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeableImageView bgImageViewPdf;

  @NonNull
  public final ShapeableImageView imageViewPdf;

  @NonNull
  public final FrameLayout pageThumbnail;

  @NonNull
  public final TextView tvPageNumber;

  /**
   * bgImageViewPdf and imageViewPdf share a type, so swapping them here would still compile but
   * would put the background and the page image in each other's field.
   */
  public ItemPageNoBinding(@NonNull FrameLayout root, @NonNull ShapeableImageView bgImageViewPdf,
      @NonNull ShapeableImageView imageViewPdf, @NonNull FrameLayout pageThumbnail,
      @NonNull TextView tvPageNumber) {
    this.root = root;
    this.bgImageViewPdf = bgImageViewPdf;
    this.imageViewPdf = imageViewPdf;
    this.pageThumbnail = pageThumbnail;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPageNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated unattached, so the returned view is its own root. When attachToParent
    // is true it is then added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_page_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageNoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after the block exits early, so it always
    // names the lookup that failed.
    missingId: {
      id = R.id.bgImageViewPdf;
      ShapeableImageView bgImageViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (bgImageViewPdf == null) {
        break missingId;
      }

      id = R.id.imageViewPdf;
      ShapeableImageView imageViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPdf == null) {
        break missingId;
      }

      // The lookup asks for a FrameLayout. A view with this ID of another type would fail with a
      // ClassCastException at this assignment rather than return null.
      id = R.id.pageThumbnail;
      FrameLayout pageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbnail == null) {
        break missingId;
      }

      id = R.id.tvPageNumber;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // ahead of a wrong root type.
      return new ItemPageNoBinding((FrameLayout) rootView, bgImageViewPdf, imageViewPdf,
          pageThumbnail, tvPageNumber);
    }
    // Example: if tvPageNumber alone is absent, id is R.id.tvPageNumber here, and the message
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
