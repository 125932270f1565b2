/*
 * Sets up the default stroke: width and color go straight onto the Paint, alpha is full, there is
 * no blending mode or path effect, and caps and joins are round.
 */
package graphics.stroke;

import android.graphics.Paint;

import drawing.StrokePaint;

public final class BaseStrokeStrategy implements StrokeStrategy{
	
  public final void applyStrokeWidth(StrokePaint stroke, float strokeWidth) {
    stroke.paint.setStrokeWidth(strokeWidth);
  }
  public final void applyColor(StrokePaint stroke, int color) {
    stroke.paint.setColor(color);
  }
  public final void resetAlpha(StrokePaint stroke) {
    stroke.paint.setAlpha(255);
  }
  public final void applyXfermode(StrokePaint stroke, float strokeWidth) {
    Paint paint = stroke.paint;
    // Setting a null xfermode undoes any CLEAR mode that another strategy left on the shared
    // Paint.
    paint.setXfermode(null);
    paint.setStrokeWidth(strokeWidth);
  }
  public final void applyPathEffect(StrokePaint stroke, Float pathEffectValue) {
    // The value is ignored, and any dash effect is removed.
    stroke.paint.setPathEffect(null);
  }
  public final void applyCapAndJoin(StrokePaint stroke) {
    Paint paint = stroke.paint;
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
  }
}
