package com.evvalio.pdfeditor.testing;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on a view: strokes and drags made of MotionEvents, dispatched as the window would. */
public final class Gestures {
    private Gestures() {
    }

    /** One finger down at the first point, through the others, up at the last (view coordinates). */
    public static void stroke(View view, float... xy) {
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0);
        int step = 0;
        for (int i = 0; i + 3 < xy.length; i += 2) {
            // Ten moves along each segment, 10 ms apart, as a finger reports them.
            for (int k = 1; k <= 10; k++) {
                float x = xy[i] + (xy[i + 2] - xy[i]) * k / 10f;
                float y = xy[i + 1] + (xy[i + 3] - xy[i + 1]) * k / 10f;
                send(view, down, MotionEvent.ACTION_MOVE, x, y, ++step * 10L);
            }
        }
        send(view, down, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], ++step * 10L);
    }

    /** A tap: down and up at one point (for views that act on touch rather than on click). */
    public static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        send(view, down, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 50);
    }

    /**
     * Two fingers placed `radius` either side of (cx, cy) on a horizontal line, turned together by
     * `degrees` (clockwise on screen when positive), then lifted.
     */
    public static void turn(View view, float cx, float cy, float radius, float degrees) {
        long down = SystemClock.uptimeMillis();
        sendTwo(view, down, MotionEvent.ACTION_DOWN, 1, cx, cy, radius, 0, 0);
        sendTwo(view, down, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, cx, cy, radius, 0, 10);
        for (int k = 1; k <= 10; k++) {
            sendTwo(view, down, MotionEvent.ACTION_MOVE, 2, cx, cy, radius, degrees * k / 10f, 10 + k * 10L);
        }
        sendTwo(view, down, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, cx, cy, radius, degrees, 120);
        sendTwo(view, down, MotionEvent.ACTION_UP, 1, cx, cy, radius, degrees, 130);
    }

    private static void sendTwo(View view, long down, int action, int count, float cx, float cy, float radius,
            float degrees, long after) {
        double angle = Math.toRadians(degrees);
        float dx = (float) (radius * Math.cos(angle));
        float dy = (float) (radius * Math.sin(angle));
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? cx - dx : cx + dx;
            coords[i].y = i == 0 ? cy - dy : cy + dy;
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        MotionEvent event = MotionEvent.obtain(down, down + after, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void send(View view, long down, int action, float x, float y, long after) {
        MotionEvent event = MotionEvent.obtain(down, down + after, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
