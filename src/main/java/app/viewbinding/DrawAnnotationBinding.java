/*
 * Gives ActivityDrawAnnotationBinding a second type name and passes every view straight through to
 * it. It declares no fields and no inflate or bind of its own, so an instance comes only from
 * calling this constructor with views the caller has already found.
 */
package app.viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.redhoodhan.draw.DrawView;

/**
 * ActivityDrawAnnotationBinding under the name the page-arrow listeners (DialogClickListener,
 * DialogClickListener2) cast it to. Adds nothing.
 */
public class DrawAnnotationBinding extends ActivityDrawAnnotationBinding {
  /**
   * Takes nineteen views, and their order must match the super constructor's. Many neighbours
   * share a type, such as the four FrameLayouts and the ImageViews, so swapping two of them still
   * compiles but binds each name to the wrong view.
   */
  public DrawAnnotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull DrawView brushView,
      @NonNull FrameLayout chkPencil1, @NonNull FrameLayout chkPencil2,
      @NonNull FrameLayout chkPencil3, @NonNull FrameLayout chkPencil4,
      @NonNull AppCompatImageButton imgBack, @NonNull ImageView imgMore,
      @NonNull ImageView imgNext, @NonNull ImageView imgPencil1, @NonNull ImageView imgPencil2,
      @NonNull ImageView imgPencil3, @NonNull ImageView imgPencil4,
      @NonNull ImageView imgPrevious, @NonNull LinearLayout llDialogSD, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlDiscardSD, @NonNull RelativeLayout rlSaveSD) {
    // Forwards the arguments unchanged and in the same order.
    super(rootView, bannerContainer, brushView, chkPencil1, chkPencil2, chkPencil3, chkPencil4,
        imgBack, imgMore, imgNext, imgPencil1, imgPencil2, imgPencil3, imgPencil4, imgPrevious,
        llDialogSD, pdfView, rlDiscardSD, rlSaveSD);
  }
}
