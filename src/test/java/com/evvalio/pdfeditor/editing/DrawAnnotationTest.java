/*
 * Tests drawing on a PDF with native graphics. The drawing screen is reached from
 * AnnotationHomeActivity and the picker, from the reader's tools dialog, or by a direct intent
 * carrying "pdfPath". Strokes go on brushView; pencil tabs and the colour sheet choose pen, colour
 * and width; the More sheet runs Undo, Redo and Save. Save is checked by reading back the one
 * stamped image: its matrix against the page size, and its pixels sampled at brush-view points
 * through pixelAt. Preferences under "PDFTOOLS_PREFS" and the static currentPdfPath carry over
 * between tests, so setUp clears both.
 */
package com.evvalio.pdfeditor.editing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SharedPrefsManager;
import com.evvalio.pdfeditor.testing.Entries;
import com.evvalio.pdfeditor.testing.Gestures;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.PdfStamps;
import com.evvalio.pdfeditor.testing.PickPdf;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AnnotationHomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import app.ui.annotation.ColorPickerSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Draw on a PDF: AnnotationHomeActivity picks a PDF through the app's picker and opens
 * DrawAnnotationActivity; strokes made with MotionEvents on the brush view (the DrawView stand-in)
 * in the pen, colour and width chosen on the pencil tabs and the colour sheet; More → Undo / Redo /
 * Save; Save stamps the drawing, scaled to the page, over the original file.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DrawAnnotationTest {
    /**
     * One page, recreated before each test. Save writes into this file.
     */
    private File pdf;
    /**
     * Set only by openDrawScreen. The first test resumes it after saving to see the path Home
     * shows, and other tests leave it null.
     */
    private ActivityController<AnnotationHomeActivity> home;

    @Before
    public void setUp() throws Exception {
        Context app = Host.setUp();
        // commit writes at once, so the test starts with no stored colours or per-pencil widths
        // ("progress1" to "progress4").
        app.getSharedPreferences("PDFTOOLS_PREFS", 0).edit().clear().commit();
        DrawAnnotationActivity.currentPdfPath = "";
        pdf = Host.pdf("notes.pdf", 1);
    }

    /** Home → "Select PDF" → the picker → the drawing screen, with the page shown. */
    private DrawAnnotationActivity openDrawScreen() {
        Intent entry = Entries.fromToolsTab(R.id.llDrawAnnotation);
        assertEquals(AnnotationHomeActivity.class.getName(), entry.getComponent().getClassName());
        // A controller is kept rather than the activity so Home can be paused, stopped and later
        // restarted.
        home = Robolectric.buildActivity(AnnotationHomeActivity.class, entry).setup();
        home.get().findViewById(R.id.txtPDFPath).performClick();
        PickPdf.choose(home.get(), pdf.getName());
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(DrawAnnotationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), next.getStringExtra("pdfPath"));
        // Pauses and stops Home as the framework would once the drawing screen covers it. The
        // later restart().resume() depends on this stop.
        home.pause().stop();
        return open(next);
    }

    /** The reader's tools dialog → Draw, for the file open in the reader. */
    private DrawAnnotationActivity fromReader() {
        Intent next = Entries.fromReaderTools(pdf, R.id.llDrawAnnotation);
        assertEquals(DrawAnnotationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), next.getStringExtra("pdfPath"));
        return open(next);
    }

    /** DrawAnnotationActivity started for the file, as the reader and the home screen start it. */
    private static DrawAnnotationActivity openDirectly(File file) {
        return open(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), DrawAnnotationActivity.class)
                .putExtra("pdfPath", file.getAbsolutePath()));
    }

    private static DrawAnnotationActivity open(Intent intent) {
        DrawAnnotationActivity draw = Robolectric.buildActivity(DrawAnnotationActivity.class, intent).setup().get();
        Host.settle();
        // A brush view of zero width would leave strokes nowhere to land and would make pixelAt
        // divide by zero, so every route checks the layer was laid out.
        assertTrue("the brush layer has the page's size", draw.getBinding().brushView.getWidth() > 0);
        return draw;
    }

    /** More → one entry of the Undo / Redo / Save sheet; returns that entry. */
    private static View moreSheetEntry(DrawAnnotationActivity draw, int id) {
        // Each call opens a new sheet, so getLatestDialog returns this one.
        draw.findViewById(R.id.imgMore).performClick();
        Host.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.findViewById(id);
    }

    /**
     * Opens the More sheet and taps the entry in one step, for Undo, Redo and Save when the entry
     * itself need not be checked.
     */
    private static void tapMore(DrawAnnotationActivity draw, int id) {
        moreSheetEntry(draw, id).performClick();
        Host.settle();
    }

    /** The one image Save stamped, and a reader of its pixels at brush-view coordinates. */
    private PdfStamps.Placed stampedDrawing() throws Exception {
        // Exactly one image is expected, so the whole drawing must be stamped as a single image.
        List<PdfStamps.Placed> images = PdfStamps.images(pdf, null, 1);
        assertEquals("one image is stamped on page 1", 1, images.size());
        return images.get(0);
    }

    /**
     * Maps a brush-view point to image pixels by the ratio of sizes, truncating to int. For
     * example, x 160 on a 320 px view over a 640 px image reads column 320. The result is ARGB, so
     * >>> 24 gives alpha.
     */
    private static int pixelAt(PdfStamps.Placed image, View brush, float x, float y) {
        return image.argb((int) (x * image.width / brush.getWidth()), (int) (y * image.height / brush.getHeight()));
    }

    @Test
    public void strokesInTheChosenPenColourAndWidthAreStampedOnThePage() throws Exception {
        int contentBefore = PdfStamps.contentLength(pdf, null, 1);
        DrawAnnotationActivity draw = openDrawScreen();

        // Pencil 1 (solid) opens the colour sheet: green swatch, width slider dragged to 40, Done.
        draw.findViewById(R.id.chkPencil1).performClick();
        Host.settle();
        ColorPickerSheet sheet = (ColorPickerSheet) draw.getSupportFragmentManager().findFragmentByTag("ColorPickerSheet");
        assertNotNull("the colour sheet opens", sheet);
        RecyclerView swatches = sheet.getBinding().rvColorsList;
        swatches.findViewHolderForAdapterPosition(2).itemView.performClick(); // #008000
        SeekBar width = sheet.getBinding().seekbarWidth;
        // track is the bar's length between its paddings. The drag ends at 40% of it, and the
        // preference check below expects 40 within 2.
        float track = width.getWidth() - width.getPaddingLeft() - width.getPaddingRight();
        // Starting 2 px inside the left padding grabs the thumb near the start of the track.
        Gestures.stroke(width, width.getPaddingLeft() + 2, width.getHeight() / 2f,
                width.getPaddingLeft() + track * 0.4f, width.getHeight() / 2f);
        Host.settle();
        Gestures.tap(sheet.getBinding().imgDoneStrokes);
        Host.settle();
        assertFalse("Done closes the colour sheet", sheet.isAdded());

        View brush = draw.getBinding().brushView;
        // A horizontal stroke along y 100 from x 40 to 280.
        Gestures.stroke(brush, 40, 100, 280, 100);
        View save = moreSheetEntry(draw, R.id.llSave);
        assertTrue("Save is offered once something is drawn", save.isEnabled());
        save.performClick();
        Host.settle();

        assertEquals("Doodle added!", PickPdf.snackbarText(draw));
        assertTrue("the screen closes after saving", draw.isFinishing());
        assertEquals(1, TestPdfs.pageCount(pdf, null));
        assertTrue("the page's content grew by the stamp", PdfStamps.contentLength(pdf, null, 1) > contentBefore);
        PdfStamps.Placed image = stampedDrawing();
        float[] page = PdfStamps.pageSize(pdf, null, 1);
        // Expected [page width, 0, 0, page height, 0, 0]: scaled to the page, no rotation, origin
        // at the lower left, within 2 points.
        assertArrayEquals("the drawing covers the page from its lower-left corner",
                new float[] {page[0], 0, 0, page[1], 0, 0}, image.matrix, 2f);
        // (160, 100) is on the stroke's centre line and must be opaque green.
        assertEquals("the stroke is green", 0xff008000, pixelAt(image, brush, 160, 100));
        // A point 12 px below the centre line is still green only if the stroke is wider than 24
        // px there.
        assertEquals("the stroke has the chosen width", 0xff008000, pixelAt(image, brush, 160, 112));
        // Alpha 0 away from the stroke: the rest of the image is transparent, so the page shows
        // through.
        assertEquals("nothing is drawn away from the stroke", 0, pixelAt(image, brush, 160, 300) >>> 24);

        // The chosen colour leads the recent colours and the width is kept for pencil 1.
        SharedPrefsManager prefs = SharedPrefsManager.newInstance(draw);
        assertEquals("#008000", prefs.getColors().get(0).getColorCode());
        assertEquals(40, prefs.getInt("progress1", 0), 2);

        // Back on the home screen, the saved file's path is shown.
        home.restart().resume();
        Host.settle();
        assertEquals(pdf.getAbsolutePath(), PickPdf.snackbarText(home.get()));
    }

    /** Taps a pencil tab, which picks its pen and opens the colour sheet, and closes the sheet. */
    private static void pickPen(DrawAnnotationActivity draw, int tab) {
        // The sheet is found by its tag after settling, and Done is tapped without changing colour
        // or width.
        draw.findViewById(tab).performClick();
        Host.settle();
        ColorPickerSheet sheet = (ColorPickerSheet) draw.getSupportFragmentManager().findFragmentByTag("ColorPickerSheet");
        Gestures.tap(sheet.getBinding().imgDoneStrokes);
        Host.settle();
    }

    @Test
    public void eraserDashedAndChiselPensDrawTheirOwnStrokes() throws Exception {
        // Fixed widths for pencils 1 to 4 (40, 20, 60, 30), so each pen draws at a known width
        // without using the slider.
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("PDFTOOLS_PREFS", 0).edit().putInt("progress1", 40)
                .putInt("progress2", 20).putInt("progress3", 60).putInt("progress4", 30).commit();
        DrawAnnotationActivity draw = openDirectly(pdf);
        View brush = draw.getBinding().brushView;
        // Drawn before any tab is tapped, with the pen the test calls solid.
        Gestures.stroke(brush, 40, 100, 280, 100);
        // Pencil 3 acts as the eraser. Its vertical line at x 160 crosses the solid stroke, so
        // (160,100) must be cleared while (80,100) keeps ink.
        pickPen(draw, R.id.chkPencil3);
        Gestures.stroke(brush, 160, 40, 160, 160);
        pickPen(draw, R.id.chkPencil2);
        Gestures.stroke(brush, 40, 200, 280, 200);
        pickPen(draw, R.id.chkPencil4);
        Gestures.stroke(brush, 40, 300, 280, 300);
        tapMore(draw, R.id.llSave);

        PdfStamps.Placed image = stampedDrawing();
        assertEquals("the solid stroke stays beside the erased part", 255, pixelAt(image, brush, 80, 100) >>> 24);
        assertEquals("the eraser cleared the solid stroke", 0, pixelAt(image, brush, 160, 100) >>> 24);
        int dashed = 0;
        int gaps = 0;
        // 51 samples, every 4 px from 60 to 260 along y 200. More than 10 inked and more than 5
        // clear shows both dashes and gaps.
        for (int x = 60; x <= 260; x += 4) {
            if ((pixelAt(image, brush, x, 200) >>> 24) == 0) {
                gaps++;
            } else {
                dashed++;
            }
        }
        assertTrue("the dashed stroke has dashes and gaps: " + dashed + "/" + gaps, dashed > 10 && gaps > 5);
        // The chisel stroke's alpha must be near 80 of 255, within 8.
        assertEquals("the chisel stroke is translucent", 80, pixelAt(image, brush, 160, 300) >>> 24, 8);
    }

    @Test
    public void undoAndRedoDecideWhichStrokesAreStamped() throws Exception {
        DrawAnnotationActivity draw = fromReader();
        View brush = draw.getBinding().brushView;
        Gestures.stroke(brush, 40, 60, 280, 60);
        Gestures.stroke(brush, 40, 250, 280, 250);

        // Two undos remove both strokes, newest first. One redo brings back only the first, at y
        // 60, and the one at y 250 stays undone.
        tapMore(draw, R.id.llUndo);
        tapMore(draw, R.id.llUndo);
        tapMore(draw, R.id.llRedo);
        tapMore(draw, R.id.llSave);

        assertEquals(1, TestPdfs.pageCount(pdf, null));
        PdfStamps.Placed image = stampedDrawing();
        assertTrue("the first stroke, undone and redone, is stamped", (pixelAt(image, brush, 160, 60) >>> 24) > 0);
        assertEquals("the second stroke, undone, is not", 0, pixelAt(image, brush, 160, 250) >>> 24);
    }

    @Test
    public void backWithUnsavedStrokesOffersToDiscardOrSaveThem() throws Exception {
        byte[] before = Files.readAllBytes(pdf.toPath());
        DrawAnnotationActivity draw = openDirectly(pdf);
        Gestures.stroke(draw.getBinding().brushView, 40, 60, 280, 60);
        // Called directly. With unsaved strokes, Back shows the llDialogSD panel instead of
        // finishing.
        draw.onBackPressed();
        assertEquals("Back shows the save/discard panel", View.VISIBLE, draw.getBinding().llDialogSD.getVisibility());
        assertFalse(draw.isFinishing());
        draw.findViewById(R.id.rlDiscardSD).performClick();
        Host.settle();
        assertTrue("Discard closes the screen", draw.isFinishing());
        assertArrayEquals("Discard leaves the PDF as it was", before, Files.readAllBytes(pdf.toPath()));

        // A second screen on the still unchanged file exercises the Save branch.
        draw = openDirectly(pdf);
        Gestures.stroke(draw.getBinding().brushView, 40, 60, 280, 60);
        draw.onBackPressed();
        draw.findViewById(R.id.rlSaveSD).performClick();
        Host.settle();
        assertTrue("Save closes the screen once the drawing is stamped", draw.isFinishing());
        assertEquals(1, TestPdfs.pageCount(pdf, null));
        assertTrue("the stroke is stamped", (pixelAt(stampedDrawing(), draw.getBinding().brushView, 160, 60) >>> 24) > 0);
    }

    @Test
    public void saveWithNothingDrawnLeavesTheFileAsItWas() throws Exception {
        byte[] before = Files.readAllBytes(pdf.toPath());
        DrawAnnotationActivity draw = openDirectly(pdf);

        View save = moreSheetEntry(draw, R.id.llSave);
        assertFalse("Save is not offered before anything is drawn", save.isEnabled());
        // Save is disabled here, so the sheet is dismissed by hand before drawing.
        ShadowDialog.getLatestDialog().dismiss();

        // A stroke drawn and undone: Save is offered, but there is nothing to stamp.
        Gestures.stroke(draw.getBinding().brushView, 40, 60, 280, 60);
        // Undoing the only stroke leaves nothing to stamp, yet Save stays enabled.
        tapMore(draw, R.id.llUndo);
        save = moreSheetEntry(draw, R.id.llSave);
        assertTrue(save.isEnabled());
        save.performClick();
        Host.settle();

        assertTrue("the screen closes", draw.isFinishing());
        // The bytes are unchanged, so Save closed the screen without writing the file.
        assertArrayEquals("the PDF is not rewritten", before, Files.readAllBytes(pdf.toPath()));
    }
}
