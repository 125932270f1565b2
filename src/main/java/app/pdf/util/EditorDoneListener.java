/*
 * Editor action listener that runs callback when the keyboard's search action fires; other action
 * ids are ignored.
 */
package app.pdf.util;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
  public final kotlin.jvm.functions.Function0 callback;

  public EditorDoneListener(kotlin.jvm.functions.Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    final kotlin.jvm.functions.Function0 $callback = callback;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($callback, "$callback");
    // 3 is EditorInfo.IME_ACTION_SEARCH
    if (actionId == 3) {
      $callback.invoke();
      // Returns false even after running callback, so the event is not reported as handled.
      return false;
    }
    return false;
  }
}
