package app.pdf.util;

import android.view.View;
import n0.l0_2;
import n0.r_2;

/**
 * Applies window insets once, through the two margin callbacks.
 */
public final class InsetsMarginListener implements r_2 {
  public final o9.l_2 topMargin;

  public final o9.l_2 bottomMargin;

  public final View targetView;

  public InsetsMarginListener(o9.l_2 topMargin, o9.l_2 bottomMargin, View view) {
    this.topMargin = topMargin;
    this.bottomMargin = bottomMargin;
    this.targetView = view;
  }

  @Override
  public final l0_2 a(View view, l0_2 insets) {
    final o9.l_2 $topMargin = topMargin;
    final o9.l_2 $bottomMargin = bottomMargin;
    final View $this_adjustInsetsBoth = targetView;
    p4.o_2.e($topMargin, "$topMargin");
    p4.o_2.e($bottomMargin, "$bottomMargin");
    p4.o_2.e($this_adjustInsetsBoth, "$this_adjustInsetsBoth");
    p4.o_2.e(view, "<anonymous parameter 0>");
    int topInset = insets.b(1).b;
    int bottomInset = insets.b(2).d;
    $topMargin.invoke(Integer.valueOf(topInset));
    $bottomMargin.invoke(Integer.valueOf(bottomInset));
    // Removes itself after the first dispatch, so only the first insets are applied and later
    // inset changes are not forwarded.
    $this_adjustInsetsBoth.setOnApplyWindowInsetsListener(null);
    return l0_2.b;
  }
}
