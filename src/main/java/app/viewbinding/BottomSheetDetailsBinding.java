/*
 * Inflates the bottom_sheet_details layout and keeps its root LinearLayout and four text views, so
 * callers reach them without repeated lookups. The static inflate builds the view tree with no
 * parent and checks each required child in a fixed order. When all are found it passes them to the
 * constructor; the first absent id stops the search and is reported. The instance only holds
 * references, and getRoot returns the root for use as the sheet's content.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtSize;

  public BottomSheetDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtName, @NonNull TextView txtPath, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPath = txtPath;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back unattached, so
    // the later cast to LinearLayout holds only if the root tag is a LinearLayout; otherwise a
    // ClassCastException is thrown.
    View rootView = inflater.inflate(R.layout.bottom_sheet_details, null, false);
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The drag handle is required only as a layout check: if the layout lacks it, inflate
      // throws, though no field keeps it.
      id = R.id.imgDragHandle;
      AppCompatImageView imgDragHandle =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgDragHandle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPath;
      TextView txtPath = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      return new BottomSheetDetailsBinding((LinearLayout) rootView, txtDate, txtName, txtPath,
          txtSize);
    }
    // id still holds the last id tried, so the message names exactly the missing view; for
    // example, if txtDate was found but txtName was not, it names txtName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
