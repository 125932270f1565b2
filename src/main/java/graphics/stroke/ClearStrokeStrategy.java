/*
 * Erases rather than paints: every step is delegated to BaseStrokeStrategy except blending, where
 * a CLEAR PorterDuff mode makes drawn strokes wipe pixels to transparent.
 */
package graphics.stroke;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import drawing.StrokePaint;

import kotlin.jvm.internal.Intrinsics;

public final class ClearStrokeStrategy implements StrokeStrategy {
  public final BaseStrokeStrategy baseStrategy;

  public ClearStrokeStrategy(BaseStrokeStrategy baseStrategy) {
    Intrinsics.checkNotNullParameter(baseStrategy,"baseStrategy");
    this.baseStrategy = baseStrategy;
  }
  public final void applyStrokeWidth(StrokePaint stroke, float strokeWidth) {
    baseStrategy.applyStrokeWidth(stroke, strokeWidth);
  }
  public final void applyColor(StrokePaint stroke, int color) {
    baseStrategy.applyColor(stroke, color);
  }
  public final void resetAlpha(StrokePaint stroke) {
    baseStrategy.resetAlpha(stroke);
  }
  public final void applyXfermode(StrokePaint stroke, float strokeWidth) {
    Paint paint = stroke.paint;
    // The width is set here as well, because this override replaces the base method that would
    // otherwise set it alongside the xfermode.
    paint.setStrokeWidth(strokeWidth);
    // A new Xfermode object is created on every call.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }
  public final void applyPathEffect(StrokePaint stroke, Float pathEffectValue) {
    baseStrategy.applyPathEffect(stroke, pathEffectValue);
  }
  public final void applyCapAndJoin(StrokePaint stroke) {
    baseStrategy.applyCapAndJoin(stroke);
  }
}
