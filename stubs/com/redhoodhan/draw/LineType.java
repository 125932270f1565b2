// Stand-in for the DrawView library (com.redhoodhan.draw), which no registry here serves.
package com.redhoodhan.draw;

/** How a stroke is drawn. */
public enum LineType {
    SOLID, DASH, ERASER, CHISEL
}
