/*
 * Drives the PDF-to-images screen end to end under Robolectric. Each test reaches
 * PDFToImageActivity by one route: the Tools tab tile, a FileProvider ACTION_VIEW intent, the
 * reader's tools dialog, or a direct launch. The helpers must run in order: choosePdf finishes
 * once the page count shows, convert then waits for the progress dialog to close, and only after
 * that does shownImages read the adapter's paths. The converted-images folder and the picker's
 * static result list outlive a test, so the @Before step resets both before every test.
 */
package com.evvalio.pdfeditor.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostMediaScanner;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.pdf.util.PdfAppUtils;

/**
 * PDF to images (Tools tab, or the reader's tools dialog): a PDF and the pages typed ("1,3 5";
 * an empty field means every page) become one JPEG per page, shown as a grid; Save copies them to
 * the converted-images folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class)
public class PdfToImagesTest {

    /** An A4 page rendered at twice its size in points. */
    static final int JPEG_WIDTH = 1190;
    /**
     * 1190 / 2 = 595 and 1684 / 2 = 842, so each JPEG is twice the page's point size on each axis.
     * Changing the render scale or the test page size breaks every size assertion in the save
     * test.
     */
    static final int JPEG_HEIGHT = 1684;

    /** The output folder is fixed when the app first asks for it, so it outlives a test: empty it. */
    @Before
    public void emptyOutputFolder() {
        // deleteTree removes the folder itself as well. The save test later needs listFiles to
        // return an array rather than null, so saving has to create the folder again.
        Screens.deleteTree(PdfAppUtils.convertedImagesDir);
        // resultPdfs is static on the picker, so without this clear it would still hold entries
        // from an earlier test when the picker runs again.
        PDFSelectActivity.resultPdfs.clear();
    }

    /** Taps the path field, picks the only PDF in the in-app picker and returns to the screen. */
    static void choosePdf(PDFToImageActivity screen) {
        screen.findViewById(R.id.txtPDFPath).performClick();
        // This returns null when the click started nothing, and the next assertion then reports
        // that with its message rather than a NullPointerException further on.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the path field opens the PDF picker", request);
        assertEquals(PDFSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the very intent the screen sent, so it runs with the same
        // extras a real launch would carry.
        PDFSelectActivity select = Robolectric.buildActivity(PDFSelectActivity.class, request.intent).setup().get();
        RecyclerView pdfs = select.findViewById(R.id.rvAllPdf);
        // The list's adapter and rows can appear only after later passes of the looper.
        // settleUntil pumps it until at least one row exists; otherwise row(…, 0) would find no
        // view holder and fail.
        Screens.settleUntil(() -> pdfs.getAdapter() != null && pdfs.getAdapter().getItemCount() > 0);
        // Screens.row measures the list at 1080 px wide and lays it out first, so row 0 has a view
        // holder before it is clicked.
        Screens.row(select.findViewById(R.id.rvAllPdf), 0).performClick();
        assertTrue("a tap chooses the PDF", select.isFinishing());
        // Delivers the picker's result code and intent to the screen for the same request intent,
        // as the framework would once the picker finishes.
        shadowOf(screen).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The page count appears only once the chosen PDF has been read, so a non-empty
        // txtTotalPages is what marks choosePdf as done.
        Screens.settleUntil(() -> pageCountShown(screen));
    }

    /**
     * For tests that need only a screen with the three-page doc.pdf already chosen. The screen is
     * launched directly, not through the Tools tab.
     */
    static PDFToImageActivity screenWithPdf() throws Exception {
        Host.setUp();
        Host.pdf("doc.pdf", 3);
        PDFToImageActivity screen = Robolectric.buildActivity(PDFToImageActivity.class).setup().get();
        choosePdf(screen);
        return screen;
    }

    /**
     * An empty pages string is typed as it is, and the screen reads an empty field as every page.
     */
    static void convert(PDFToImageActivity screen, String pages) {
        ((EditText) screen.findViewById(R.id.edtPageNo)).setText(pages);
        screen.findViewById(R.id.btnConvert).performClick();
        // A conversion shows its progress dialog until the last page is written.
        Screens.settleUntil(() -> screen.progressDialog == null || !screen.progressDialog.isShowing());
    }

    /**
     * True once txtTotalPages holds any text, for example "3 Pages in this PDF". It is the wait
     * condition after choosing or opening a PDF.
     */
    static boolean pageCountShown(PDFToImageActivity screen) {
        return ((TextView) screen.findViewById(R.id.txtTotalPages)).getText().length() > 0;
    }

    /** The file names of the grid of converted pages. */
    static List<String> shownImages(PDFToImageActivity screen) {
        List<String> names = new ArrayList<>();
        // Names come from the activity's adapter items. The count check below compares them with
        // the RecyclerView's adapter, so the grid and its backing list cannot disagree unnoticed.
        for (String path : screen.pageAdapter.items) {
            names.add(new File(path).getName());
        }
        RecyclerView grid = screen.findViewById(R.id.rvConvertedImages);
        assertEquals(names.size(), grid.getAdapter().getItemCount());
        return names;
    }

    @Test
    public void chosenPagesBecomeJpegsInTheConvertedImagesFolder() throws Exception {
        Host.setUp();
        Host.pdf("doc.pdf", 3);
        // fromToolsTab only returns the intent Home started. The test builds the activity from
        // that intent itself.
        Intent open = Screens.fromToolsTab(R.id.llPdfToImage);
        assertEquals(PDFToImageActivity.class.getName(), open.getComponent().getClassName());
        PDFToImageActivity screen = Robolectric.buildActivity(PDFToImageActivity.class, open).setup().get();
        choosePdf(screen);
        assertEquals("doc.pdf", ((TextView) screen.findViewById(R.id.txtPDFPath)).getText().toString());
        assertEquals("3 Pages in this PDF", ((TextView) screen.findViewById(R.id.txtTotalPages)).getText().toString());

        // With a space as separator and both pages inside the three-page document, two JPEGs are
        // expected, doc_page_1 and doc_page_3, in the order typed.
        convert(screen, "1 3");
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("Images Extracted."));
        assertEquals(Arrays.asList("doc_page_1.jpg", "doc_page_3.jpg"), shownImages(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSave).getVisibility());

        screen.findViewById(R.id.btnSave).performClick();
        Screens.settleUntil(screen::isFinishing);
        assertEquals("Images saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        File[] saved = PdfAppUtils.convertedImagesDir.listFiles();
        assertNotNull(saved);
        // listFiles has no fixed order, so the array is sorted before indexing. At the character
        // after "doc_page_", '1' sorts before '3'.
        Arrays.sort(saved);
        assertEquals(2, saved.length);
        // A saved copy has extra digits after the page number, so the pattern takes any run of
        // digits before .jpg.
        assertTrue(saved[0].getName(), saved[0].getName().matches("doc_page_1\\d+\\.jpg"));
        assertTrue(saved[1].getName(), saved[1].getName().matches("doc_page_3\\d+\\.jpg"));
        for (File jpeg : saved) {
            // ImageIO.read returns null when no reader recognises the file, so a non-null result
            // shows the file decodes as an image.
            BufferedImage image = ImageIO.read(jpeg);
            assertNotNull(jpeg + " is a JPEG", image);
            assertEquals(JPEG_WIDTH, image.getWidth());
            assertEquals(JPEG_HEIGHT, image.getHeight());
            // inMediaStore queries the row by its _data path and needs exactly one match, so a
            // second registration would fail too.
            assertTrue("the media store knows " + jpeg.getName(), Screens.inMediaStore(jpeg));
        }
    }

    @Test
    public void aPdfOpenedWithTheAppsOwnUriConverts() throws Exception {
        Host.setUp();
        File pdf = Host.pdf("doc.pdf", 3);
        Context app = ApplicationProvider.getApplicationContext();
        // The app's own FileProvider Uri carries the root-path prefix ("/root/storage/...").
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", pdf);
        // The Uri comes in as ACTION_VIEW data with no picker step. The screen must turn it back
        // into the file, and the page count appearing shows that it did.
        PDFToImageActivity screen = Robolectric.buildActivity(PDFToImageActivity.class,
                new Intent(Intent.ACTION_VIEW, uri).setClassName(app, PDFToImageActivity.class.getName())).setup().get();
        Screens.settleUntil(() -> pageCountShown(screen));
        convert(screen, "2");
        assertEquals(Arrays.asList("doc_page_2.jpg"), shownImages(screen));
    }

    @Test
    public void fromTheReaderAnEmptyPageFieldConvertsEveryPage() throws Exception {
        Host.setUp();
        Host.pdf("doc.pdf", 3);
        // Home's All PDFs tab lists the device's PDFs; a tap opens one in the reader.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        // flAllPDF switches Home to its All PDFs tab.
        home.findViewById(R.id.flAllPDF).performClick();
        Screens.settleUntil(() -> {
            // The list view or its adapter may still be null until the tab is built, so both are
            // checked before the count.
            RecyclerView all = home.findViewById(R.id.rvAllPdf);
            return all != null && all.getAdapter() != null && all.getAdapter().getItemCount() > 0;
        });
        Screens.row(home.findViewById(R.id.rvAllPdf), 0).performClick();
        Host.settle();
        // The reader is built from the intent Home started, so it opens doc.pdf just as the tap
        // would.
        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), read.getComponent().getClassName());
        PDFReaderActivity reader = Robolectric.buildActivity(PDFReaderActivity.class, read).setup().get();
        Host.settle();
        // Screens.tap sends a real down and up pair of MotionEvents rather than performClick, so
        // the reader's touch handling runs as well.
        Screens.tap(reader.findViewById(R.id.imgTools));
        Dialog tools = ShadowDialog.getLatestDialog();
        assertNotNull("the tools dialog opens", tools);
        tools.findViewById(R.id.llPdfToImage).performClick();
        // The reader starts the converter with a plain start, not for a result. The screen then
        // loads the PDF from that intent with no picker.
        Intent open = shadowOf(reader).getNextStartedActivity();
        assertEquals(PDFToImageActivity.class.getName(), open.getComponent().getClassName());
        PDFToImageActivity screen = Robolectric.buildActivity(PDFToImageActivity.class, open).setup().get();
        Screens.settleUntil(() -> pageCountShown(screen));
        assertEquals("3 Pages in this PDF", ((TextView) screen.findViewById(R.id.txtTotalPages)).getText().toString());

        // An empty field converts pages 1, 2 and 3.
        convert(screen, "");
        assertEquals(Arrays.asList("doc_page_1.jpg", "doc_page_2.jpg", "doc_page_3.jpg"), shownImages(screen));
    }

    @Test
    public void pagesOutsideTheDocumentAreDropped() throws Exception {
        PDFToImageActivity screen = screenWithPdf();
        // For a three-page PDF, 0 is below 1 and 4 and 9 are above 3, so nothing is left to
        // convert. Spaces and commas are both accepted as separators.
        convert(screen, "0 4,9");
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("Please enter valid page numbers"));
        assertEquals(0, shownImages(screen).size());
        assertEquals(View.GONE, screen.findViewById(R.id.btnSave).getVisibility());

        // 9 is dropped and 2 is kept, so out-of-range numbers are filtered out rather than failing
        // the whole list.
        convert(screen, "2,9");
        assertEquals(Arrays.asList("doc_page_2.jpg"), shownImages(screen));
    }

    @Test
    public void convertBeforeChoosingAPdfAsksForOne() throws Exception {
        Host.setUp();
        PDFToImageActivity screen = Robolectric.buildActivity(PDFToImageActivity.class).setup().get();
        // No PDF is chosen, so progressDialog stays null and convert's wait ends at once.
        convert(screen, "1");
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("Please select the PDF first."));
        assertEquals(0, shownImages(screen).size());
        // The prompt appears among the screen's views, and the null shows that no toast was raised
        // as well.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
