/*
 * Binds the Tools tab: a RelativeLayout root, a NestedScrollView and eight LinearLayout entries,
 * one per tool. inflate creates the tree with no parent and passes it to bind. bind resolves nine
 * children through find in argument order and throws with the first missing ID's name. Callers
 * read the entries through the public final fields.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of fragment_pdf_tools, the Tools tab. PdfToolsFragment looks them up itself and passes
 * them in; inflate and bind do the same lookups.
 */
public final class PdfToolsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final LinearLayout llAddSignature;
  @NonNull
  public final LinearLayout llDrawAnnotation;
  @NonNull
  public final LinearLayout llEncryption;
  @NonNull
  public final LinearLayout llImageToPDF;
  @NonNull
  public final LinearLayout llMergePdf;
  @NonNull
  public final LinearLayout llPdfToImage;
  @NonNull
  public final LinearLayout llSplitPdf;
  @NonNull
  public final LinearLayout llTextExtractor;
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Eight consecutive LinearLayout parameters mean two entries can be swapped without a compile
   * error. The argument order in bind must match this list exactly.
   */
  public PdfToolsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAddSignature,
      @NonNull LinearLayout llDrawAnnotation, @NonNull LinearLayout llEncryption,
      @NonNull LinearLayout llImageToPDF, @NonNull LinearLayout llMergePdf, @NonNull LinearLayout llPdfToImage,
      @NonNull LinearLayout llSplitPdf, @NonNull LinearLayout llTextExtractor,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.llAddSignature = llAddSignature;
    this.llDrawAnnotation = llDrawAnnotation;
    this.llEncryption = llEncryption;
    this.llImageToPDF = llImageToPDF;
    this.llMergePdf = llMergePdf;
    this.llPdfToImage = llPdfToImage;
    this.llSplitPdf = llSplitPdf;
    this.llTextExtractor = llTextExtractor;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Only this parentless form exists, so the root's layout_ attributes get no LayoutParams. The
    // caller attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_pdf_tools, null, false));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById returns null when no view under rootView carries the id. That null becomes
    // the NullPointerException below, naming the ID.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static PdfToolsBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right: the root cast, then the eight entries from
    // llAddSignature to llTextExtractor, then nestedScrollView. With several IDs missing, only the
    // first in this order is reported. A mismatched type fails with a ClassCastException.
    return new PdfToolsBinding((RelativeLayout) rootView, find(rootView, R.id.llAddSignature),
        find(rootView, R.id.llDrawAnnotation), find(rootView, R.id.llEncryption), find(rootView, R.id.llImageToPDF),
        find(rootView, R.id.llMergePdf), find(rootView, R.id.llPdfToImage), find(rootView, R.id.llSplitPdf),
        find(rootView, R.id.llTextExtractor), find(rootView, R.id.nestedScrollView));
  }
}
