/*
 * Keeps alpha at 80 out of 255, about 31 percent opacity, through both color changes and alpha
 * resets, and uses bevel joins. Other steps delegate to BaseStrokeStrategy.
 */
package graphics.stroke;

import android.graphics.Paint;

import drawing.StrokePaint;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws strokes with a low alpha and square caps.
 */
public final class TranslucentStrokeStrategy implements StrokeStrategy {

  public final BaseStrokeStrategy baseStrategy;

  public TranslucentStrokeStrategy(BaseStrokeStrategy baseStrategy) {
    Intrinsics.checkNotNullParameter(baseStrategy,"baseStrategy");
    this.baseStrategy = baseStrategy;
  }
  public final void applyStrokeWidth(StrokePaint stroke, float strokeWidth) {
    baseStrategy.applyStrokeWidth(stroke, strokeWidth);
  }
  public final void applyColor(StrokePaint stroke, int color) {
    baseStrategy.applyColor(stroke, color);
    // This must follow setColor, which replaces the alpha with the color's own. For example,
    // opaque red 0xFFFF0000 ends up with alpha 80.
    stroke.paint.setAlpha(80);
  }
  public final void resetAlpha(StrokePaint stroke) {
    // This replaces the base reset to 255, so the stroke stays translucent.
    stroke.paint.setAlpha(80);
  }
  public final void applyXfermode(StrokePaint stroke, float strokeWidth) {
    baseStrategy.applyXfermode(stroke, strokeWidth);
  }
  public final void applyPathEffect(StrokePaint stroke, Float pathEffectValue) {
    baseStrategy.applyPathEffect(stroke, pathEffectValue);
  }
  public final void applyCapAndJoin(StrokePaint stroke) {
    Paint paint = stroke.paint;
    paint.setStrokeCap(Paint.Cap.SQUARE);
    paint.setStrokeJoin(Paint.Join.BEVEL);
  }
}
