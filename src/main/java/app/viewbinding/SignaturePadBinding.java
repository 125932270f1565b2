/*
 * Holds an already found root RelativeLayout and its SignaturePad drawing view, and returns that
 * root from getRoot for adding to a parent.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.github.gcacace.signaturepad.views.SignaturePad;

import androidx.viewbinding.ViewBinding;

public final class SignaturePadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SignaturePad signaturePad;

  public SignaturePadBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clear,
      @NonNull RelativeLayout save, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
