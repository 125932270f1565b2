/*
 * Image view whose content is clipped to a rounded rectangle covering the whole view. The
 * constructor reads the corner radius from the styled attributes, and onSizeChanged stores the
 * size and the matching rectangle. onDraw builds the clip path from that rectangle before letting
 * the image draw inside it.
 */
package com.evvalio.pdfeditor.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvalio.pdfeditor.R;

public final class RoundedCornersImageView extends AppCompatImageView {

  public Path clipPath;
  public float mHeight;

  public float mWidth;
  public RectF rect;

  public float radius;

  public RoundedCornersImageView(Context appContext, AttributeSet attributeSet) {
    super(appContext, attributeSet);

    clipPath = new Path();

    TypedArray attributesArray = appContext.getTheme().obtainStyledAttributes(attributeSet, R.styleable.RoundedCornersImageView, /* defStyleAttr= */ 0, /* defStyleRes= */ 0);

    try {
      // Defaults to 8 when the attribute is absent; the returned value is already in pixels.
      float radiusFloat = attributesArray.getDimensionPixelSize(0, /* defValue= */ 8);
      // The value is then treated as dp and multiplied by the display density, so the default 8 at
      // a density of 2.0 becomes 16 before rounding.
      radiusFloat = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusFloat, Resources.getSystem().getDisplayMetrics());

      if (Float.isNaN(radiusFloat)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
      }
      radius = Math.round(radiusFloat);

    } finally {
      // recycle sits in finally so the TypedArray is returned even when the NaN check throws.
      attributesArray.recycle();
    }
  }

  public final Path getClipPath() {
    return clipPath;
  }

  public final float getMHeight() {
    return mHeight;
  }

  public final float getMWidth() {
    return mWidth;
  }

  public final float getRadius() {
    return radius;
  }

  public final RectF getRect() {
    return rect;
  }

  protected void onDraw(Canvas appCanvas) {
    getClipPath().reset();
    // Needs onSizeChanged to have run first, since rect stays null until then; radius serves as
    // both the x and the y corner radius.
    getClipPath().addRoundRect(getRect(), radius, radius, Path.Direction.CW);
    // Clipping before super.onDraw confines all of the image's drawing to the rounded shape.
    appCanvas.clipPath(getClipPath());
    super.onDraw(appCanvas);
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    mWidth = (float) w;
    mHeight = (float) h;

    // The rectangle spans the full view, for example (0, 0, 200, 120) for a 200 by 120 view.
    setRect(new RectF(0.0F, 0.0F, mWidth, mHeight));
  }

  public final void setClipPath(Path clipPath) {
    this.clipPath = clipPath;
  }

  public final void setMHeight(float mHeight) {
    this.mHeight = mHeight;
  }

  public final void setMWidth(float mWidth) {
    this.mWidth = mWidth;
  }

  public final void setRadius(float radius) {
    this.radius = radius;
  }

  public final void setRect(RectF rect) {
    this.rect = rect;
  }
}
