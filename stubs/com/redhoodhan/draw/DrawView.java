// Stand-in for the DrawView library (com.redhoodhan.draw), which no registry here serves.
package com.redhoodhan.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A canvas for finger strokes in the chosen line type, colour and width. */
public class DrawView extends View {
    private final DrawState drawState = new DrawState();
    private Function0<Unit> unPressCallback;
    private LineType lineType = LineType.SOLID;
    private float brushSize = 8f;
    private float eraserSize = 24f;
    private int brushColor = Color.BLACK;
    private Path currentPath;
    private Paint currentPaint;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawViewUnPressCallback(Function0<Unit> callback) {
        this.unPressCallback = callback;
    }

    public void setLineType(LineType lineType) {
        this.lineType = lineType;
    }

    public LineType getLineType() {
        return lineType;
    }

    public void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
    }

    public void setEraserSize(float eraserSize) {
        this.eraserSize = eraserSize;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public DrawState getDrawStateRef() {
        return drawState;
    }

    /** Removes every stroke, drawn or undone. */
    public void clearCanvas() {
        drawState.paths.clear();
        drawState.paints.clear();
        drawState.removedPaths.clear();
        drawState.removedPaints.clear();
        currentPath = null;
        // The app clears the canvas from its save job on a background thread.
        postInvalidate();
    }

    public void checkDraw() {
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(brushColor);
        paint.setStrokeWidth(brushSize);
        switch (lineType) {
            case DASH:
                paint.setPathEffect(new DashPathEffect(new float[] {brushSize * 3, brushSize * 2}, 0));
                break;
            case ERASER:
                paint.setStrokeWidth(eraserSize);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
            case CHISEL:
                paint.setStrokeCap(Paint.Cap.SQUARE);
                paint.setAlpha(160);
                break;
            default:
                break;
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPaint = newPaint();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    drawState.paths.add(currentPath);
                    drawState.paints.add(currentPaint);
                    drawState.removedPaths.clear();
                    drawState.removedPaints.clear();
                    currentPath = null;
                    if (drawState.onChange != null) {
                        drawState.onChange.invoke();
                    }
                    if (unPressCallback != null) {
                        unPressCallback.invoke();
                    }
                }
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Eraser strokes clear only what the strokes drew, not what lies under the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < drawState.paths.size() && i < drawState.paints.size(); i++) {
            canvas.drawPath(drawState.paths.get(i), drawState.paints.get(i));
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
        canvas.restoreToCount(layer);
    }
}
