// Stand-in for com.shockwave.pdfium (pdfium-android), whose native library cannot load on a
// desktop JVM: OpenPDF gives page count, sizes, metadata and the password check; pages render blank.
package com.shockwave.pdfium.util;
public class SizeF {
    private final float width, height;
    public SizeF(float width, float height) { this.width = width; this.height = height; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public Size toSize() { return new Size((int) width, (int) height); }
    @Override public boolean equals(Object o) { return o instanceof SizeF && ((SizeF) o).width == width && ((SizeF) o).height == height; }
    @Override public int hashCode() { return Float.floatToIntBits(width) ^ Float.floatToIntBits(height); }
    @Override public String toString() { return width + "x" + height; }
}
