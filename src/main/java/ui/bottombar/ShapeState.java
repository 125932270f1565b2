/*
 * EdgeTreatment subclass that only carries four corner values and a radius as public floats.
 */
package ui.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class ShapeState extends EdgeTreatment implements Cloneable {
    public float topLeft;
    public float bottomLeft;
    public float topRight;
    public float bottomRight;
    public float radius;
}
