/*
 * Checks that each tile on the Tools tab opens its tool, with a wait dialog first when online and
 * no wait offline. openToolsTab builds Home and taps the Tools tab. tapTile clicks a tile and
 * checks the order of events: the Please wait dialog is showing and nothing is started yet, then
 * after Host.settle the dialog is gone and the tool's intent is queued. Each tool is then built
 * from that intent to check that it stays open.
 */
package com.evvalio.pdfeditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostNetwork;
import com.evvalio.pdfeditor.testing.Screens;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AnnotationHomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.SignatureHomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Tools tab: every tile opens its tool through the interstitial gate (a wait dialog online, at once offline). */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
    private HomeActivity home;

    @Before
    public void startHome() {
        // The static search flag is reset so each Home is built with the same starting value.
        HomeActivity.isSearchActive = false;
        Host.setUp();
    }

    private void openToolsTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        assertTrue(home.findViewById(R.id.flTools).performClick());
        Host.settle();
    }

    private Intent tapTile(int tile) {
        assertTrue(home.findViewById(tile).performClick());
        // Read before settle: at this point the wait dialog must be showing and no activity may
        // have been started yet.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue("online, the tile first waits for the ad", waiting != null && waiting.isShowing());
        assertTrue(Screens.texts(waiting.getWindow().getDecorView()).contains("Please wait..."));
        assertNull("the tool waits for the ad", shadowOf(home).getNextStartedActivity());
        // After settle, the dialog has closed with no ad shown and the tool's intent is queued;
        // tapTile returns it, or null if nothing started.
        Host.settle();
        assertFalse("the wait ends when no ad comes", waiting.isShowing());
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void everyTileOpensItsToolAfterTheAdGate() {
        HostNetwork.wifi();
        openToolsTab();
        // tiles and tools pair by index: llPdfToImage must open PDFToImageActivity, llEncryption
        // must open EncDecPDFActivity, and so on through all eight.
        int[] tiles = {R.id.llPdfToImage, R.id.llImageToPDF, R.id.llSplitPdf, R.id.llMergePdf,
                R.id.llAddSignature, R.id.llTextExtractor, R.id.llEncryption, R.id.llDrawAnnotation};
        Class<?>[] tools = {PDFToImageActivity.class, ImageToPDFActivity.class, PDFSplitActivity.class,
                PDFMergeActivity.class, SignatureHomeActivity.class, TextExtractorActivity.class,
                EncDecPDFActivity.class, AnnotationHomeActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Intent next = tapTile(tiles[i]);
            assertNotNull(tools[i].getSimpleName() + " opens", next);
            assertEquals(tools[i].getName(), next.getComponent().getClassName());
            // The unchecked cast is needed because buildActivity takes a Class of an Activity type
            // while the array holds Class<?>.
            @SuppressWarnings("unchecked")
            Activity tool = Robolectric.buildActivity((Class<Activity>) tools[i], next).setup().get();
            Host.settle();
            // The tool must not finish itself during setup when given the intent Home built for
            // it.
            assertFalse(tools[i].getSimpleName() + " stays open", tool.isFinishing());
        }
    }

    @Test
    public void offlineATileOpensItsToolAtOnce() {
        HostNetwork.none();
        openToolsTab();
        // The latest dialog is kept from before the tap; if the offline tap had created a wait
        // dialog, the latest one would differ from it.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(home.findViewById(R.id.llMergePdf).performClick());
        // Offline the intent is queued by the click itself, with no settle in between.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("no wait offline", next);
        assertEquals(PDFMergeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("no wait dialog offline", before, ShadowDialog.getLatestDialog());
    }
}
