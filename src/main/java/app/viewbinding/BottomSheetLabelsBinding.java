/*
 * Inflates the bottom_sheet_labels layout and keeps its root, the create-label row and the
 * RecyclerView of labels. inflate searches the unattached tree for three ids in order, builds the
 * binding once all are found, and otherwise throws naming the first missing id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetLabelsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreateNewLabels;

  @NonNull
  public final RecyclerView rvLabels;

  public BottomSheetLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreateNewLabels, @NonNull RecyclerView rvLabels) {
    this.rootView = rootView;
    this.llCreateNewLabels = llCreateNewLabels;
    this.rvLabels = rvLabels;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_labels, null, false);
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llCreateNewLabels;
      LinearLayout llCreateNewLabels = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llCreateNewLabels == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      RecyclerView rvLabels = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      // txtLabel is only verified to exist. The binding has no field for it, so callers cannot
      // reach it through this class, yet removing it from the layout still makes inflate fail.
      id = R.id.txtLabel;
      TextView txtLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new BottomSheetLabelsBinding((LinearLayout) rootView, llCreateNewLabels, rvLabels);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
