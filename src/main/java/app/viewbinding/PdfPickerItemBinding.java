/*
 * Binds one row of the in-app PDF picker: a background image, lock and file icons, a tick icon,
 * and title, size and date texts. bind finds the seven children through find in argument order,
 * and inflate feeds it a freshly inflated row. A missing ID stops binding with a
 * NullPointerException naming it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Views of item_pdf_picker, one row of the in-app PDF picker. RecentPdfAdapter looks the views up
 * itself and calls the constructor.
 */
public final class PdfPickerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView imgItemBG;
  @NonNull
  public final AppCompatImageView imgLock;
  @NonNull
  public final AppCompatImageView imgPDFIcon;
  @NonNull
  public final AppCompatImageView imgPDFIconTick;
  @NonNull
  public final TextView txtPDFDate;
  @NonNull
  public final TextView txtPDFSize;
  @NonNull
  public final TextView txtPDFTitle;

  /**
   * Three AppCompatImageViews and three TextViews sit next to each other in the parameter list.
   * Swapping two of the same type compiles silently, so the order must match the fields.
   */
  public PdfPickerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItemBG,
      @NonNull AppCompatImageView imgLock, @NonNull AppCompatImageView imgPDFIcon,
      @NonNull AppCompatImageView imgPDFIconTick, @NonNull TextView txtPDFDate, @NonNull TextView txtPDFSize,
      @NonNull TextView txtPDFTitle) {
    this.rootView = rootView;
    this.imgItemBG = imgItemBG;
    this.imgLock = imgLock;
    this.imgPDFIcon = imgPDFIcon;
    this.imgPDFIconTick = imgPDFIconTick;
    this.txtPDFDate = txtPDFDate;
    this.txtPDFSize = txtPDFSize;
    this.txtPDFTitle = txtPDFTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and attached by hand only when attachToParent is true, so the returned
    // view is always the row root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_pdf_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // T takes the type of the constructor parameter each call feeds. A view of another type passes
    // this erased cast and fails with a ClassCastException in bind.
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static PdfPickerItemBinding bind(@NonNull View rootView) {
    // imgItemBG accepts any ImageView, including an AppCompatImageView, since that class extends
    // ImageView. The other three icons must be AppCompatImageView. The root is cast to
    // ConstraintLayout before the first lookup, and the children follow in the listed order.
    return new PdfPickerItemBinding((ConstraintLayout) rootView, find(rootView, R.id.imgItemBG),
        find(rootView, R.id.imgLock), find(rootView, R.id.imgPDFIcon), find(rootView, R.id.imgPDFIconTick),
        find(rootView, R.id.txtPDFDate), find(rootView, R.id.txtPDFSize), find(rootView, R.id.txtPDFTitle));
  }
}
