/*
 * Binds one cell of the page-image grid: a ConstraintLayout root and the single ShapeableImageView
 * that shows a rendered page. inflate creates it and bind checks for that child, throwing with its
 * resource name if it is absent. getRoot returns the ConstraintLayout the grid displays.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvalio.pdfeditor.R;

/**
 * Views of item_pdf_to_image, one rendered page in PDFToImageActivity's grid (PdfAdapter builds it
 * inline).
 */
public final class ItemPdfToImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ShapeableImageView imgPDFConverted;

  /**
   * Stores both views unchecked; bind is what guarantees the child exists.
   */
  public ItemPdfToImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgPDFConverted) {
    this.rootView = rootView;
    this.imgPDFConverted = imgPDFConverted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the cell's root, and added to parent only on
    // request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfToImageBinding bind(@NonNull View rootView) {
    // The lookup's result is cast to ShapeableImageView. A view with this ID of another type fails
    // here with a ClassCastException instead of reaching the null check.
    ShapeableImageView imgPDFConverted =
        (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.imgPDFConverted);
    if (imgPDFConverted == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.imgPDFConverted));
    }
    // The root cast comes after the child check, so a missing image is reported before a root that
    // is not a ConstraintLayout.
    return new ItemPdfToImageBinding((ConstraintLayout) rootView, imgPDFConverted);
  }
}
