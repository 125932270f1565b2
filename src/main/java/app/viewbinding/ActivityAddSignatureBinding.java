/*
 * Holds typed references to the views of activity_add_signature. The inflate methods create the
 * layout and pass its root to bind, which finds each required child by id and hands them all to
 * the constructor. Three extra fields are set to the same objects as imgSwipeType, pdfView and
 * rvSplitDocument, so either name reaches the same view. If a required view is not found, bind
 * throws an exception that names its resource.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.shashi.mysticker.StickerView;

/**
 * Views of activity_add_signature (AddSignatureActivity): the toolbar buttons, the PDF viewer with
 * the sticker layer over it, the page arrows, counter and thumbnail strip, the inline
 * "signature already placed" panel with its two buttons, the progress indicator and the banner.
 */
public final class ActivityAddSignatureBinding implements ViewBinding {
  /**
   * This is the inflated layout root itself, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RelativeLayout btnCancelSD;

  @NonNull
  public final RelativeLayout btnOkSD;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgSwipeType;

  @NonNull
  public final LinearLayout llDialogSD;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final CircularProgressIndicator progressView;

  @NonNull
  public final RecyclerView rvSplitDocument;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtPageNo;

  // Names the callers use for the views above.
  @NonNull
  public final ImageView swipeIcon;
  /**
   * This is the same PDFView object as pdfView, not a second viewer.
   */
  @NonNull
  public final PDFView swipeContainer;
  /**
   * This is the same RecyclerView object as rvSplitDocument.
   */
  @NonNull
  public final RecyclerView pageNavigator;

  /**
   * The constructor only stores views that have already been found. The lookups and null checks
   * happen in bind.
   */
  public ActivityAddSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout btnCancelSD,
      @NonNull RelativeLayout btnOkSD, @NonNull ImageView imgBack, @NonNull ImageView imgMore,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrevious, @NonNull ImageView imgSwipeType,
      @NonNull LinearLayout llDialogSD, @NonNull PDFView pdfView,
      @NonNull CircularProgressIndicator progressView, @NonNull RecyclerView rvSplitDocument,
      @NonNull StickerView stickerView, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtPageNo) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnCancelSD = btnCancelSD;
    this.btnOkSD = btnOkSD;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgSwipeType = imgSwipeType;
    this.llDialogSD = llDialogSD;
    this.pdfView = pdfView;
    this.progressView = progressView;
    this.rvSplitDocument = rvSplitDocument;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
    this.txtPageNo = txtPageNo;
    // The alias fields take the same parameters as their originals, so changes made through either
    // name act on one view.
    this.swipeIcon = imgSwipeType;
    this.swipeContainer = pdfView;
    this.pageNavigator = rvSplitDocument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply the root's layout params. The
    // root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSignatureBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that failed, so the error path can name it.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Reaching the
    // return means all fifteen child views were found, in the same order as the constructor's
    // parameters.
    missingId: {
      id = R.id.bannerContainer;
      // The first missing view stops the remaining lookups, so the error names only that one.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnCancelSD;
      RelativeLayout btnCancelSD = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSD == null) {
        break missingId;
      }

      id = R.id.btnOkSD;
      RelativeLayout btnOkSD = ViewBindings.findChildViewById(rootView, id);
      if (btnOkSD == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.imgSwipeType;
      ImageView imgSwipeType = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeType == null) {
        break missingId;
      }

      id = R.id.llDialogSD;
      LinearLayout llDialogSD = ViewBindings.findChildViewById(rootView, id);
      if (llDialogSD == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressView;
      CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvSplitDocument;
      RecyclerView rvSplitDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvSplitDocument == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtPageNo;
      TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type fails this cast with a
      // ClassCastException, not the missing-view error.
      return new ActivityAddSignatureBinding((RelativeLayout) rootView, bannerContainer,
          btnCancelSD, btnOkSD, imgBack, imgMore, imgNext, imgPrevious, imgSwipeType, llDialogSD,
          pdfView, progressView, rvSplitDocument, stickerView, toolbar, txtPageNo);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/pdfView, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
