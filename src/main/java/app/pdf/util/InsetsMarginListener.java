/*
 * Reads the window insets once and hands them to two callbacks: the status-bar top inset goes to
 * topMargin and the navigation-bar bottom inset to bottomMargin. After both callbacks run it
 * clears targetView's insets listener and consumes the insets.
 */
package app.pdf.util;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class InsetsMarginListener implements OnApplyWindowInsetsListener {
  public final kotlin.jvm.functions.Function1 topMargin;

  public final kotlin.jvm.functions.Function1 bottomMargin;

  public final View targetView;

  public InsetsMarginListener(kotlin.jvm.functions.Function1 topMargin, kotlin.jvm.functions.Function1 bottomMargin, View view) {
    this.topMargin = topMargin;
    this.bottomMargin = bottomMargin;
    this.targetView = view;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    final kotlin.jvm.functions.Function1 $topMargin = topMargin;
    final kotlin.jvm.functions.Function1 $bottomMargin = bottomMargin;
    final View $this_adjustInsetsBoth = targetView;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($topMargin, "$topMargin");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($bottomMargin, "$bottomMargin");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_adjustInsetsBoth, "$this_adjustInsetsBoth");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
    // Type mask 1 is WindowInsetsCompat.Type.statusBars() and mask 2 is navigationBars(), so only
    // those bars' insets are read.
    int topInset = insets.getInsets(1).top;
    int bottomInset = insets.getInsets(2).bottom;
    $topMargin.invoke(Integer.valueOf(topInset));
    $bottomMargin.invoke(Integer.valueOf(bottomInset));
    $this_adjustInsetsBoth.setOnApplyWindowInsetsListener(null);
    // CONSUMED keeps these insets from being dispatched on to child views.
    return WindowInsetsCompat.CONSUMED;
  }
}
