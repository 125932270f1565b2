package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import s1.a_2;

/**
 * Wraps an already inflated RelativeLayout row. There is no inflate here, so callers pass in views
 * they found themselves.
 */
public final class PdfItemBinding2 implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  public PdfItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }

  /**
   * Returns rootView, not constraintLayout.
   */
  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
