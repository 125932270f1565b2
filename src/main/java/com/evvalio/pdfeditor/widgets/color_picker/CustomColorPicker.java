/*
 * Draws a rounded colour field, with hue across it and white fading in toward the top, and a round
 * thumb the user drags to pick a colour. onSizeChanged builds the two gradient shaders and places
 * the thumb. onTouchEvent moves the thumb, reads the colour under its centre from a bitmap of the
 * view's own drawing, and reports it. onDraw paints the field, then the thumb filled with the last
 * sampled colour. A gesture needs its ACTION_DOWN first, because that is where the bitmap
 * ACTION_MOVE reads from is captured. Colours reach the listener through
 * ColorPickerListener.owner, not onColorChanged.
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

import app.ui.fragments.ColorPickerListener;
import com.evvalio.pdfeditor.R;

public class CustomColorPicker extends View {

    public Paint huePaint, overlayPaint;
    public RectF bounds;
    public int viewWidth;
    public int viewHeight;
    public float thumbX, thumbY;
    public Bitmap cacheBitmap;
    public Paint  thumbPaint;
    /**
     * Seven evenly spaced stops across the width, with the last repeating the first so both edges
     * share one colour. Changes to this array show only when onSizeChanged rebuilds the hue
     * shader.
     */
    public int[] hueColors = new int[]
            {
                    0XFFFF0000,
                    0XFFFF00FF,
                    0XFF0000FF,
                    0XFF00FFFF,
                    0XFF00FF00,
                    0XFFFFFF00,
                    0XFFFF0000
            };


    public CustomColorPicker(Context context, AttributeSet attr) {
        super(context, attr);

        // The styled attributes are obtained and released at once; no value is read from them.
        context.getTheme().obtainStyledAttributes(attr, R.styleable.ColorPicker, 0, 0).recycle();

        huePaint           = new Paint();

        huePaint.setStyle(Paint.Style.FILL);
        huePaint.setAntiAlias(true);

        // A View only gets onDraw calls for its own content with this flag cleared.
        setWillNotDraw(false);

        overlayPaint = new Paint();
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setAntiAlias(true);

        clipPath = new Path();

        thumbPaint = new Paint();
        thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeWidth(8);


        // Touch handling samples pixels from this cache, so it must be enabled.
        setDrawingCacheEnabled(true);
    }

    public Path clipPath;

    public final int dpToPx(int dip) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics()));
    }

    public static final String TAG = "TAG";

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        bounds = new RectF(0, 0, viewWidth, viewHeight);

        LinearGradient Hue = new LinearGradient(0, 0, viewWidth, 0, hueColors, null, Shader.TileMode.CLAMP);
        // With no positions the three stops fall at top, middle and bottom, so white fades out
        // over the upper half and the lower half shows the pure hue.
        LinearGradient overlay = new LinearGradient(0, 0, 0, viewHeight, new int[]{Color.WHITE, 0x00FFFFFF, 0x00FFFFFF}, null,
                Shader.TileMode.CLAMP);

        overlayPaint.setShader(overlay);
        huePaint.setShader(Hue);

        // Start the thumb centred on the bottom-left corner
        int x = getWidth() - (getWidth() + thumbSize.getWidth() / 2);
        int y = getHeight() - thumbSize.getHeight() / 2;

        thumbX = x;
        thumbY = y;

        // The listener must also implement ColorPickerListener or the cast throws. It is given
        // opaque red, the bottom-left colour of the field, to match the thumb's starting spot.
        if(colorChangeListener != null)
        {
            int color = Color.parseColor("#FFFF0000");
            ((ColorPickerListener) colorChangeListener).owner(color);
        }

        invalidate();
    }

    
    public float[] getPosXY()
    {
        return new float[]{ thumbX, thumbY };
    }

    /**
     * Restores a position taken from getPosXY. The pixel at the new top-left is sampled only while
     * no bitmap is held; any exception from that read is printed, and the thumb is still moved and
     * redrawn.
     */
    public void setPosXY(float[] posXY)
    {
        thumbX = posXY[0];
        thumbY = posXY[1];

        try {
            if(cacheBitmap == null) {
                cacheBitmap = getDrawingCache();
                thumbColor = cacheBitmap.getPixel(((int)thumbX), ((int)thumbY));
            }
        }
        catch (Exception err){
            err.printStackTrace();
        }

        invalidate();
    }

    /**
     * Every string must be a format Color.parseColor accepts, or it throws before hueColors
     * changes. The new stops reach the screen only when onSizeChanged builds the next hue shader,
     * since invalidate redraws with the current one.
     */
    public void setColors(String[] colors)
    {
        int[] newColors = new int[colors.length];

        for (int i = 0; i < colors.length; i++)
            newColors[i] = Color.parseColor(colors[i]);

        hueColors = newColors;
        invalidate();
    }

    /**
     * Set before the constructor body runs; dpToPx works at that point because it uses system
     * display metrics, not the view's context.
     */
    public Size thumbSize = new Size(dpToPx(24), dpToPx(24));

    public void setThumbColor(int color)
    {
        thumbColor = color;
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

    public int thumbColor = Color.WHITE;

    public boolean showGradient = true;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Snapshots the view as drawn now; each ACTION_MOVE in this gesture samples
                // colours from this bitmap.
                this.buildDrawingCache();
                cacheBitmap = getDrawingCache();
                return true;
            case MotionEvent.ACTION_MOVE:

                // The finger sets the thumb's top-left corner, because onDraw draws the thumb
                // bitmap from thumbX and thumbY.
                thumbX = event.getX();
                thumbY = event.getY();
                

                // The two size terms cancel, so the limits run from minus half a thumb to the size
                // less half a thumb, letting the centre reach each edge but not pass it: -24 to
                // 376 for a 48 px thumb on a 400 px view.
                int minX = (getWidth() - getWidth()) - (thumbSize.getWidth() / 2);
                int minY = (getHeight() - getHeight()) - (thumbSize.getHeight() / 2);

                int maxX = getWidth() - thumbSize.getWidth() / 2;
                int maxY = getHeight() - thumbSize.getHeight() / 2;


                //No debe pasarse
                if(thumbX < minX)
                {
                    thumbX = minX;
                }
                if(thumbX >= maxX)
                {
                    thumbX = maxX;
                }

                if(thumbY < minY)
                {
                    thumbY = minY;
                }
                if(thumbY >= maxY)
                {
                    thumbY = maxY;
                }
                
                // Sample the pixel under the thumb's centre, kept inside the cached bitmap
                int _thumbX = ((int) (thumbX + (thumbSize.getWidth() / 2)));
                int _thumbY = ((int) (thumbY + (thumbSize.getHeight() / 2)));

                // The sample sits half a thumb right of and below the top-left, so a touch at x =
                // 100 with a 48 px thumb reads column 124.
                if(_thumbX < 0)
                {
                    _thumbX = 0;
                }
                if(_thumbY < 0)
                {
                    _thumbY = 0;
                }

                // At the right limit the centre is 376 + 24 = 400 on a 400 px view, which exceeds
                // maxX, so the sample is pulled back to 376 - 24 = 352.
                if(_thumbX > maxX)
                {
                    _thumbX = maxX - (thumbSize.getWidth() / 2);
                }
                if(_thumbY > maxY)
                {
                    _thumbY = maxY - (thumbSize.getHeight() / 2);
                }

                int pixel = cacheBitmap.getPixel(_thumbX, _thumbY);
                thumbColor = pixel;
                Log.e(TAG, "thumbColor: " + thumbColor);
                showGradient = true;
                
                // The sampled pixel is reported on every move, not only when it differs from the
                // last one.
                if(colorChangeListener != null)
                   ((ColorPickerListener) colorChangeListener).owner(pixel);



                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the snapshot; the next ACTION_DOWN builds a fresh one.
                this.destroyDrawingCache();
                System.gc();
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        clipPath.reset();
        clipPath.addRoundRect(bounds, dpToPx(12), dpToPx(12), Path.Direction.CW);

        // If other code clears this flag, only the thumb is drawn.
        if(showGradient) {
            canvas.drawPath(clipPath, huePaint);
            canvas.drawPath(clipPath, overlayPaint);
        }

        int stroke = dpToPx(2);

        // The thumb is rebuilt into a new bitmap on every draw: an oval filled with the last
        // sampled colour and ringed by a 2 dp white stroke.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(thumbColor);
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(stroke, Color.WHITE);

        int width = thumbSize.getWidth();
        int height = thumbSize.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cr = new Canvas(bitmap);
        shape.setBounds(0, 0, width, height);
        shape.draw(cr);

        canvas.drawBitmap(bitmap, thumbX, thumbY, thumbPaint);

    }

}
