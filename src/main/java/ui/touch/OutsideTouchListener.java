package ui.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 *  Forwards touches that fall outside the dialog's content to the dialog.
*/

public final class OutsideTouchListener implements View.OnTouchListener{
	
	public final Dialog dialog;
	public final int insetLeft;
	public final int insetTop;
	public final int touchSlop;
  /**
   * Only the left and top insets are used. They shift the content bounds, while width and height
   * come from the view.
   */
  public OutsideTouchListener(Dialog dialog, Rect insets) {
    this.dialog = dialog;
    this.insetLeft = insets.left;
    this.insetTop = insets.top;
    this.touchSlop =
        ViewConfiguration.get(dialog.getContext())
            .getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
	// v must contain android.R.id.content, or the next line throws NullPointerException.
	View decorView = v.findViewById(android.R.id.content);
    int left = decorView.getLeft() + this.insetLeft;
    int right = decorView.getWidth() + left;
    int top = decorView.getTop() + this.insetTop;
    int bottom = decorView.getHeight() + top;
    RectF rect = new RectF(left, top, right, bottom);
    // RectF.contains includes the left and top edges but excludes right and bottom. For example,
    // left 0, insetLeft 16 and width 300 accept x from 16 up to but not including 316.
    boolean closingMotionEvent = !rect.contains(event.getX(), event.getY());
    if (closingMotionEvent) {
      // This is a copy, so the original event reaching the view is left unchanged.
      MotionEvent outsideEvent = MotionEvent.obtain(event);
      if (event.getAction() == MotionEvent.ACTION_UP) {
        // A release outside the content is passed on as an outside event.
        outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
      }
      if (Build.VERSION.SDK_INT < 28) {
        // Below API 28, send a down event placed just beyond the window touch slop.
        outsideEvent.setAction(MotionEvent.ACTION_DOWN);
        // This overrides the ACTION_OUTSIDE set above. With a slop of 8 the event lands at (-9,
        // -9).
        outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
      }
      v.performClick();
      return dialog.onTouchEvent(outsideEvent);
    }
    // Touches inside the content return false so the view keeps handling them.
    return false;
  }
}
