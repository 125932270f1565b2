package com.evvalio.pdfeditor.testing;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** PDFs the tests write and read back with OpenPDF. */
public final class TestPdfs {
    private TestPdfs() {
    }

    /** Writes a PDF whose page i (from 1) says "Page i of <name>". */
    public static File write(File file, int pages) throws Exception {
        return write(file, pages, null);
    }

    /** Same, locked with AES-128 under the password when one is given. */
    public static File write(File file, int pages, String password) throws Exception {
        // Creates the parent folders first so the output stream can be opened in a folder that
        // does not exist yet.
        file.getParentFile().mkdirs();
        Document document = new Document(PageSize.A4);
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            if (password != null) {
                byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
                // The same bytes serve as both user and owner password, so the one password the
                // tests know opens the file; printing is the only permission granted.
                writer.setEncryption(bytes, bytes, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            }
            // Encryption has to be set on the writer before the document is opened, because
            // OpenPDF fixes the encryption when it starts writing.
            document.open();
            for (int i = 1; i <= pages; i++) {
                // `open()` already starts page 1, so a new page is begun only from the second
                // paragraph on; for 3 pages that gives exactly 3 pages, not 4.
                if (i > 1) {
                    document.newPage();
                }
                document.add(new Paragraph("Page " + i + " of " + file.getName()));
            }
            // Closes the document inside the try block, so the writer finishes the PDF before
            // try-with-resources closes the stream under it.
            document.close();
        }
        return file;
    }

    public static int pageCount(File file, String password) throws Exception {
        // A null password opens the file as plain; otherwise the password is encoded in UTF-8,
        // matching how `write` encoded it.
        PdfReader reader = new PdfReader(file.getAbsolutePath(), password == null ? null : password.getBytes(StandardCharsets.UTF_8));
        try {
            return reader.getNumberOfPages();
        } finally {
            reader.close();
        }
    }

    public static String pageText(File file, String password, int page) throws Exception {
        PdfReader reader = new PdfReader(file.getAbsolutePath(), password == null ? null : password.getBytes(StandardCharsets.UTF_8));
        try {
            // Page numbers count from 1, as in `write`'s loop.
            return new PdfTextExtractor(reader).getTextFromPage(page);
        } finally {
            reader.close();
        }
    }

    /** Whether opening the file without a password fails. */
    public static boolean isLocked(File file) {
        try {
            // Any exception counts as locked, so a missing or unreadable file also reads as
            // locked.
            new PdfReader(file.getAbsolutePath()).close();
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
