/*
 * Drives the PDF reader through its non-list entry routes under Robolectric, and checks what it
 * displays and what it writes to the recents store. Each test starts from Host.setUp and a
 * three-page PDF from Host.pdf, so page labels read "1 of 3". A route either launches the reader
 * directly with a built Intent, or goes through Home. In the Home route, the browse helper taps
 * the add button and captures the picker request, and the test then feeds a result back with
 * receiveResult and reads the next started activity. Recents are checked both as a stored row and
 * as titles in Home's list.
 */
package com.evvalio.pdfeditor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.testing.FakeMediaStore;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.Readers;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * Other ways into the reader: "Open with" from another app, Home's browse action
 * through the system picker, and an intent that carries no file.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderEntryTest {
    /**
     * The three-page PDF each test opens, written anew by setUp before every test.
     */
    private File pdf;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        pdf = Host.pdf("three.pdf", 3);
    }

    @Test
    public void openWithFromAFileManagerShowsTheFileAndRecordsItInRecents() {
        // A file manager's FileProvider Uri with a root-path entry, as "Open with" hands it over.
        Uri uri = Uri.parse("content://org.example.files.provider/root" + pdf.getAbsolutePath());
        // Setting the component makes this an explicit intent, so the reader starts without
        // relying on its intent filters, and it only has the content Uri to work from.
        PDFReaderActivity reader = Readers.launch(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .setClassName("com.evvalio.pdfeditor", PDFReaderActivity.class.getName()));
        assertEquals("1 of 3", Readers.page(reader));
        // The row is looked up from the File written in setUp, not from the content Uri the reader
        // was given.
        Recents row = Readers.row(pdf);
        assertNotNull("the file is recorded", row);
        assertTrue(row.isRecent());
        assertEquals("three.pdf", row.getFileName());
        // Home is built only after the reader has run, so its Recents list loads with the row just
        // stored. Settling lets queued work finish before the list is read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        // The list shows the name without its extension, so "three.pdf" appears as "three".
        assertEquals("Home's Recents list shows it", Arrays.asList("three"), Readers.titles(home.findViewById(R.id.rvRecents)));
    }

    @Test
    public void anIntentWithoutAFileShowsNothingAndRecordsNothing() {
        // First case: ACTION_VIEW with no data at all. The reader stays open instead of finishing,
        // keeps its default title and loads no pages.
        PDFReaderActivity viewNothing = Readers.launch(new Intent(Intent.ACTION_VIEW)
                .setClassName("com.evvalio.pdfeditor", PDFReaderActivity.class.getName()));
        assertFalse(viewNothing.isFinishing());
        assertEquals("PDF Viewer", ((TextView) viewNothing.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(0, viewNothing.getBinding().pdfView.getPageCount());
        // This checks every stored PDF, not only this file, so any row written at all would fail
        // it.
        assertTrue("nothing is recorded", Readers.recents().getAllPDFs().isEmpty());

        // Second case: neither action nor data. The reader reports this through a Snackbar.
        PDFReaderActivity noAction = Readers.launch(new Intent()
                .setClassName("com.evvalio.pdfeditor", PDFReaderActivity.class.getName()));
        assertEquals(0, noAction.getBinding().pdfView.getPageCount());
        // Searched from the window's decor view with the Material library's id, so the Snackbar
        // text is found wherever in the window it is attached.
        TextView message = noAction.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull("an intent without action or file is reported", message);
        assertEquals("Error opening file", message.getText().toString());
    }

    @Test
    public void browseOpensThePickedPdfInTheReader() {
        // Home is set up and settled before the browse tap, so the menu view to click exists.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        ShadowActivity.IntentForResult request = browse(home);
        // Registers the file in FakeMediaStore, whose files-table Uri is what the picker result
        // carries below. Home has to map that Uri to the absolute path checked in pdfPath.
        Uri picked = FakeMediaStore.add(pdf);
        // Delivers RESULT_OK for the captured request, with the picked Uri as the result's data.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Host.settle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the picked PDF opens", open);
        assertEquals(PDFReaderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), open.getStringExtra("pdfPath"));
        // Launching the Intent Home built shows the reader on its first page, and that open is
        // what records the row checked next.
        assertEquals("1 of 3", Readers.page(Readers.launch(open)));
        assertTrue("and is recorded in recents", Readers.row(pdf).isRecent());
        // No new Home is built here: the Home that started the reader must already list the file.
        assertEquals("Home's Recents list shows it", Arrays.asList("three"), Readers.titles(home.findViewById(R.id.rvRecents)));
    }

    @Test
    public void browseReportsAPickedFileTheDeviceDoesNotList() throws Exception {
        // Written to external storage but never added to FakeMediaStore, so no media-store query
        // can return it.
        File unlisted = TestPdfs.write(new File(Environment.getExternalStorageDirectory(), "Other/unlisted.pdf"), 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        ShadowActivity.IntentForResult request = browse(home);
        // A plain file Uri rather than one of the store's content Uris.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(unlisted)));
        Host.settle();
        // The earlier getNextStartedActivity in browse already took the picker intent, so null
        // here means Home started nothing after the result.
        assertNull("nothing opens", shadowOf(home).getNextStartedActivity());
        assertEquals("Error Opening PDF...", ShadowToast.getTextOfLatestToast());
        assertNull(Readers.row(unlisted));
    }

    /** Taps "Open PDF" in Home's menu and returns the system picker request. */
    private static ShadowActivity.IntentForResult browse(HomeActivity home) {
        // llAddMorePdf is the view behind the "Open PDF" menu entry.
        home.findViewById(R.id.llAddMorePdf).performClick();
        Host.settle();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the system picker opens", request);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("application/pdf", request.intent.getType());
        // startActivityForResult also lands in the started-activities queue, so this both checks
        // it and removes it. Later calls to getNextStartedActivity then return only what Home
        // starts after the result.
        assertEquals(request.intent, shadowOf(home).getNextStartedActivity());
        return request;
    }
}
