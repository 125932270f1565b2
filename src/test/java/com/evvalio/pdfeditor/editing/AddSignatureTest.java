/*
 * Tests signing a PDF with native graphics on a phone-sized screen. A file reaches
 * AddSignatureActivity through SignatureHomeActivity and the picker, through the reader's tools
 * dialog, or through a direct intent carrying "pdfPath". The signature is drawn on the pad, placed
 * by OK, moved and turned with gestures, and saved from the More sheet. Each More entry opens a
 * fresh sheet, and open settles the looper before any dialog is used. Results are read back from
 * the same file: page count, content length, text, and the stamped image's matrix, with the
 * password for the locked case.
 */
package com.evvalio.pdfeditor.editing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.widget.EditText;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Entries;
import com.evvalio.pdfeditor.testing.Gestures;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.PdfStamps;
import com.evvalio.pdfeditor.testing.PickPdf;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.SignatureHomeActivity;
import com.shashi.mysticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Add a signature: SignatureHomeActivity picks a PDF through the app's picker and opens
 * AddSignatureActivity; More → Add signature opens the signature pad (gcacace SignaturePad), drawn
 * on with MotionEvents; OK crops it onto the sticker view (the StickerView stand-in), where the
 * user moves and turns it; More → Save stamps it on the page over the original file. Run on a
 * phone-sized screen, so the sticker layer (sized to the page) shows the whole page.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner.class)
public class AddSignatureTest {
    /**
     * Recreated before each test as one page. Save overwrites it in place, so tests compare its
     * bytes or read it back afterwards.
     */
    private File pdf;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // currentFilePath is static on the activity, so without this reset a path from an earlier
        // test would remain set.
        AddSignatureActivity.currentFilePath = "";
        pdf = Host.pdf("contract.pdf", 1);
    }

    /** More → one entry of the Add signature / Save sheet; returns that entry. */
    private static View moreSheetEntry(AddSignatureActivity sign, int id) {
        // Each call opens a new sheet, so getLatestDialog returns that sheet and not an earlier
        // one. A caller that does not click leaves the sheet showing.
        sign.findViewById(R.id.imgMore).performClick();
        Host.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.findViewById(id);
    }

    /** More → Add signature; returns the signature pad dialog. */
    private static Dialog openPad(AddSignatureActivity sign) {
        moreSheetEntry(sign, R.id.llAddSignature).performClick();
        Host.settle();
        Dialog pad = ShadowDialog.getLatestDialog();
        // Finding signaturePad in the dialog shows it is the pad and not a More sheet still on
        // top.
        assertTrue("the signature pad opens", pad.isShowing());
        assertNotNull(pad.findViewById(R.id.signaturePad));
        return pad;
    }

    private static void sign(Dialog pad) {
        // One stroke through five x, y points in the pad's coordinates: (30,120), (70,40),
        // (110,150), (160,50), (220,110).
        Gestures.stroke(pad.findViewById(R.id.signaturePad), 30, 120, 70, 40, 110, 150, 160, 50, 220, 110);
    }

    /** The reader's tools dialog → Add signature, for the file open in the reader. */
    private static AddSignatureActivity fromReader(File file) {
        Intent intent = Entries.fromReaderTools(file, R.id.llAddSignature);
        assertEquals(AddSignatureActivity.class.getName(), intent.getComponent().getClassName());
        // The reader passes the file under "pdfPath", the same key openDirectly puts.
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("pdfPath"));
        return open(intent);
    }

    /** AddSignatureActivity started for the file, as the reader and the home screen start it. */
    private static AddSignatureActivity openDirectly(File file) {
        // Carries the same extra the picker route produces, without going through any earlier
        // screen.
        return open(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), AddSignatureActivity.class)
                .putExtra("pdfPath", file.getAbsolutePath()));
    }

    private static AddSignatureActivity open(Intent intent) {
        // Settling after setup lets the work queued at start finish before a test opens the More
        // sheet.
        AddSignatureActivity sign = Robolectric.buildActivity(AddSignatureActivity.class, intent).setup().get();
        Host.settle();
        return sign;
    }

    @Test
    public void aSignatureDrawnAndPlacedIsStampedWhereItWasPlaced() throws Exception {
        // Baseline length of page 1's content. After Save it must be larger, which shows the stamp
        // was added to the page.
        int contentBefore = PdfStamps.contentLength(pdf, null, 1);
        Intent entry = Entries.fromToolsTab(R.id.llAddSignature);
        assertEquals(SignatureHomeActivity.class.getName(), entry.getComponent().getClassName());
        SignatureHomeActivity home = Robolectric.buildActivity(SignatureHomeActivity.class, entry).setup().get();
        home.findViewById(R.id.txtPDFPath).performClick();
        // The picker completes for the named file, and SignatureHomeActivity then starts the
        // signing screen with a plain start.
        PickPdf.choose(home, pdf.getName());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddSignatureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), next.getStringExtra("pdfPath"));
        AddSignatureActivity sign = Robolectric.buildActivity(AddSignatureActivity.class, next).setup().get();
        Host.settle();

        Dialog pad = openPad(sign);
        sign(pad);
        pad.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertFalse("OK closes the pad", pad.isShowing());
        StickerView stickers = sign.getBinding().stickerView;
        assertEquals("the signature is placed on the page", 1, stickers.getStickerCount());

        // Dragged towards the lower right, then turned 15° clockwise with two fingers.
        RectF placed = stickers.getCurrentSticker().getMappedBound();
        // Drags the sticker from its centre by +50, +40 px. placed is read again after each
        // gesture because getMappedBound follows the sticker's current transform.
        Gestures.stroke(stickers, placed.centerX(), placed.centerY(), placed.centerX() + 50, placed.centerY() + 40);
        placed = stickers.getCurrentSticker().getMappedBound();
        // The expected angle below is -15°, because the view's y axis points down and the page's
        // points up.
        Gestures.turn(stickers, placed.centerX(), placed.centerY(), 20, 15);
        placed = stickers.getCurrentSticker().getMappedBound();
        // Taken now so the sticker's view position can be scaled to page points after saving.
        float viewWidth = stickers.getWidth();
        float viewHeight = stickers.getHeight();

        View save = moreSheetEntry(sign, R.id.llSave);
        assertTrue("Save is offered once a signature is placed", save.isEnabled());
        save.performClick();
        Host.settle();

        // The snackbar shows the input file's own path, so the file is saved in place.
        assertEquals("the saved file's path is shown", pdf.getAbsolutePath(), PickPdf.snackbarText(sign));
        assertEquals("the placed signature is cleared after saving", 0, stickers.getStickerCount());
        assertEquals(1, TestPdfs.pageCount(pdf, null));
        assertTrue("the page's content grew by the stamp", PdfStamps.contentLength(pdf, null, 1) > contentBefore);
        assertTrue("the page's text is kept", TestPdfs.pageText(pdf, null, 1).contains("Page 1 of contract.pdf"));
        List<PdfStamps.Placed> images = PdfStamps.images(pdf, null, 1);
        assertEquals("one image is stamped on page 1", 1, images.size());
        float[] m = images.get(0).matrix;
        // m is the image's placement matrix [a, b, c, d, e, f], and atan2(b, a) is its rotation,
        // expected within 1° of -15.
        assertEquals("turned 15° clockwise on the page too", -15, Math.toDegrees(Math.atan2(m[1], m[0])), 1);
        float[] page = PdfStamps.pageSize(pdf, null, 1);
        // The turned image's corners are (e,f) plus 0, (a,b), (c,d) and (a+c, b+d). The least x of
        // the four is its left edge and the least y its lower edge.
        float left = Math.min(m[4], Math.min(m[4] + m[0], Math.min(m[4] + m[2], m[4] + m[0] + m[2])));
        float bottom = Math.min(m[5], Math.min(m[5] + m[1], Math.min(m[5] + m[3], m[5] + m[1] + m[3])));
        // Scales view pixels to points. For example, left 100 on a 1000 px view over a 600-point
        // page gives 60 points, within 2.
        assertEquals("its left edge is where it was placed", placed.left / viewWidth * page[0], left, 2);
        // Page y runs up from the bottom. Bottom 800 on a 1000 px view over an 840-point page
        // gives (1 − 0.8) × 840 = 168 points.
        assertEquals("its lower edge is where it was placed", (1 - placed.bottom / viewHeight) * page[1], bottom, 2);
    }

    @Test
    public void aClearedPadPlacesNothingAndSaveIsNotOffered() throws Exception {
        byte[] before = Files.readAllBytes(pdf.toPath());
        AddSignatureActivity sign = fromReader(pdf);
        Dialog pad = openPad(sign);
        sign(pad);
        // Clear empties the pad after drawing, so OK then meets an empty pad.
        pad.findViewById(R.id.rlClear).performClick();
        pad.findViewById(R.id.rlOk).performClick();
        Host.settle();

        assertTrue("with nothing drawn, OK keeps the pad open", pad.isShowing());
        assertEquals(0, sign.getBinding().stickerView.getStickerCount());
        // Closed by hand because OK left it open.
        pad.dismiss();
        assertFalse("Save is not offered with nothing placed", moreSheetEntry(sign, R.id.llSave).isEnabled());
        // The whole file is compared byte for byte, so any write at all would fail.
        assertArrayEquals(before, Files.readAllBytes(pdf.toPath()));
    }

    /**
     * Save takes the signature's place from the sticker listener, which records it when the user
     * touches the signature; one left untouched after OK has no place, and Save reports failure.
     */
    @Test
    public void aSignatureNeverTouchedAfterOkIsNotSaved() throws Exception {
        byte[] before = Files.readAllBytes(pdf.toPath());
        AddSignatureActivity sign = openDirectly(pdf);
        Dialog pad = openPad(sign);
        sign(pad);
        // No gesture touches the sticker after OK, so its place is never recorded.
        pad.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertEquals(1, sign.getBinding().stickerView.getStickerCount());

        moreSheetEntry(sign, R.id.llSave).performClick();
        Host.settle();

        // The failure comes as a toast, and the file stays byte for byte as before.
        assertEquals("Failed to save.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void aLockedPdfIsSignedAndStaysLockedWithItsPassword() throws Exception {
        // The third argument locks the file with "1234", and the baseline is read with that
        // password.
        File locked = Host.pdf("locked.pdf", 1, "1234");
        int contentBefore = PdfStamps.contentLength(locked, "1234", 1);
        AddSignatureActivity sign = openDirectly(locked);

        // Opening the locked file asks for the password at once, so the latest dialog is that
        // prompt.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("the password is asked for", ask.isShowing());
        ((EditText) ask.findViewById(R.id.edtPassword)).setText("0000");
        // A wrong password ("0000") leaves the prompt open, and only the right one below closes
        // it.
        ask.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertTrue("a wrong password keeps the dialog open", ask.isShowing());
        ((EditText) ask.findViewById(R.id.edtPassword)).setText("1234");
        ask.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertFalse(ask.isShowing());

        Dialog pad = openPad(sign);
        sign(pad);
        pad.findViewById(R.id.rlOk).performClick();
        Host.settle();
        StickerView stickers = sign.getBinding().stickerView;
        RectF placed = stickers.getCurrentSticker().getMappedBound();
        // Drags the sticker by −30, +30 px so its place gets recorded. Without this touch Save
        // fails, as the previous test shows.
        Gestures.stroke(stickers, placed.centerX(), placed.centerY(), placed.centerX() - 30, placed.centerY() + 30);
        moreSheetEntry(sign, R.id.llSave).performClick();
        Host.settle();

        // The stamped file still needs "1234", and its single page read with that password shows
        // one image.
        assertTrue("the signed file is still locked", TestPdfs.isLocked(locked));
        assertEquals(1, TestPdfs.pageCount(locked, "1234"));
        assertTrue("the page's content grew by the stamp", PdfStamps.contentLength(locked, "1234", 1) > contentBefore);
        assertEquals(1, PdfStamps.images(locked, "1234", 1).size());
    }
}
