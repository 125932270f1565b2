/*
 * Draws a dotted line through the middle of the view, horizontal by default or vertical after
 * setOrientation. The path is rebuilt from the current size on each draw, so it follows resizes
 * without extra code.
 */
package com.evvalio.pdfeditor.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RoundedDashView extends View {
  public Paint paint;
  public Path path;
  public Orientation orientation;

  public RoundedDashView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.path = new Path();
    this.orientation = Orientation.HORIZONTAL;

    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(8f);
    paint.setColor(Color.BLACK);
    // With round caps and width 8, each 2-pixel dash becomes a rounded dot about 10 pixels long,
    // one every 26 pixels, with the pattern started 24 pixels in.
    paint.setPathEffect(new DashPathEffect(new float[]{2, 24}, 24));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    path.reset();
    if (orientation == Orientation.VERTICAL) {
      // vertical line
      path.moveTo(this.getWidth()/2f, 0f);
      // The quad control point lies on the line itself, so the curve is a straight segment down
      // the vertical center.
      path.quadTo(this.getWidth()/2f, this.getHeight()/2f, this.getWidth()/2f, this.getHeight());
    } else {
      // horizontal line
      path.moveTo(0, this.getHeight()/2f);
      // Same here: the control point at the center keeps this a straight segment across the
      // horizontal midline.
      path.quadTo(this.getWidth()/2f, this.getHeight()/2f, this.getWidth(), this.getHeight()/2f);
    }
    canvas.drawPath(path, paint);
  }

  public void setOrientation(Orientation orientation) {
    this.orientation = orientation;
    this.invalidate();
  }

  public enum Orientation {
    VERTICAL, HORIZONTAL
  }
}
