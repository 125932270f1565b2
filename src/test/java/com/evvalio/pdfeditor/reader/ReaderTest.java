/*
 * Exercises the reader once a file is open: opening from Home's list, paging through thumbnails,
 * the night-mode and swipe toggles, the go-to-page dialog, links inside the document, and the
 * password prompt. Each test starts from Host.setUp and a three-page file, and reaches the reader
 * either through a tapped list row or through Readers.open. Host.settle follows each interaction
 * so queued work runs before the assertions. State crosses activities in two ways: the recents row
 * (open count and last page), and the preferences the toggles write, which later opens are checked
 * against.
 */
package com.evvalio.pdfeditor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.LinkedPdfs;
import com.evvalio.pdfeditor.testing.Readers;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * Reading a PDF: open it from a list, page through it, its controls (night mode,
 * swipe direction, go to page, links) and the password prompt of a locked file.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Three pages long, so labels run from "1 of 3" to "3 of 3" and the zero-based page index runs
     * from 0 to 2.
     */
    private File pdf;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        pdf = Host.pdf("three.pdf", 3);
    }

    @Test
    public void aRowOpensTheReaderWhichRecordsTheOpenAndResumesAtTheLastPageShown() {
        HomeActivity home = Readers.homeOnAllPdf();
        // tapRow hands back the intent Home started rather than launching it, so its extras can be
        // checked before the reader exists.
        Intent open = Readers.tapRow(home, "three.pdf");
        assertEquals(PDFReaderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), open.getStringExtra("pdfPath"));
        PDFReaderActivity reader = Readers.launch(open);
        assertEquals("1 of 3", Readers.page(reader));
        assertEquals("three.pdf", ((TextView) reader.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView thumbs = reader.findViewById(R.id.rvSplitDocument);
        assertEquals("one thumbnail a page", 3, thumbs.getAdapter().getItemCount());
        Recents row = Readers.row(pdf);
        assertTrue("the open is recorded in recents", row.isRecent());
        // This is the first open, so the count is 1; the second tapRow below must raise it to 2.
        assertEquals(1, row.getOpenCounts());

        // Child 2 is the third thumbnail, so the reader moves to zero-based page 2, shown as "3 of
        // 3". That index is what the row stores as its default page.
        thumbs.getChildAt(2).performClick();
        Host.settle();
        assertEquals("3 of 3", Readers.page(reader));
        assertEquals("the page shown is saved", 2, Readers.row(pdf).getDefaultPageNo());
        Readers.tap(reader.findViewById(R.id.imgBack));
        assertTrue("Back closes the reader", reader.isFinishing());

        // Home passes the stored index back as defaultPage. The -1 fallback tells an absent extra
        // apart from a real page 0.
        Intent again = Readers.tapRow(home, "three.pdf");
        assertEquals(2, again.getIntExtra("defaultPage", -1));
        assertEquals("reopened at the page left", "3 of 3", Readers.page(Readers.launch(again)));
        assertEquals(2, Readers.row(pdf).getOpenCounts());
    }

    @Test
    public void nightModeAndSwipeDirectionAreSavedAndTheDocumentReloadsWithThem() {
        // A fresh reader starts with night mode off and vertical swiping, the defaults before any
        // preference is saved.
        PDFReaderActivity reader = Readers.open(pdf);
        PDFView view = reader.getBinding().pdfView;
        assertFalse(nightMode(view));
        assertTrue(view.isSwipeVertical());

        // Toggling reloads the document, so the page label is checked again to show the pages came
        // back.
        Readers.tap(reader.findViewById(R.id.imgNightMode));
        assertTrue("night mode is saved", Readers.prefs().getBoolean("nightMode", false));
        assertTrue("pages are drawn inverted", nightMode(view));
        assertEquals("the document is back after the reload", "1 of 3", Readers.page(reader));

        // The second toggle reloads again, and night mode set by the first toggle must survive it.
        Readers.tap(reader.findViewById(R.id.imgSwipeType));
        assertTrue("horizontal swiping is saved", Readers.prefs().getBoolean("swipeType", false));
        assertFalse("pages now swipe sideways", view.isSwipeVertical());
        assertTrue(nightMode(view));
        assertEquals(3, view.getPageCount());

        // A new reader for the same file has to take both settings from the saved preferences, not
        // from the first reader's view.
        PDFView next = Readers.open(pdf).getBinding().pdfView;
        assertTrue("the next document opens in night mode", nightMode(next));
        assertFalse("and swipes sideways", next.isSwipeVertical());
    }

    @Test
    public void goToPageJumpsToTheTypedPageAndRefusesAPageOutsideTheDocument() {
        PDFReaderActivity reader = Readers.open(pdf);
        reader.findViewById(R.id.txtPageNo).performClick();
        // OK pressed before anything is typed must leave the page unchanged rather than fail on an
        // empty number.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertEquals("OK with no page typed stays on the page", "1 of 3", Readers.page(reader));
        reader.findViewById(R.id.txtPageNo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The OK label shows the accepted range, from 1 to the page count.
        assertEquals("1 - 3", ((TextView) dialog.findViewById(R.id.txtOk)).getText().toString());
        EditText input = dialog.findViewById(R.id.edtPages);
        // Appending to the Editable runs its input filters on each entry. 4 is past the last page
        // and 0 is before the first, so both are dropped and the field stays empty.
        input.getText().append("4");
        assertEquals("4 is refused", "", input.getText().toString());
        input.getText().append("0");
        assertEquals("0 is refused", "", input.getText().toString());
        input.getText().append("3");
        assertEquals("3", input.getText().toString());
        dialog.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertFalse(dialog.isShowing());
        assertEquals("3 of 3", Readers.page(reader));
        // The view's index is zero-based, so page 3 of 3 is index 2.
        assertEquals(2, reader.getBinding().pdfView.getCurrentPage());
    }

    @Test
    public void aLinkJumpsToItsPageOrAsksBeforeOpeningItsWebPage() throws Exception {
        String url = "https://example.com/help";
        // The generated three-page file carries the link areas that the two touches below hit,
        // with the url as its web target.
        File linked = LinkedPdfs.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "index.pdf"), 3, url);
        // Registers an https handler, so a VIEW intent for the url resolves on the test device.
        browserInstalled();
        PDFReaderActivity reader = Readers.open(linked);
        PDFView view = reader.getBinding().pdfView;
        // Page 1 fills the width; its bottom half (the web link) starts below half its height.
        float pageHeight = view.getWidth() * 842f / 595f;
        // Three quarters of the page height is in its lower half, on the web link. For a view 595
        // wide the page is 842 tall, so the touch lands at y 631.5.
        Readers.touch(view, view.getWidth() / 2f, pageHeight * 0.75f);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Do you want to open the page at\n" + url + "?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The page stays the same while the question is showing.
        assertEquals("1 of 3", Readers.page(reader));
        ((androidx.appcompat.app.AlertDialog) ask).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Only after the positive button does the reader start a VIEW intent with the url as its
        // data.
        Intent browse = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse(url), browse.getData());

        // A quarter of the page height is in the upper half, where the page link sits.
        Readers.touch(view, view.getWidth() / 2f, pageHeight * 0.25f);
        assertEquals("the page link jumps to the last page", "3 of 3", Readers.page(reader));
    }

    @Test
    public void aLockedPdfAsksForItsPasswordAgainAfterAWrongOneAndShowsItsPagesWithTheRightOne() throws Exception {
        // The third argument is the password the file is locked with.
        File locked = Host.pdf("locked.pdf", 3, "1234");
        PDFReaderActivity reader = Readers.open(locked);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull("a password dialog", ask);
        assertTrue(ask.isShowing());
        // No pages load until a password is accepted.
        assertEquals(0, reader.getBinding().pdfView.getPageCount());

        ((EditText) ask.findViewById(R.id.edtPassword)).setText("0000");
        ask.findViewById(R.id.rlOk).performClick();
        Host.settle();
        Dialog again = ShadowDialog.getLatestDialog();
        // A wrong password brings up a new dialog object rather than reusing the first.
        assertNotSame("a wrong password asks again", ask, again);
        assertTrue(again.isShowing());
        assertEquals(0, reader.getBinding().pdfView.getPageCount());

        ((EditText) again.findViewById(R.id.edtPassword)).setText("1234");
        again.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertFalse(again.isShowing());
        assertEquals("1 of 3", Readers.page(reader));
        assertEquals(3, reader.getBinding().pdfView.getPageCount());
    }

    /**
     * Reads the view's private nightMode field by reflection; ReflectionHelpers returns it typed
     * to this method's boolean.
     */
    private static boolean nightMode(PDFView view) {
        return ReflectionHelpers.getField(view, "nightMode");
    }

    /** A browser on the device, for the web link. */
    private static void browserInstalled() {
        // Both package-manager calls are needed: the first makes the activity known, and the
        // second lets https VIEW intents in the default category resolve to it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }
}
