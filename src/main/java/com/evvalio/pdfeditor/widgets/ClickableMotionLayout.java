/*
 * Lets taps pass through a MotionLayout while drags still drive its transitions. The down position
 * is stored, and on release a movement of at most 5 pixels on both axes is reported as unhandled
 * instead of reaching MotionLayout.
 */
package com.evvalio.pdfeditor.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class ClickableMotionLayout extends MotionLayout {

  public float downX;
  public float downY;

  public ClickableMotionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        break;
      case MotionEvent.ACTION_UP:
        float upX = event.getX();
        float upY = event.getY();
        float deltaX = Math.abs(downX - upX);
        float deltaY = Math.abs(downY - upY);
        // Example: down at (100, 100) and up at (103, 104) give deltas 3 and 4, so false is
        // returned; up at (100, 110) gives 10 and goes to super.
        boolean intercepted = (deltaX > 5f || deltaY > 5f);
        // Touch sequence is just a click, leave the event unhandled
        if (!intercepted) {
          return false;
        }
        break;
    }

    return super.onTouchEvent(event);
  }
}
