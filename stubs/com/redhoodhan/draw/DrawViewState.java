// Stand-in for the DrawView library (com.redhoodhan.draw), which no registry here serves.
package com.redhoodhan.draw;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The strokes of a DrawView (the library's name for its state): those on the canvas and those
 * undone, each path with its paint. The app does undo and redo itself by moving entries between
 * the lists and calling onChange. DrawState is the same state under the other name callers use.
 */
public class DrawViewState {
    public final List<Path> paths = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();
    public final List<Path> removedPaths = new ArrayList<>();
    public final List<Paint> removedPaints = new ArrayList<>();
    public Function0<Unit> onChange;

    /** How many strokes are on the canvas. */
    public int prevSize() {
        return paths.size();
    }
}
