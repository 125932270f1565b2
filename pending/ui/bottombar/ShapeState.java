package ui.bottombar;

import shape.EdgeShape;

/**
 * Nothing here assigns these floats, so each one starts at 0.
 */
public final class ShapeState extends EdgeShape implements Cloneable {
    public float topLeft;
    public float bottomLeft;
    public float topRight;
    public float bottomRight;
    public float radius;
}
