/*
 * Inflates one item_pdf_merge row and keeps its remove icon and the two text views for a PDF's
 * title and path. inflate checks four ids in order and throws naming the first missing one.
 * Otherwise it builds the binding from the root and three of the found views.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.widgets.RoundedCornersImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemPdfMergeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgRemove;

  @NonNull
  public final TextView txtPDFPath;

  @NonNull
  public final TextView txtPDFTitle;

  public ItemPdfMergeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgRemove, @NonNull TextView txtPDFPath,
      @NonNull TextView txtPDFTitle) {
    this.rootView = rootView;
    this.imgRemove = imgRemove;
    this.txtPDFPath = txtPDFPath;
    this.txtPDFTitle = txtPDFTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used only to resolve the root's layout parameters; attachToRoot false leaves
    // attaching to the caller, as a list that adds rows itself requires. A null parent is allowed.
    View rootView = inflater.inflate(R.layout.item_pdf_merge, parent, false);
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The icon must be a RoundedCornersImageView and is required only as a check: a view of
      // another type here makes the cast throw ClassCastException, and a missing one makes inflate
      // throw.
      id = R.id.imgPDFIcon;
      RoundedCornersImageView imgPDFIcon =
          (RoundedCornersImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgPDFIcon == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      AppCompatImageView imgRemove = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.txtPDFPath;
      TextView txtPDFPath = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPDFPath == null) {
        break missingId;
      }

      id = R.id.txtPDFTitle;
      TextView txtPDFTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPDFTitle == null) {
        break missingId;
      }

      return new ItemPdfMergeBinding((RelativeLayout) rootView, imgRemove, txtPDFPath,
          txtPDFTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
