// Stand-in for the DrawView library (com.redhoodhan.draw), which no registry here serves.
package com.redhoodhan.draw;

/**
 * The strokes of a DrawView under the name DrawView.getDrawStateRef() returns; all of it is in
 * DrawViewState, the library's own name.
 */
public class DrawState extends DrawViewState {
}
