// Stand-in for the DrawView library (com.redhoodhan.draw), which no registry here serves.
package com.redhoodhan.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import drawing.StrokePaint;
import graphics.stroke.ClearStrokeStrategy;
import graphics.stroke.DashedStrokeStrategy;
import graphics.stroke.StrokeStyle;
import graphics.stroke.TranslucentStrokeStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A canvas for finger strokes in the chosen line type, colour and width. */
public class DrawView extends View {
    private final DrawState drawState = new DrawState();
    private Function0<Unit> unPressCallback;
    private LineType lineType = LineType.SOLID;
    private final StrokeStyle strokeStyle = new StrokeStyle();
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
        strokeStyle.strategy = switch (lineType) {
            case DASH -> new DashedStrokeStrategy(strokeStyle.plainStrategy);
            case ERASER -> new ClearStrokeStrategy(strokeStyle.plainStrategy);
            case CHISEL -> new TranslucentStrokeStrategy(strokeStyle.plainStrategy);
            default -> strokeStyle.plainStrategy;
        };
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

    /** The paint of a new stroke, set up by the line type's strategy; the eraser has its own size. */
    private Paint newPaint() {
        float width = lineType == LineType.ERASER ? eraserSize : brushSize;
        StrokePaint stroke = new StrokePaint();
        stroke.paint.setStyle(Paint.Style.STROKE);
        strokeStyle.strategy.applyColor(stroke, brushColor);
        strokeStyle.strategy.applyStrokeWidth(stroke, width);
        strokeStyle.strategy.applyXfermode(stroke, width);
        strokeStyle.strategy.applyPathEffect(stroke, width);
        strokeStyle.strategy.applyCapAndJoin(stroke);
        return stroke.paint;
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
