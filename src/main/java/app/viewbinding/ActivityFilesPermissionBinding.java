/*
 * Holds the root and three child views of activity_files_permission as final fields, which can be
 * filled only through the constructor, since no inflate or bind method is offered.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_files_permission. FilesPermissionActivity looks them up itself and passes them
 * in.
 */
public final class ActivityFilesPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlContinue;

  public ActivityFilesPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlContinue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llMain = llMain;
    this.rlContinue = rlContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
