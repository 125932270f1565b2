// Stand-in for com.shockwave.pdfium (pdfium-android), whose native library cannot load on a
// desktop JVM: OpenPDF gives page count, sizes, metadata and the password check; pages render blank.
package com.shockwave.pdfium;
public class PdfPasswordException extends java.io.IOException {
    public PdfPasswordException() { super(); }
    public PdfPasswordException(String message) { super(message); }
}
