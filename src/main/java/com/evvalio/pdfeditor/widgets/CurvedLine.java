/*
 * Draws a preview of a pen stroke as an S-shaped cubic curve across the view, either solid with a
 * shadow or dashed, or instead a filled circle showing the eraser size. onSizeChanged places the
 * curve's end and control points from the view size. The setters change paints or mode flags and
 * invalidate. onDraw rebuilds the paths from the stored points on every frame.
 */
package com.evvalio.pdfeditor.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CurvedLine extends View {

  public int viewWidth, viewHeight;

  public Path solidPath, dashedPath, shadowPath;
  public Paint strokePaint, eraserPaint, dashPaint, shadowPaint;
  public int startY, endX, endY;
  public int control1X = 0, control1Y = 0, control2X = 0, control2Y = 0;
  public boolean drawEraser, drawDashed;
  /**
   * Radius of the eraser circle in pixels, kept between 10 and 100 by setEraserWidth.
   */
  public float eraserWidth = 10f;

  public CurvedLine(Context context, AttributeSet attrs) {
    super(context, attrs);
    solidPath = new Path();
    dashedPath = new Path();
    shadowPath = new Path();

    strokePaint = new Paint();
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeWidth(10);
    strokePaint.setAntiAlias(true);

    eraserPaint = new Paint();
    eraserPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    eraserPaint.setColor(Color.BLACK);
    eraserPaint.setStrokeCap(Paint.Cap.ROUND);
    eraserPaint.setStrokeWidth(10);
    eraserPaint.setAntiAlias(true);

    dashPaint = new Paint();
    dashPaint.setStyle(Paint.Style.STROKE);
    dashPaint.setStrokeCap(Paint.Cap.ROUND);
    dashPaint.setAntiAlias(true);
    dashPaint.setStrokeWidth(10);
    // Pattern of 10 on and 40 off, starting 20 into the pattern; setPaintWidth replaces it with
    // one scaled to the stroke width.
    dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 40}, 20));

    shadowPaint = new Paint();
    shadowPaint.setStyle(Paint.Style.STROKE);
    shadowPaint.setStrokeCap(Paint.Cap.ROUND);
    shadowPaint.setAntiAlias(true);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super. onDraw (canvas);
    if (!drawEraser) {
      // Black at alpha 0x33, about 20 percent opacity, so the shadow stays faint under any stroke
      // color.
      shadowPaint.setColor(Color.parseColor("#33000000"));
      // 4 dp converted to pixels with the system display metrics and rounded; at a density of 2.0
      // this is 8 px.
      shadowPaint.setStrokeWidth(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, /* stroke width in dp: */ 4, Resources.getSystem().getDisplayMetrics())));

      if (!drawDashed) {
        // create a solid line path
        solidPath.reset();
        solidPath.moveTo(0, startY);
        solidPath.cubicTo(control1X, control1Y, control2X, control2Y, endX, endY);
      }

      if (drawDashed) {
        // create a dashed line path
        dashedPath.reset();
        dashedPath.moveTo(0, startY);
        dashedPath.cubicTo(control1X, control1Y, control2X, control2Y, endX, endY);
      }

      // create a shadow
      shadowPath.reset();
      // The shadow repeats the curve shifted 5 pixels down, control points included, so it runs
      // parallel below the stroke.
      shadowPath.moveTo(0, startY + 5);
      shadowPath.cubicTo(control1X, control1Y + 5, control2X, control2Y + 5, endX, endY + 5);

      if (!drawDashed) {
        // draw the solid line on the canvas
        canvas.drawPath(solidPath, strokePaint);
        // draw the shadow line on the canvas
        canvas.drawPath(shadowPath, shadowPaint);
      }

      if (drawDashed) {
        // draw the dashed line on the canvas
        canvas.drawPath(dashedPath, dashPaint);
      }
    } else {
      // draw an eraser circle on the canvas
      canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, eraserWidth, eraserPaint);
    }
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);

    viewWidth = width;
    viewHeight = height;

    // initial positions of the start, end, and control points
    startY = height / 2;
    endX = width;
    endY = height / 2;
    control1X = width / 2;
    control1Y = -40;
    control2X = width / 2;
    control2Y = height + 40;
  }

  public void setDrawDashed(boolean drawDashed) {
    this.drawDashed = drawDashed;
    this.invalidate();
  }

  public void setDrawEraser(boolean drawEraser){
    this.drawEraser = drawEraser;
    this.invalidate();
  }

  public void setEraserWidth(float width) {
    this.eraserWidth = width;

    // Clamped to 10..100: 5 becomes 10 and 150 becomes 100.
    if (width > 100f) this.eraserWidth = 100f;
    if (width < 10f) this.eraserWidth = 10f;
  }

  public void setPaintColor(int color) {
    this.strokePaint.setColor(color);
    this.dashPaint.setColor(color);
    this.invalidate();
  }

  public void setPaintWidth(int width) {
    this.strokePaint.setStrokeWidth(width);
    this.dashPaint.setStrokeWidth(width);
    // the dashed line is kept between 10 and 30 wide
    float dashWidth = width;
    // Example: width 4 keeps the dash at 10, giving 10 on, 30 off with phase 20; width 50 gives 30
    // on, 90 off with phase 60.
    if (width < 10) dashWidth = 10;
    else if (width > 30) dashWidth = 30;
    this.dashPaint.setStrokeWidth(dashWidth);
    this.dashPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashWidth * 3f}, dashWidth * 2f));
    // The solid stroke gets a floor of 10 but no ceiling, unlike the dash width.
    if (width < 10) this.strokePaint.setStrokeWidth(10);
    this.invalidate();
  }
}
