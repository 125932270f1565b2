/*
 * Holds typed references to the views of activity_enc_dec_pdf, several of which can also be
 * reached through a second or third field name. inflate creates the layout without a parent and
 * passes it to bind. bind fetches each view through the generic find helper, directly in the
 * constructor's argument list. find throws on the first id that has no view, so construction
 * happens only once every lookup has succeeded. The only state is the final view fields, with
 * alias fields set from the primary ones at the end of the constructor.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvalio.pdfeditor.R;

/**
 * Views of activity_enc_dec_pdf, the lock / unlock / change-password screen. Several fields are
 * the same view under the other names the callers use (fileName is tvFileName, statusText is
 * tvLockAction, titleText and tvDialogTitle are tvTitle, messageText and tvDialogMessage are
 * tvMessage, edtConfirmPassword is edtPasswordConfirm, lockAnimation and unlockAnimation are the
 * two animation views).
 */
public final class ActivityEncDecPdfBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout before any child is looked up, so a layout with
   * a different root type fails first, with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final MotionLayout motionLayout;
  @NonNull
  public final MotionLayout contentLayout;
  @NonNull
  public final TextView txtPDFPath;
  @NonNull
  public final TextView tvFileName;
  @NonNull
  public final TextView tvLockAction;
  @NonNull
  public final LottieAnimationView lockAnimationView;
  @NonNull
  public final LottieAnimationView unlockAnimationView;
  @NonNull
  public final LinearLayout llLockPanel;
  @NonNull
  public final EditText edtPassword;
  @NonNull
  public final CheckBox cbShowPassword;
  @NonNull
  public final EditText edtPasswordConfirm;
  @NonNull
  public final CheckBox cbShowPasswordConfirm;
  @NonNull
  public final EditText edtHint;
  @NonNull
  public final EditText edtOwnerPassword;
  @NonNull
  public final EditText edtOwnerConfirmPassword;
  @NonNull
  public final RelativeLayout btnLock;
  @NonNull
  public final LinearLayout llUnlockPanel;
  @NonNull
  public final EditText edtPasswordUnlock;
  @NonNull
  public final CheckBox cbShowPasswordUnlock;
  @NonNull
  public final RelativeLayout btnUnlock;
  @NonNull
  public final TextView txtModifyPassword;
  @NonNull
  public final EditText edtPasswordOld;
  @NonNull
  public final EditText edtPasswordNew;
  @NonNull
  public final CheckBox cbShowPasswordNew;
  @NonNull
  public final EditText edtPasswordConfirmNew;
  @NonNull
  public final CheckBox cbShowPasswordConfirmNew;
  @NonNull
  public final RelativeLayout btnModify;
  @NonNull
  public final RelativeLayout llDialogEncrypted;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final RelativeLayout btnDone;

  /**
   * Alias fields hold the same objects as the primary fields; text set through titleText also
   * appears in tvDialogTitle and tvTitle, because all three refer to one TextView.
   */
  @NonNull
  public final TextView fileName;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView tvDialogTitle;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextView tvDialogMessage;
  @NonNull
  public final EditText edtConfirmPassword;
  @NonNull
  public final LottieAnimationView lockAnimation;
  @NonNull
  public final LottieAnimationView unlockAnimation;

  public ActivityEncDecPdfBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgBack,
      @NonNull MotionLayout motionLayout, @NonNull MotionLayout contentLayout, @NonNull TextView txtPDFPath,
      @NonNull TextView tvFileName, @NonNull TextView tvLockAction, @NonNull LottieAnimationView lockAnimationView,
      @NonNull LottieAnimationView unlockAnimationView, @NonNull LinearLayout llLockPanel,
      @NonNull EditText edtPassword, @NonNull CheckBox cbShowPassword, @NonNull EditText edtPasswordConfirm,
      @NonNull CheckBox cbShowPasswordConfirm, @NonNull EditText edtHint, @NonNull EditText edtOwnerPassword,
      @NonNull EditText edtOwnerConfirmPassword, @NonNull RelativeLayout btnLock,
      @NonNull LinearLayout llUnlockPanel, @NonNull EditText edtPasswordUnlock,
      @NonNull CheckBox cbShowPasswordUnlock, @NonNull RelativeLayout btnUnlock,
      @NonNull TextView txtModifyPassword, @NonNull EditText edtPasswordOld, @NonNull EditText edtPasswordNew,
      @NonNull CheckBox cbShowPasswordNew, @NonNull EditText edtPasswordConfirmNew,
      @NonNull CheckBox cbShowPasswordConfirmNew, @NonNull RelativeLayout btnModify,
      @NonNull RelativeLayout llDialogEncrypted, @NonNull TextView tvTitle, @NonNull TextView tvMessage,
      @NonNull RelativeLayout btnDone) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.motionLayout = motionLayout;
    this.contentLayout = contentLayout;
    this.txtPDFPath = txtPDFPath;
    this.tvFileName = tvFileName;
    this.tvLockAction = tvLockAction;
    this.lockAnimationView = lockAnimationView;
    this.unlockAnimationView = unlockAnimationView;
    this.llLockPanel = llLockPanel;
    this.edtPassword = edtPassword;
    this.cbShowPassword = cbShowPassword;
    this.edtPasswordConfirm = edtPasswordConfirm;
    this.cbShowPasswordConfirm = cbShowPasswordConfirm;
    this.edtHint = edtHint;
    this.edtOwnerPassword = edtOwnerPassword;
    this.edtOwnerConfirmPassword = edtOwnerConfirmPassword;
    this.btnLock = btnLock;
    this.llUnlockPanel = llUnlockPanel;
    this.edtPasswordUnlock = edtPasswordUnlock;
    this.cbShowPasswordUnlock = cbShowPasswordUnlock;
    this.btnUnlock = btnUnlock;
    this.txtModifyPassword = txtModifyPassword;
    this.edtPasswordOld = edtPasswordOld;
    this.edtPasswordNew = edtPasswordNew;
    this.cbShowPasswordNew = cbShowPasswordNew;
    this.edtPasswordConfirmNew = edtPasswordConfirmNew;
    this.cbShowPasswordConfirmNew = cbShowPasswordConfirmNew;
    this.btnModify = btnModify;
    this.llDialogEncrypted = llDialogEncrypted;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnDone = btnDone;
    // The aliases are assigned after the primary fields, from the same parameters, so each alias
    // is final and always equal to its source; none can be pointed at another view later.
    this.fileName = tvFileName;
    this.statusText = tvLockAction;
    this.titleText = tvTitle;
    this.tvDialogTitle = tvTitle;
    this.messageText = tvMessage;
    this.tvDialogMessage = tvMessage;
    this.edtConfirmPassword = edtPasswordConfirm;
    this.lockAnimation = lockAnimationView;
    this.unlockAnimation = unlockAnimationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncDecPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Only a parentless overload exists here, so the root is detached and has no container layout
    // parameters; a caller that needs a parent must inflate the layout itself and then call bind.
    return bind(inflater.inflate(R.layout.activity_enc_dec_pdf, null, false));
  }

  /**
   * The cast to T is erased at run time, so it checks nothing here; the real type check happens
   * where the result meets the constructor's parameter type, and a view of the wrong class throws
   * ClassCastException at that point.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    // Throwing instead of returning null keeps every @NonNull field non-null; the message carries
    // the resource name of the absent id.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static ActivityEncDecPdfBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the lookups run in the listed order and the first
    // absent id stops the rest; with btnLock and btnDone both missing, the exception names btnLock
    // and the constructor never runs.
    return new ActivityEncDecPdfBinding((RelativeLayout) rootView, find(rootView, R.id.imgBack),
        find(rootView, R.id.motionLayout), find(rootView, R.id.contentLayout), find(rootView, R.id.txtPDFPath),
        find(rootView, R.id.tvFileName), find(rootView, R.id.tvLockAction), find(rootView, R.id.lockAnimationView),
        find(rootView, R.id.unlockAnimationView), find(rootView, R.id.llLockPanel), find(rootView, R.id.edtPassword),
        find(rootView, R.id.cbShowPassword), find(rootView, R.id.edtPasswordConfirm),
        find(rootView, R.id.cbShowPasswordConfirm), find(rootView, R.id.edtHint), find(rootView, R.id.edtOwnerPassword),
        find(rootView, R.id.edtOwnerConfirmPassword), find(rootView, R.id.btnLock), find(rootView, R.id.llUnlockPanel),
        find(rootView, R.id.edtPasswordUnlock), find(rootView, R.id.cbShowPasswordUnlock), find(rootView, R.id.btnUnlock),
        find(rootView, R.id.txtModifyPassword), find(rootView, R.id.edtPasswordOld), find(rootView, R.id.edtPasswordNew),
        find(rootView, R.id.cbShowPasswordNew), find(rootView, R.id.edtPasswordConfirmNew),
        find(rootView, R.id.cbShowPasswordConfirmNew), find(rootView, R.id.btnModify),
        find(rootView, R.id.llDialogEncrypted), find(rootView, R.id.tvTitle), find(rootView, R.id.tvMessage),
        find(rootView, R.id.btnDone));
  }
}
