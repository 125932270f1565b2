/*
 * Writes an A4 test PDF with one line of text per page; page 1 also carries two link annotations
 * that split it at SPLIT_Y, the top half jumping to the last page and the bottom half opening the
 * given URL.
 */
package com.evvalio.pdfeditor.testing;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfAction;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

/** A PDF whose first page carries links, as an index page would. */
public final class LinkedPdfs {
    /** Page 1's top half (A4 points, y up) links to the last page, its bottom half to URL. */
    public static final float SPLIT_Y = PageSize.A4.getHeight() / 2;

    private LinkedPdfs() {
    }

    public static File write(File file, int pages, String url) throws Exception {
        // The parent folder must exist before the FileOutputStream can create the file.
        file.getParentFile().mkdirs();
        Document document = new Document(PageSize.A4);
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            document.open();
            float width = PageSize.A4.getWidth();
            float height = PageSize.A4.getHeight();
            for (int i = 1; i <= pages; i++) {
                // document.open() already starts page 1, so a new page is begun only for pages 2
                // and on.
                if (i > 1) {
                    document.newPage();
                }
                document.add(new Paragraph("Page " + i + " of " + file.getName()));
                if (i == 1) {
                    // The rectangle is lower-left then upper-right corner, in points with y up.
                    // For A4 (595 × 842) SPLIT_Y is 421, so this link covers y 421 to 842. With
                    // pages == 1 it jumps to page 1 itself.
                    writer.addAnnotation(new PdfAnnotation(writer, 0, SPLIT_Y, width, height,
                            PdfAction.gotoLocalPage(pages, new PdfDestination(PdfDestination.FIT), writer)));
                    writer.addAnnotation(new PdfAnnotation(writer, 0, 0, width, SPLIT_Y, new PdfAction(url)));
                }
            }
            // Closing the document finishes the PDF. This must happen before try-with-resources
            // closes the stream.
            document.close();
        }
        return file;
    }
}
