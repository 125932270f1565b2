/*
 * Inflates the progress_dialog layout and keeps its cancel button and the two text views for the
 * percentage and the title. inflate checks four ids in order and throws with the resource name of
 * the first missing one. getRoot returns the root typed as RelativeLayout, so callers need no
 * cast.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final TextView txtPerc;

  @NonNull
  public final TextView txtTitleCompress;

  public ProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull TextView txtPerc,
      @NonNull TextView txtTitleCompress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.txtPerc = txtPerc;
    this.txtTitleCompress = txtTitleCompress;
  }

  /**
   * Narrowing the return type from View to RelativeLayout is a covariant override and still meets
   * the ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.progress_dialog, null, false);
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      RelativeLayout btnCancel = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The progress indicator must be present for inflate to succeed, but the binding keeps no
      // field for it, so callers cannot update it through this object.
      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtPerc;
      TextView txtPerc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPerc == null) {
        break missingId;
      }

      id = R.id.txtTitleCompress;
      TextView txtTitleCompress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCompress == null) {
        break missingId;
      }

      // The root cast assumes the layout's root tag is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ProgressDialogBinding((RelativeLayout) rootView, btnCancel, txtPerc,
          txtTitleCompress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
