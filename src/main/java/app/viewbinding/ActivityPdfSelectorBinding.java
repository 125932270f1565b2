/*
 * Wraps the views of activity_pdf_selector in typed fields. Either inflate overload inflates the
 * layout without attaching it, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up each required child by id through find and gives the results to the constructor,
 * which only stores them. If a child is absent, binding stops with a NullPointerException that
 * names its resource, so a finished binding has no null field.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Views of activity_pdf_selector, the in-app PDF picker (PDFSelectActivity). tvSelectionCount is
 * the same view as txtTitle: the title shows "N Selected" while a selection is active.
 */
public final class ActivityPdfSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final TextView btnOk;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final LinearLayout llPdfEmpty;
  @NonNull
  public final RelativeLayout rlMain;
  @NonNull
  public final RecyclerView rvAllPdf;
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView tvSelectionCount;

  public ActivityPdfSelectorBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull TextView btnOk, @NonNull AppCompatImageView imgBack, @NonNull LinearLayout llPdfEmpty,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvAllPdf, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnOk = btnOk;
    this.imgBack = imgBack;
    this.llPdfEmpty = llPdfEmpty;
    this.rlMain = rlMain;
    this.rvAllPdf = rvAllPdf;
    this.txtTitle = txtTitle;
    // Only one view is looked up for both names, so text set through either name changes the same
    // title.
    this.tvSelectionCount = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. The attaching is done just below, only on request, and parent must then
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_pdf_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // The cast is unchecked: a view of the wrong type only fails with a ClassCastException where
    // the result is assigned to a typed constructor parameter.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ActivityPdfSelectorBinding bind(@NonNull View rootView) {
    // The root must itself be a RelativeLayout or this cast throws. Arguments are evaluated left
    // to right, so when several ids are absent, bannerContainer is reported before btnOk, and so
    // on down the list.
    return new ActivityPdfSelectorBinding((RelativeLayout) rootView, find(rootView, R.id.bannerContainer),
        find(rootView, R.id.btnOk), find(rootView, R.id.imgBack), find(rootView, R.id.llPdfEmpty),
        find(rootView, R.id.rlMain), find(rootView, R.id.rvAllPdf), find(rootView, R.id.txtTitle));
  }
}
