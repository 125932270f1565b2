/*
 * Binds the views of activity_pdf_reader into final fields and gives five of them a second field
 * name. The inflate overloads create the layout and pass its root to bind. bind looks up twelve
 * children one by one inside a labeled block. The first null breaks out of the block to code that
 * throws an exception naming that id, and only a full run reaches the constructor. All state is
 * the final view references, set once.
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

/**
 * Views of activity_pdf_reader (PDFReaderActivity): the PDF viewer, the toolbar with its buttons,
 * the bottom scroller with the page counter and the thumbnail strip, and the banner container.
 */
public final class ActivityPdfReaderBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so a layout with a different root type fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNightMode;

  @NonNull
  public final ImageView imgSwipeType;

  @NonNull
  public final ImageView imgTools;

  @NonNull
  public final LinearLayout llScroller;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvSplitDocument;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtPageNo;

  @NonNull
  public final TextView txtTitle;

  // Names the callers use for the views above.
  @NonNull
  public final PDFView viewPager;
  @NonNull
  public final RecyclerView thumbnailList;
  /**
   * topLayout, viewLayout and bottomView are typed only as View, so callers reaching toolbar,
   * llScroller or bannerContainer through them get just the View methods unless they cast.
   */
  @NonNull
  public final View topLayout;
  @NonNull
  public final View viewLayout;
  @NonNull
  public final View bottomView;

  public ActivityPdfReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView imgBack,
      @NonNull ImageView imgNightMode, @NonNull ImageView imgSwipeType,
      @NonNull ImageView imgTools, @NonNull LinearLayout llScroller, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvSplitDocument,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtPageNo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.imgBack = imgBack;
    this.imgNightMode = imgNightMode;
    this.imgSwipeType = imgSwipeType;
    this.imgTools = imgTools;
    this.llScroller = llScroller;
    this.pdfView = pdfView;
    this.rlMain = rlMain;
    this.rvSplitDocument = rvSplitDocument;
    this.toolbar = toolbar;
    this.txtPageNo = txtPageNo;
    this.txtTitle = txtTitle;
    // Each alias is set from the same parameter as its primary field, so, for example, bottomView
    // and bannerContainer are one FrameLayout, and changing the visibility through either changes
    // both.
    this.viewPager = pdfView;
    this.thumbnailList = rvSplitDocument;
    this.topLayout = toolbar;
    this.viewLayout = llScroller;
    this.bottomView = bannerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout parameters
    // while the add happens below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfReaderBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    // The labeled block lets every failed check leave with a single break; because the success
    // path returns inside the block, code after it runs only on failure.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNightMode;
      ImageView imgNightMode = ViewBindings.findChildViewById(rootView, id);
      if (imgNightMode == null) {
        break missingId;
      }

      id = R.id.imgSwipeType;
      ImageView imgSwipeType = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeType == null) {
        break missingId;
      }

      id = R.id.imgTools;
      ImageView imgTools = ViewBindings.findChildViewById(rootView, id);
      if (imgTools == null) {
        break missingId;
      }

      id = R.id.llScroller;
      LinearLayout llScroller = ViewBindings.findChildViewById(rootView, id);
      if (llScroller == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // A view found under pdfView's id but not of class PDFView throws ClassCastException at this
      // assignment, not NullPointerException.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvSplitDocument;
      RecyclerView rvSplitDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvSplitDocument == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityPdfReaderBinding((RelativeLayout) rootView, bannerContainer, imgBack,
          imgNightMode, imgSwipeType, imgTools, llScroller, pdfView, rlMain, rvSplitDocument,
          toolbar, txtPageNo, txtTitle);
    }
    // Reached only through a break; with both imgTools and txtPageNo absent, id holds imgTools
    // here, because the first failure ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
