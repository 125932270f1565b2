/*
 * Drives the text-extractor tool the way a user does, through Robolectric. Each test picks a PDF
 * in the in-app picker, types page numbers into the tool and taps Extract. It then checks the .txt
 * files in `PdfAppUtils.textExtractedDir` and the snackbar message. The cases cover extraction
 * started from the Tools tab, a page being overwritten, an out-of-range page, and an encrypted PDF
 * whose password prompt must be answered before extraction.
 */
package com.evvalio.pdfeditor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.pdf.util.PdfAppUtils;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostApps;
import com.evvalio.pdfeditor.testing.HostMediaScanner;
import com.evvalio.pdfeditor.testing.Snackbars;
import com.evvalio.pdfeditor.testing.ToolScreens;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Extract text, started from the Tools tab's text-extractor tile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class)
public class ExtractTextTest {

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // `resultPdfs` is static and outlives a test, so an earlier test's pick would otherwise
        // still be listed.
        PDFSelectActivity.resultPdfs.clear();
        // `listFiles()` returns null when the folder does not exist yet, which the loop treats as
        // empty.
        File[] old = PdfAppUtils.textExtractedDir.listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        // Two test PDFs; the assertions below expect their pages to read "Page i of <name>", and
        // the locked one opens only with the password given here.
        Host.pdf("two.pdf", 2);
        Host.pdf("locked.pdf", 2, "1234");
    }

    @Test
    public void extractFromToolsTabWritesOneTextFilePerPage() throws Exception {
        Intent next = ToolScreens.fromToolsTab(R.id.llTextExtractor);
        assertEquals(TextExtractorActivity.class.getName(), next.getComponent().getClassName());
        TextExtractorActivity extractor = Robolectric.buildActivity(TextExtractorActivity.class, next).setup().get();
        // Picking fills the path field with the file name and shows the page count, checked just
        // below.
        ToolScreens.pick(extractor, R.id.txtPDFPath, "two.pdf");
        assertEquals("two.pdf", ((TextView) extractor.findViewById(R.id.txtPDFPath)).getText().toString());
        assertEquals("2 Pages in this PDF", ((TextView) extractor.findViewById(R.id.txtTotalPages)).getText().toString());

        // "1 2" asks for both pages; each requested page goes to its own file named <name without
        // .pdf>_page_<n>.txt.
        extract(extractor, "1 2");

        assertEquals(Arrays.asList("two_page_1.txt", "two_page_2.txt"), names(PdfAppUtils.textExtractedDir));
        assertEquals("Page 1 of two.pdf", read(new File(PdfAppUtils.textExtractedDir, "two_page_1.txt")));
        assertEquals("Page 2 of two.pdf", read(new File(PdfAppUtils.textExtractedDir, "two_page_2.txt")));
        // The snackbar names the folder as an absolute path right after the "Path:" label, with no
        // space between them.
        assertEquals("Extracted to Path:" + PdfAppUtils.textExtractedDir.getAbsolutePath(), Snackbars.text(extractor));
        TextView open = Snackbars.action(extractor);
        assertNotNull("the snackbar offers Open", open);
        assertEquals(extractor.getString(R.string.open), open.getText().toString());
        // Called before the tap so that, when Open is tapped, there is an app that can receive the
        // folder intent.
        HostApps.fileManager();
        // Drops activities started earlier, so the next started activity read after the tap is the
        // one Open starts.
        shadowOf(extractor).clearNextStartedActivities();
        open.performClick();
        Host.settle();
        Intent chooser = shadowOf(extractor).getNextStartedActivity();
        assertNotNull("Open offers the apps that show the folder", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent folder = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        assertEquals("resource/folder", folder.getType());
        // The folder is passed as a plain path string with a trailing separator, not as a file
        // URI.
        assertEquals(PdfAppUtils.textExtractedDir.getAbsolutePath() + File.separator, folder.getData().toString());
    }

    @Test
    public void extractingAPageAgainReplacesItsTextFile() throws Exception {
        // A file already exists at the name page 2 will be written to, holding text from an
        // earlier run.
        File stale = new File(PdfAppUtils.textExtractedDir, "two_page_2.txt");
        stale.getParentFile().mkdirs();
        Files.write(stale.toPath(), "from an earlier extraction".getBytes(StandardCharsets.UTF_8));
        TextExtractorActivity extractor = Robolectric.buildActivity(TextExtractorActivity.class).setup().get();
        ToolScreens.pick(extractor, R.id.txtPDFPath, "two.pdf");

        extract(extractor, "2");

        // The same file now holds only the new page text, so the old content was replaced rather
        // than appended to or kept next to it.
        assertEquals("Page 2 of two.pdf", read(stale));
        assertEquals("Extracted to Path:" + PdfAppUtils.textExtractedDir.getAbsolutePath(), Snackbars.text(extractor));
    }

    @Test
    public void aPageOutOfRangeIsRefused() {
        TextExtractorActivity extractor = Robolectric.buildActivity(TextExtractorActivity.class).setup().get();
        ToolScreens.pick(extractor, R.id.txtPDFPath, "two.pdf");

        // Page 3 of a 2-page PDF is out of range.
        extract(extractor, "3");

        assertEquals("Please enter valid page numbers", Snackbars.text(extractor));
        // A refused request writes nothing, not even the valid pages.
        assertEquals(Arrays.asList(), names(PdfAppUtils.textExtractedDir));
    }

    @Test
    public void anEncryptedPdfAsksItsPasswordFirst() throws Exception {
        TextExtractorActivity extractor = Robolectric.buildActivity(TextExtractorActivity.class).setup().get();
        ToolScreens.pick(extractor, R.id.txtPDFPath, "locked.pdf");
        // Picking the locked file opens the password prompt straight away; Cancel closes it
        // without a password.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlCancel).performClick();
        extract(extractor, "2");
        // After a cancel, the locked file is not kept as the selected PDF, so Extract asks for a
        // PDF first.
        assertEquals("a cancelled prompt leaves no PDF to extract from", "Please select the PDF first.", Snackbars.text(extractor));

        // The second pick of the same file opens a new prompt, taken as the latest dialog.
        ToolScreens.pick(extractor, R.id.txtPDFPath, "locked.pdf");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("a password prompt opens", prompt != null && prompt.isShowing());
        EditText password = prompt.findViewById(R.id.edtPassword);

        password.setText("0000");
        prompt.findViewById(R.id.rlOk).performClick();
        Host.settle();
        // A wrong password shows an error on the field itself and leaves the dialog open for
        // another try.
        assertEquals("Password is wrong.", String.valueOf(password.getError()));
        assertTrue("a wrong password keeps the prompt", prompt.isShowing());

        password.setText("1234");
        prompt.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertTrue(!prompt.isShowing());

        extract(extractor, "2");

        // Only the page asked for is written, and the output is named after the locked file.
        assertEquals(Arrays.asList("locked_page_2.txt"), names(PdfAppUtils.textExtractedDir));
        assertEquals("Page 2 of locked.pdf", read(new File(PdfAppUtils.textExtractedDir, "locked_page_2.txt")));
    }

    /**
     * Types the page list and taps Extract, then lets queued work run so that files, snackbar and
     * dialogs can be checked.
     */
    private static void extract(TextExtractorActivity extractor, String pages) {
        ((EditText) extractor.findViewById(R.id.edtPageNo)).setText(pages);
        extractor.findViewById(R.id.btnExtract).performClick();
        Host.settle();
    }

    private static java.util.List<String> names(File dir) {
        String[] names = dir.list();
        // `File.list()` gives null for a missing folder; that reads as no files.
        java.util.List<String> out = Arrays.asList(names == null ? new String[0] : names);
        // Sorted in natural order because `File.list()` returns names in no fixed order.
        out.sort(null);
        return out;
    }

    private static String read(File file) throws Exception {
        // Trimmed so that whitespace or line breaks around the page text do not affect the
        // comparison.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }
}
