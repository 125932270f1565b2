// Stand-in for com.shockwave.pdfium (pdfium-android), whose native library cannot load on a
// desktop JVM: OpenPDF gives page count, sizes, metadata, link annotations and the password check;
// pages render blank.
package com.shockwave.pdfium;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import java.util.*;
public class PdfDocument {
    public static class Meta {
        String title = "", author = "", subject = "", keywords = "", creator = "", producer = "", creationDate = "", modDate = "";
        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getSubject() { return subject; }
        public String getKeywords() { return keywords; }
        public String getCreator() { return creator; }
        public String getProducer() { return producer; }
        public String getCreationDate() { return creationDate; }
        public String getModDate() { return modDate; }
    }
    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        String title; long pageIdx;
        public List<Bookmark> getChildren() { return children; }
        public boolean hasChildren() { return !children.isEmpty(); }
        public String getTitle() { return title; }
        public long getPageIdx() { return pageIdx; }
    }
    public static class Link {
        private final RectF bounds; private final Integer destPageIdx; private final String uri;
        public Link(RectF bounds, Integer destPageIdx, String uri) { this.bounds = bounds; this.destPageIdx = destPageIdx; this.uri = uri; }
        public Integer getDestPageIdx() { return destPageIdx; }
        public String getUri() { return uri; }
        public RectF getBounds() { return bounds; }
    }
    ParcelFileDescriptor parcelFileDescriptor;
    /**
     * Page sizes and per-page links are kept here in Java lists filled in ahead of time, whereas
     * pdfium-android holds native document and page pointers and asks the native library on each
     * query.
     */
    final List<float[]> pageSizesPt = new ArrayList<>();   // width, height in points (rotation applied)
    final List<List<Link>> pageLinks = new ArrayList<>();   // per page, bounds in points
    final Set<Integer> openedPages = new HashSet<>();
    final Meta meta = new Meta();
    PdfDocument() {}
    public boolean hasPage(int index) { return openedPages.contains(index); }
}
