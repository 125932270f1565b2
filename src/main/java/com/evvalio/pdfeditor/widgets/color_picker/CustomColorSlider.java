/*
 * Draws a rounded horizontal track shaded from black to a chosen colour, with a white round thumb
 * that slides along it. setTrackColor and onSizeChanged build the track shader. Dragging moves the
 * thumb, reads the pixel under it from the view's drawing cache and passes it to onColorChanged.
 * The thumb's vertical position is set when the size changes and stays fixed while dragging.
 */
package com.evvalio.pdfeditor.widgets.color_picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evvalio.pdfeditor.R;

public class CustomColorSlider extends View {

    public Paint  trackPaint;
    public Path  clipPath;
    public RectF bounds;

    public int viewWidth;
    public int viewHeight;

    public float thumbX, thumbY;

    public Bitmap cacheBitmap;

    /**
     * The same size drives the drawn thumb, its starting spot and the drag limits.
     */
    public Size thumbSize = new Size(dpToPx(20), dpToPx(20));

    public  Paint  thumbPaint;

    public CustomColorSlider(Context context, AttributeSet attr) {

        super(context, attr);

        context.getTheme().obtainStyledAttributes(attr, R.styleable.ColorPicker, 0, 0).recycle();

        clipPath = new Path();
        trackPaint   = new Paint();
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeWidth(8);

        setWillNotDraw(false);

        // ACTION_MOVE reads pixels through getDrawingCache, which relies on this.
        setDrawingCacheEnabled(true);
    }

    public int trackColor = Color.WHITE;

    public void setTrackColor(int trackColor)
    {
        this.trackColor = trackColor;

        // The gradient spans 0 to viewWidth as it is now. onSizeChanged rebuilds it from black to
        // trackColor.
        LinearGradient value = new LinearGradient(0, 0, viewWidth, 0, Color.BLACK, trackColor, Shader.TileMode.CLAMP);
        trackPaint.setShader(value);

        invalidate();
    }

    public final int dpToPx(int dip) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics()));
    }

    public static final String TAG = "TAG";

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // The thumb starts at the bright right end, 2 dp in from the edge and centred vertically:
        // a 600 x 60 view with a 40 px thumb and 2 dp = 4 px gives x = 556, y = 10.
        int x = viewWidth - thumbSize.getWidth() - dpToPx(2);
        float y = ((viewHeight - thumbSize.getHeight()) / 2.0F);

        thumbX = x;
        thumbY = y;

        bounds = new RectF(0, 0, viewWidth, viewHeight);

        // Black at the left edge to trackColor at the right, so the sampled colour moves from dark
        // to full as the thumb goes right.
        LinearGradient value = new LinearGradient(0, 0, bounds.width(), 0, Color.BLACK, trackColor, Shader.TileMode.CLAMP);
        trackPaint.setShader(value);

    }

    public interface ColorChangeListener
    {
        void onColorChanged(int color);
    }

    public ColorChangeListener colorChangeListener;
    public void setColorChangeListener(ColorChangeListener colorChangeListener)
    {
        this.colorChangeListener = colorChangeListener;
    }

    public int selectedColor = Color.WHITE;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops the old snapshot so the next move reads the view as it is drawn now,
                // including any new track colour.
                this.destroyDrawingCache();
                return true;
            case MotionEvent.ACTION_MOVE:

                // With the drawing cache enabled, this builds a snapshot when none is held, so
                // each move reads the latest drawn frame.
                cacheBitmap = getDrawingCache();

                thumbX = event.getX();

                int width = dpToPx(2);

                // The thumb's left edge stays between 2 dp and the width less 2 dp and one thumb,
                // the same inset as its start: 4 to 556 on a 600 px view with a 40 px thumb.
                int minX = width;
                int maxX = getWidth() - (width + thumbSize.getWidth());

                //No debe pasarse
                if(thumbX < minX)
                    thumbX = minX;

                if(thumbX >= maxX)
                    thumbX = maxX;

                // Reads the column under the thumb's centre on the row of its top edge; thumbX =
                // 100 with a 40 px thumb gives column 120.
                int _thumbX = ((int) (thumbX + (thumbSize.getWidth() / 2)));
                int _thumbY = ((int) (thumbY));

                if(_thumbX < 0)
                    _thumbX =  dpToPx(2);

                // Keeps the sample inside the bitmap, which getPixel requires.
                if(_thumbX >= cacheBitmap.getWidth())
                    _thumbX = cacheBitmap.getWidth() - 1;

                int pixel = cacheBitmap.getPixel(_thumbX, _thumbY);
                selectedColor = pixel;
                Log.e(TAG, "thumbColor: " + trackColor);

                // The listener receives the sampled colour through onColorChanged on each move.
                if(colorChangeListener != null)
                    colorChangeListener.onColorChanged(selectedColor);

                invalidate();
                return true;
            // ACTION_UP and other actions are consumed with no change, so the snapshot is kept
            // until the next ACTION_DOWN.
            default:
                return true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        clipPath.reset();
        clipPath.addRoundRect(bounds, dpToPx(12), dpToPx(12), Path.Direction.CW);

        canvas.drawPath(clipPath, trackPaint);

        // The thumb is plain white with no stroke, redrawn into a new bitmap on every frame and
        // placed with its top-left at thumbX, thumbY.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setShape(GradientDrawable.OVAL);

        int width = thumbSize.getWidth();
        int height = thumbSize.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cr = new Canvas(bitmap);
        shape.setBounds(0, 0, width, height);
        shape.draw(cr);

        canvas.drawBitmap(bitmap, thumbX, thumbY, thumbPaint);

    }

}
