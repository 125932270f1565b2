// Stand-in for the StickerView library (com.shashi.mysticker), which no registry here serves.
package com.shashi.mysticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds stickers over its children: one finger drags the touched sticker, two fingers scale and
 * rotate it, and the listener hears of each step.
 */
public class StickerView extends FrameLayout {
    public static final int POSITION_CENTER = 1;

    /** Told what the user did to a sticker. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStickerOperationListener onStickerOperationListener;
    private Sticker currentSticker;
    private boolean showControls = true;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;
    private boolean moved;
    private boolean zoomed;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.BLACK);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /** Adds the sticker centred in the view, at most half its width or height. */
    public void addSticker(Sticker sticker, int position) {
        float scale = Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight());
        if (scale <= 0 || Float.isNaN(scale) || Float.isInfinite(scale)) {
            scale = 1f;
        }
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showControls && currentSticker != null) {
            canvas.drawRect(currentSticker.getMappedBound(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = findStickerAt(event.getX(), event.getY());
                if (currentSticker == null) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                zoomed = false;
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(currentSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    if (lastDistance > 0) {
                        currentSticker.matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    currentSticker.matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                    zoomed = true;
                } else {
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    moved = true;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentSticker != null && onStickerOperationListener != null) {
                    if (zoomed) {
                        onStickerOperationListener.onStickerZoomFinished(currentSticker);
                    } else if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
