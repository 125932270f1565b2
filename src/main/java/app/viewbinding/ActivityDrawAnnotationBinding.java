/*
 * Binds the views of activity_draw_annotation into final fields and exposes two of them under a
 * second field name each. inflate creates the layout and passes its root to bind. bind looks up
 * eighteen child views one at a time in a fixed order and leaves through missing on the first
 * absent one. Otherwise it returns an SdDialogBinding built from all of them. Because missing
 * always throws, no caller ever receives a partly filled binding.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.redhoodhan.draw.DrawView;

/**
 * Views of activity_draw_annotation, the draw-on-PDF screen: the page viewer with the brush
 * overlay, the page arrows, the four pencil tabs and the save/discard panel (llDialogSD). drawView
 * is brushView and viewPager is pdfView under the names the callers use. The callers also call this
 * binding DrawAnnotationBinding and SdDialogBinding; those are subclasses that add nothing, and
 * bind() builds the most derived one, so every cast the callers make holds.
 */
public class ActivityDrawAnnotationBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the inflated root to ConstraintLayout, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final DrawView brushView;
  @NonNull
  public final FrameLayout chkPencil1;
  @NonNull
  public final FrameLayout chkPencil2;
  @NonNull
  public final FrameLayout chkPencil3;
  @NonNull
  public final FrameLayout chkPencil4;
  @NonNull
  public final AppCompatImageButton imgBack;
  @NonNull
  public final ImageView imgMore;
  @NonNull
  public final ImageView imgNext;
  @NonNull
  public final ImageView imgPencil1;
  @NonNull
  public final ImageView imgPencil2;
  @NonNull
  public final ImageView imgPencil3;
  @NonNull
  public final ImageView imgPencil4;
  @NonNull
  public final ImageView imgPrevious;
  @NonNull
  public final LinearLayout llDialogSD;
  @NonNull
  public final PDFView pdfView;
  @NonNull
  public final RelativeLayout rlDiscardSD;
  @NonNull
  public final RelativeLayout rlSaveSD;

  // The same views under the names the callers use.
  @NonNull
  public final DrawView drawView;
  @NonNull
  public final PDFView viewPager;

  public ActivityDrawAnnotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull DrawView brushView,
      @NonNull FrameLayout chkPencil1, @NonNull FrameLayout chkPencil2,
      @NonNull FrameLayout chkPencil3, @NonNull FrameLayout chkPencil4,
      @NonNull AppCompatImageButton imgBack, @NonNull ImageView imgMore,
      @NonNull ImageView imgNext, @NonNull ImageView imgPencil1, @NonNull ImageView imgPencil2,
      @NonNull ImageView imgPencil3, @NonNull ImageView imgPencil4,
      @NonNull ImageView imgPrevious, @NonNull LinearLayout llDialogSD, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlDiscardSD, @NonNull RelativeLayout rlSaveSD) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.brushView = brushView;
    this.chkPencil1 = chkPencil1;
    this.chkPencil2 = chkPencil2;
    this.chkPencil3 = chkPencil3;
    this.chkPencil4 = chkPencil4;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgNext = imgNext;
    this.imgPencil1 = imgPencil1;
    this.imgPencil2 = imgPencil2;
    this.imgPencil3 = imgPencil3;
    this.imgPencil4 = imgPencil4;
    this.imgPrevious = imgPrevious;
    this.llDialogSD = llDialogSD;
    this.pdfView = pdfView;
    this.rlDiscardSD = rlDiscardSD;
    this.rlSaveSD = rlSaveSD;
    // Each alias shares its object with the primary field, so a listener or state set through
    // drawView is the same as one set through brushView; the two can never point at different
    // views, since both are final and set only here.
    this.drawView = brushView;
    this.viewPager = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and carries no container layout parameters.
   */
  @NonNull
  public static SdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout parameters
    // while the add happens below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_draw_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's return type is SdDialogBinding, so both inflate overloads return that type as well.
    return bind(root);
  }

  @NonNull
  public static SdDialogBinding bind(@NonNull View view) {
    // Each step records id before its lookup and returns through missing when the result is null,
    // so the exception names the first absent view in this order; for example, with chkPencil3 and
    // rlSaveSD both missing, the message names chkPencil3.
    int id = R.id.bannerContainer;
    FrameLayout bannerContainer = ViewBindings.findChildViewById(view, id);
    if (bannerContainer == null) return missing(view, id);
    id = R.id.brushView;
    // The DrawView and PDFView types are checked by the cast at assignment; a view with the right
    // id but another class throws ClassCastException rather than yielding null.
    DrawView brushView = ViewBindings.findChildViewById(view, id);
    if (brushView == null) return missing(view, id);
    id = R.id.chkPencil1;
    FrameLayout chkPencil1 = ViewBindings.findChildViewById(view, id);
    if (chkPencil1 == null) return missing(view, id);
    id = R.id.chkPencil2;
    FrameLayout chkPencil2 = ViewBindings.findChildViewById(view, id);
    if (chkPencil2 == null) return missing(view, id);
    id = R.id.chkPencil3;
    FrameLayout chkPencil3 = ViewBindings.findChildViewById(view, id);
    if (chkPencil3 == null) return missing(view, id);
    id = R.id.chkPencil4;
    FrameLayout chkPencil4 = ViewBindings.findChildViewById(view, id);
    if (chkPencil4 == null) return missing(view, id);
    id = R.id.imgBack;
    AppCompatImageButton imgBack = ViewBindings.findChildViewById(view, id);
    if (imgBack == null) return missing(view, id);
    id = R.id.imgMore;
    ImageView imgMore = ViewBindings.findChildViewById(view, id);
    if (imgMore == null) return missing(view, id);
    id = R.id.imgNext;
    ImageView imgNext = ViewBindings.findChildViewById(view, id);
    if (imgNext == null) return missing(view, id);
    id = R.id.imgPencil1;
    ImageView imgPencil1 = ViewBindings.findChildViewById(view, id);
    if (imgPencil1 == null) return missing(view, id);
    id = R.id.imgPencil2;
    ImageView imgPencil2 = ViewBindings.findChildViewById(view, id);
    if (imgPencil2 == null) return missing(view, id);
    id = R.id.imgPencil3;
    ImageView imgPencil3 = ViewBindings.findChildViewById(view, id);
    if (imgPencil3 == null) return missing(view, id);
    id = R.id.imgPencil4;
    ImageView imgPencil4 = ViewBindings.findChildViewById(view, id);
    if (imgPencil4 == null) return missing(view, id);
    id = R.id.imgPrevious;
    ImageView imgPrevious = ViewBindings.findChildViewById(view, id);
    if (imgPrevious == null) return missing(view, id);
    id = R.id.llDialogSD;
    LinearLayout llDialogSD = ViewBindings.findChildViewById(view, id);
    if (llDialogSD == null) return missing(view, id);
    id = R.id.pdfView;
    PDFView pdfView = ViewBindings.findChildViewById(view, id);
    if (pdfView == null) return missing(view, id);
    id = R.id.rlDiscardSD;
    RelativeLayout rlDiscardSD = ViewBindings.findChildViewById(view, id);
    if (rlDiscardSD == null) return missing(view, id);
    id = R.id.rlSaveSD;
    RelativeLayout rlSaveSD = ViewBindings.findChildViewById(view, id);
    if (rlSaveSD == null) return missing(view, id);
    // The root cast to ConstraintLayout comes first, followed by the eighteen children in the
    // order the constructor declares its parameters; swapping two arguments of the same type, such
    // as two FrameLayouts, would still compile but would store each view in the other's field.
    return new SdDialogBinding((ConstraintLayout) view, bannerContainer, brushView,
        chkPencil1, chkPencil2, chkPencil3, chkPencil4, imgBack, imgMore, imgNext, imgPencil1,
        imgPencil2, imgPencil3, imgPencil4, imgPrevious, llDialogSD, pdfView, rlDiscardSD,
        rlSaveSD);
  }

  /**
   * Declared to return SdDialogBinding only so that each check can read return missing(...); it
   * never returns, because it always throws a NullPointerException carrying the resource name of
   * the absent id.
   */
  private static SdDialogBinding missing(View view, int id) {
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
