package app.pdf.util;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
  public final o9.a_2 callback;

  public EditorDoneListener(o9.a_2 callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    final o9.a_2 $callback = callback;
    p4.o_2.e($callback, "$callback");
    // 3 is EditorInfo.IME_ACTION_SEARCH
    if (actionId == 3) {
      $callback.b();
      return false;
    }
    return false;
  }
}
