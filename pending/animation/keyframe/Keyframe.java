/*
 * Describes one animation segment: a start and end value, the frame where it starts, an optional
 * end frame, and either one interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn the frames into fractions of the composition's span, l minus k, and cache
 * the results in startProgress and endProgress. Those two fields use Float.MIN_VALUE to mean not
 * yet computed. A keyframe without a composition reports 0 and 1 for the whole range. isStatic is
 * true only when none of the three interpolators was given.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import k2.h_2;

public class Keyframe<T> {

    public final h_2 composition;

    public final T startValue;

    public T endValue;

    public final Interpolator interpolator;

    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public final float startFrame;

    /**
     * Null means the segment has no end frame, and getEndProgress then reports 1.
     */
    public Float endFrame;

    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    /**
     * These fields are public and writable, so any value other than Float.MIN_VALUE stored here is
     * returned as is by the getters.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startControlPoint = null;
    public PointF endControlPoint = null;


    public Keyframe(h_2 composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * This constructor is for split x and y interpolation: the single interpolator and endFrame
     * stay null. The values are cast to T without a check, so a wrong type fails only later, where
     * the value is used as T.
     */
    public Keyframe(h_2 composition, Object startValue, Object endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(h_2 composition, T startValue, T endValue,
                    Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds a fixed value with no composition: start and end are the same, the frames run from
     * Float.MIN_VALUE to Float.MAX_VALUE, and isStatic returns true.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example: k = 0, l = 100, startFrame = 20 and endFrame = 50 give 0.2 + 30 / 100 =
                // 0.5.
                float startProgress = getStartProgress();
                float endValue = endFrame - startFrame;
                float durationFrames = composition.l - composition.k;
                // The result is cached, so setting endFrame after the first call leaves the
                // returned value unchanged.
                this.endProgress = startProgress + (endValue / durationFrames);
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // With k = 0 and l = 100, a startFrame of 20 gives 0.2. When l equals k, the float
            // division yields infinity or NaN instead of throwing.
            float startValue = startFrame - composition.k;
            float durationFrames = composition.l - composition.k;
            this.startProgress = startValue / durationFrames;
        }
        return startProgress;
    }

    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        // xInterpolator and yInterpolator are not part of the text.
        return "Keyframe{" + "startValue=" + startValue +
                ", endValue=" + endValue + ", startFrame=" + startFrame +
                ", endFrame=" + endFrame + ", interpolator=" + interpolator +
                '}';
    }

}
