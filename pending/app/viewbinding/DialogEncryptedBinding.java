package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.TextView;

import com.evvalio.pdfeditor.R;

import s1.a_2;

/**
 * Views of dialog_encrypted: edtPassword, the imgPwdToggle checkbox, and the rlCancel and rlOk
 * rows.
 */
public final class DialogEncryptedBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatCheckBox imgPwdToggle;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlOk;

  public DialogEncryptedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatCheckBox imgPwdToggle,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlOk) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.imgPwdToggle = imgPwdToggle;
    this.rlCancel = rlCancel;
    this.rlOk = rlOk;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static DialogEncryptedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes yield no LayoutParams from this call.
    View rootView = inflater.inflate(R.layout.dialog_encrypted, null, false);
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edtPassword;
      AppCompatEditText edtPassword = (AppCompatEditText) androidx.activity.n_2.h(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // imgPwdToggle must be an AppCompatCheckBox in the layout despite its name. An image view
      // with this id fails the cast.
      id = R.id.imgPwdToggle;
      AppCompatCheckBox imgPwdToggle = (AppCompatCheckBox) androidx.activity.n_2.h(rootView, id);
      if (imgPwdToggle == null) {
        break missingId;
      }

      id = R.id.rlCancel;
      RelativeLayout rlCancel = (RelativeLayout) androidx.activity.n_2.h(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlOk;
      RelativeLayout rlOk = (RelativeLayout) androidx.activity.n_2.h(rootView, id);
      if (rlOk == null) {
        break missingId;
      }

      // txtOk and txtTitle must exist in the layout but are not kept. Dropping either one makes
      // inflate throw.
      id = R.id.txtOk;
      TextView txtOk = (TextView) androidx.activity.n_2.h(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) androidx.activity.n_2.h(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. rlCancel comes before rlOk, and since both share a
      // type, swapping them compiles.
      return new DialogEncryptedBinding((RelativeLayout) rootView, edtPassword, imgPwdToggle,
          rlCancel, rlOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
