/*
 * Binds a view tree whose root is a RelativeLayout to its ConstraintLayout and TextView children,
 * exposing each under two field names. inflate builds the tree and hands it to bind, which does
 * the id checks, so bind can also be used on a tree inflated elsewhere.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvalio.pdfeditor.R;

/**
 * Wraps an already inflated RelativeLayout row. inflate and bind look its two views up by id in
 * activity_splash, the layout SplashActivity shows.
 */
public final class PdfItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  // Names the callers use for the views above.
  @NonNull
  public final ConstraintLayout clMain;
  @NonNull
  public final TextView txtVersion;

  public PdfItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.clMain = this.constraintLayout;
    this.txtVersion = this.textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  /**
   * bind does not inflate. rootView must be a RelativeLayout, or the cast in the return throws
   * ClassCastException, and both ids must be found beneath it, or a NullPointerException names the
   * missing one.
   */
  @NonNull
  public static PdfItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clMain;
      // No cast is written because findChildViewById is generic and infers its result type from
      // the variable it is assigned to.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new PdfItemBinding2((RelativeLayout) rootView, clMain, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
