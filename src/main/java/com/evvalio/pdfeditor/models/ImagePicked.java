/*
 * Mutable holder pairing a non-null file path with an integer position; the second constructor
 * fills in position when a caller leaves it out.
 */
package com.evvalio.pdfeditor.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePicked {
    private String path;
    private int position;

    public ImagePicked(String path, int position) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.position = position;
    }

    /**
     * Bit 2 of mask marks position as omitted, so it becomes 0; for example mask 2 with position 7
     * still stores 0.
     */
    public ImagePicked(String path, int position, int mask, DefaultConstructorMarker marker) {
        this(path, (mask & 2) != 0 ? 0 : position);
    }

    public final String getPath() {
        return this.path;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
