/*
 * Draws dashed strokes by delegating to BaseStrokeStrategy, except that the path effect step
 * installs a StrokeDashEffect built from the given value instead of removing the effect.
 */
package graphics.stroke;

import drawing.StrokePaint;

import effect.StrokeDashEffect;

import kotlin.jvm.internal.Intrinsics;

public final class DashedStrokeStrategy implements StrokeStrategy {

  public final BaseStrokeStrategy baseStrategy;

  public DashedStrokeStrategy(BaseStrokeStrategy baseStrategy) {
    Intrinsics.checkNotNullParameter(baseStrategy,"baseStrategy");
    this.baseStrategy = baseStrategy;
  }

  public final void applyStrokeWidth(StrokePaint stroke, float strokeWidth) {
    baseStrategy.applyStrokeWidth(stroke, strokeWidth);
    // The dash effect is rebuilt whenever the width changes. For example, a width of 8f sets both
    // the Paint width and a StrokeDashEffect(8f).
    applyPathEffect(stroke, strokeWidth);
  }
  public final void applyColor(StrokePaint stroke, int color) {
    baseStrategy.applyColor(stroke, color);
  }
  public final void resetAlpha(StrokePaint stroke) {
    baseStrategy.resetAlpha(stroke);
  }
  public final void applyXfermode(StrokePaint stroke, float strokeWidth) {
    baseStrategy.applyXfermode(stroke, strokeWidth);
  }
  public final void applyPathEffect(StrokePaint stroke, Float pathEffectValue) {
    // Callers must pass a value: null throws IllegalArgumentException before the Paint is touched.
    if (pathEffectValue == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    float strokeWidth = pathEffectValue.floatValue();
    stroke.paint.setPathEffect(new StrokeDashEffect(strokeWidth));
  }
  public final void applyCapAndJoin(StrokePaint stroke) {
    baseStrategy.applyCapAndJoin(stroke);
  }
}
