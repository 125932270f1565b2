// Stand-in for com.shockwave.pdfium (pdfium-android), whose native library cannot load on a
// desktop JVM: OpenPDF gives page count, sizes, metadata, link annotations and the password check;
// pages render blank.
package com.shockwave.pdfium;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PRIndirectReference;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.shockwave.pdfium.util.Size;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
/** Pure-Java stand-in: page count, sizes, info and password check from OpenPDF; rendering is blank. */
public class PdfiumCore {
    private final int mCurrentDpi;
    public PdfiumCore(Context ctx) { mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi; }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException { return newDocument(fd, null); }
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());   // not closed: pdfium keeps fd until closeDocument
        in.getChannel().position(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192]; int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        PdfDocument doc = open(out.toByteArray(), password);
        doc.parcelFileDescriptor = fd;
        return doc;
    }
    public PdfDocument newDocument(byte[] data) throws IOException { return newDocument(data, null); }
    public PdfDocument newDocument(byte[] data, String password) throws IOException { return open(data, password); }

    private PdfDocument open(byte[] data, String password) throws IOException {
        PdfReader reader;
        try {
            reader = new PdfReader(data, password == null ? null : password.getBytes(StandardCharsets.UTF_8));
        } catch (BadPasswordException e) {
            throw new PdfPasswordException("Password required or incorrect password.");
        } catch (IOException e) {
            throw new IOException("File not in PDF format or corrupted.", e);
        }
        try {
            PdfDocument doc = new PdfDocument();
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                Rectangle r = reader.getPageSizeWithRotation(i);
                doc.pageSizesPt.add(new float[] {r.getWidth(), r.getHeight()});
                doc.pageLinks.add(links(reader, i));
            }
            Map<String, String> info = reader.getInfo();
            PdfDocument.Meta m = doc.meta;
            m.title = info.getOrDefault("Title", "");       m.author = info.getOrDefault("Author", "");
            m.subject = info.getOrDefault("Subject", "");   m.keywords = info.getOrDefault("Keywords", "");
            m.creator = info.getOrDefault("Creator", "");   m.producer = info.getOrDefault("Producer", "");
            m.creationDate = info.getOrDefault("CreationDate", ""); m.modDate = info.getOrDefault("ModDate", "");
            return doc;
        } finally {
            reader.close();
        }
    }

    /** The page's link annotations: bounds in page points, a URI or a page of this file (pdfium's FPDFLink). */
    private static List<PdfDocument.Link> links(PdfReader reader, int page) {
        List<PdfDocument.Link> links = new ArrayList<>();
        PdfArray annots = reader.getPageN(page).getAsArray(PdfName.ANNOTS);
        for (int k = 0; annots != null && k < annots.size(); k++) {
            PdfDictionary a = annots.getAsDict(k);
            PdfArray rect = a == null ? null : a.getAsArray(PdfName.RECT);
            if (rect == null || !PdfName.LINK.equals(a.getAsName(PdfName.SUBTYPE))) continue;
            PdfDictionary action = a.getAsDict(PdfName.A);
            String uri = action != null && action.getAsString(PdfName.URI) != null ? action.getAsString(PdfName.URI).toUnicodeString() : null;
            PdfObject dest = PdfReader.getPdfObject(action != null ? action.get(PdfName.D) : a.get(PdfName.DEST));
            Integer destPage = null;
            if (dest instanceof PdfArray && ((PdfArray) dest).getPdfObject(0) instanceof PRIndirectReference) {
                int ref = ((PRIndirectReference) ((PdfArray) dest).getPdfObject(0)).getNumber();
                for (int j = 1; j <= reader.getNumberOfPages(); j++) if (reader.getPageOrigRef(j).getNumber() == ref) destPage = j - 1;
            }
            float x1 = rect.getAsNumber(0).floatValue(), y1 = rect.getAsNumber(1).floatValue();
            float x2 = rect.getAsNumber(2).floatValue(), y2 = rect.getAsNumber(3).floatValue();
            links.add(new PdfDocument.Link(new RectF(Math.min(x1, x2), Math.max(y1, y2), Math.max(x1, x2), Math.min(y1, y2)), destPage, uri));
        }
        return links;
    }

    public int getPageCount(PdfDocument doc) { return doc.pageSizesPt.size(); }
    /**
     * Returns pageIndex + 1 as the page handle, where pdfium-android returns a native page
     * pointer.
     */
    public long openPage(PdfDocument doc, int pageIndex) { doc.openedPages.add(pageIndex); return pageIndex + 1L; }
    public long[] openPage(PdfDocument doc, int fromIndex, int toIndex) {
        long[] ids = new long[toIndex - fromIndex + 1];
        for (int i = fromIndex; i <= toIndex; i++) ids[i - fromIndex] = openPage(doc, i);
        return ids;
    }
    public int getPageWidthPoint(PdfDocument doc, int i) { return (int) doc.pageSizesPt.get(i)[0]; }
    public int getPageHeightPoint(PdfDocument doc, int i) { return (int) doc.pageSizesPt.get(i)[1]; }
    public int getPageWidth(PdfDocument doc, int i) { return (int) (doc.pageSizesPt.get(i)[0] * mCurrentDpi / 72); }
    public int getPageHeight(PdfDocument doc, int i) { return (int) (doc.pageSizesPt.get(i)[1] * mCurrentDpi / 72); }
    public Size getPageSize(PdfDocument doc, int i) { return new Size(getPageWidth(doc, i), getPageHeight(doc, i)); }

    /**
     * Both Surface overloads draw nothing in this stub, whereas pdfium-android renders the page
     * into the surface, so callers see blank pages.
     */
    public void renderPage(PdfDocument doc, Surface s, int page, int x, int y, int w, int h) {}
    public void renderPage(PdfDocument doc, Surface s, int page, int x, int y, int w, int h, boolean annot) {}
    public void renderPageBitmap(PdfDocument doc, Bitmap b, int page, int x, int y, int w, int h) { renderPageBitmap(doc, b, page, x, y, w, h, false); }
    /**
     * Leaves the bitmap untouched and ignores the annot flag, unlike pdfium-android, which draws
     * the page area into the bitmap.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap b, int page, int x, int y, int w, int h, boolean annot) { /* blank */ }

    public void closeDocument(PdfDocument doc) {
        doc.openedPages.clear();
        if (doc.parcelFileDescriptor != null) {
            try { doc.parcelFileDescriptor.close(); } catch (IOException ignored) { }
            doc.parcelFileDescriptor = null;
        }
    }
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) { return doc.meta; }
    /**
     * Always empty here, unlike pdfium-android, which builds the bookmark tree from the document
     * outline.
     */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) { return new ArrayList<>(); }
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) { return new ArrayList<>(doc.pageLinks.get(pageIndex)); }
    /**
     * The rotate argument is ignored, unlike pdfium-android, which applies it. Example: a 612x792
     * pt page drawn at 1224x1584 from start 0,0 maps page point (100, 692) to (200, 200).
     */
    public Point mapPageCoordsToDevice(PdfDocument doc, int page, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        float[] pt = doc.pageSizesPt.get(page);
        return new Point(startX + (int) (pageX * sizeX / pt[0]), startY + (int) ((pt[1] - pageY) * sizeY / pt[1]));
    }
    public RectF mapRectToDevice(PdfDocument doc, int page, int startX, int startY, int sizeX, int sizeY, int rotate, RectF c) {
        Point lt = mapPageCoordsToDevice(doc, page, startX, startY, sizeX, sizeY, rotate, c.left, c.top);
        Point rb = mapPageCoordsToDevice(doc, page, startX, startY, sizeX, sizeY, rotate, c.right, c.bottom);
        return new RectF(lt.x, lt.y, rb.x, rb.y);
    }
}
