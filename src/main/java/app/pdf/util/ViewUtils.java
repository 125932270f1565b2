/*
 * Visibility shortcuts and press-animation setup for views; 8 is View.GONE and 0 is View.VISIBLE.
 */
package app.pdf.util;

import android.annotation.SuppressLint;
import android.view.View;

public final class ViewUtils {
  public static final void hide(View view) {
    view.setVisibility(8);
  }

  public static final boolean isVisible(View view) {
    // INVISIBLE and GONE both count as not visible.
    return view.getVisibility() == 0;
  }

  @SuppressLint("ClickableViewAccessibility")
  public static final void setPressAnimation(View view, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
    view.setOnTouchListener(new PressAnimationListener(view, action));
  }

  public static final void show(View view) {
    view.setVisibility(0);
  }
}
