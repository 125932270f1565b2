/*
 * Inflates the dialog_encrypted layout and keeps its password field, show-password check box and
 * two RelativeLayout buttons. inflate checks six ids in order, throwing with the first missing
 * view's resource name, and passes four of the found views to the constructor. The constructor
 * then points extra alias fields at those same objects, so callers can use either name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.TextView;

import com.evvalio.pdfeditor.R;

import androidx.viewbinding.ViewBinding;

public final class DialogEncryptedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtPassword;

  /**
   * The field type is AppCompatCheckBox, so the cast in inflate throws ClassCastException if the
   * layout's view with this id has another type.
   */
  @NonNull
  public final AppCompatCheckBox imgPwdToggle;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlOk;

  // Names the callers use for the views above.
  @NonNull
  public final RelativeLayout btnCancel;
  @NonNull
  public final RelativeLayout btnOk;
  @NonNull
  public final AppCompatCheckBox cbShowPassword;
  @NonNull
  public final RelativeLayout passwordContainer;

  public DialogEncryptedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatCheckBox imgPwdToggle,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlOk) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.imgPwdToggle = imgPwdToggle;
    this.rlCancel = rlCancel;
    this.rlOk = rlOk;
    // Each alias is a second reference to a stored view: btnCancel is rlCancel, btnOk is rlOk and
    // cbShowPassword is imgPwdToggle. A click listener set through one name therefore replaces one
    // set through its alias.
    this.btnCancel = this.rlCancel;
    this.btnOk = this.rlOk;
    this.cbShowPassword = this.imgPwdToggle;
    this.passwordContainer = this.rlOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEncryptedBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_encrypted, null, false);
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edtPassword;
      AppCompatEditText edtPassword = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imgPwdToggle;
      AppCompatCheckBox imgPwdToggle = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgPwdToggle == null) {
        break missingId;
      }

      id = R.id.rlCancel;
      RelativeLayout rlCancel = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlOk;
      RelativeLayout rlOk = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlOk == null) {
        break missingId;
      }

      // txtOk and txtTitle are only checked for presence. The constructor takes no parameter for
      // them, yet their absence from the layout still makes inflate throw.
      id = R.id.txtOk;
      TextView txtOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogEncryptedBinding((RelativeLayout) rootView, edtPassword, imgPwdToggle,
          rlCancel, rlOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
