/*
 * Robolectric tests of the Images to PDF screen, each driving the real image picker activity. The
 * helpers share one path: openScreen sets the host up and writes a 300 × 600 portrait and an 800 ×
 * 400 landscape; pick opens the picker, taps the named pictures and relays its result; convert
 * enters a prefix; outputs and placedAspect read back the folder and the pages. The tests then
 * check page order, removal, an empty selection and an empty prefix.
 */
package com.evvalio.pdfeditor.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.helpers.imagepicker.ui.picker.ImagePickerActivity;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostMediaScanner;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.pdf.util.PdfAppUtils;
import imagepicker.adapter.ImageAdapter;
import imagepicker.state.ImageState;
import imagepicker.ui.ImageGridFragment;

/**
 * Images to PDF (Tools tab): the picker lists the device's pictures from the media store and hands
 * back the chosen ones; the chosen list can be reordered and thinned; with a prefix they become one
 * A4 PDF, one picture per page, centred, in the image-to-PDF folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class)
public class ImagesToPdfTest {

    /** A4 in points. */
    static final float A4_WIDTH = 595f;
    static final float A4_HEIGHT = 842f;

    /** The output folder is fixed when the app first asks for it, so it outlives a test: empty it. */
    @Before
    public void emptyOutputFolder() {
        // Clearing imageToPdfDir before each test makes outputs() count only this test's PDFs.
        Screens.deleteTree(PdfAppUtils.imageToPdfDir);
    }

    static ImageToPDFActivity openScreen() throws Exception {
        Host.setUp();
        // Width and height in pixels: the portrait's aspect is 0.5, the landscape's 2, which is
        // how the tests tell the pages apart.
        Screens.picture("portrait.png", 300, 600);
        Screens.picture("landscape.png", 800, 400);
        return Robolectric.buildActivity(ImageToPDFActivity.class).setup().get();
    }

    /** Taps the path field, which opens the image picker, and returns the picker as Android starts it. */
    static ShadowActivity.IntentForResult openPicker(ImageToPDFActivity screen) {
        screen.findViewById(R.id.txtPDFPath).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the path field opens the picker", request);
        // The request names ImagePickerActivity itself, not a system picker.
        assertEquals(ImagePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** In the picker: opens the Pictures folder, picks the named pictures in that order and taps DONE. */
    static void pick(ImageToPDFActivity screen, String... names) {
        ShadowActivity.IntentForResult request = openPicker(screen);
        // The picker is built from the request's intent, so it gets whatever options the screen
        // passed.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        // Waits until the picker's state has loaded from the media store; the folder list is read
        // only after that.
        Screens.settleUntil(() -> picker.imageState.getValue().state instanceof ImageState.Loaded);
        RecyclerView folders = picker.findViewById(R.id.recyclerView);
        assertEquals("one folder holds both pictures", 1, folders.getAdapter().getItemCount());
        // Opens the only folder; Host.settle lets the grid fragment appear before it is looked up.
        Screens.row(folders, 0).performClick();
        Host.settle();
        ImageGridFragment grid = (ImageGridFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ImageAdapter images = grid.imageAdapter;
        assertEquals("the folder lists both pictures", 2, images.getItemCount());
        for (String name : names) {
            // Finds the name's index in the adapter's list; the last match wins, and -1 stays if
            // none matches.
            int position = -1;
            for (int i = 0; i < images.images.size(); i++) {
                if (images.images.get(i).name.equals(name)) {
                    position = i;
                }
            }
            assertTrue("the picker lists " + name, position >= 0);
            // Pictures are tapped in the order given; the tests rely on the chosen list keeping
            // that order.
            Screens.row(grid.binding.recyclerView, position).performClick();
            Host.settle();
        }
        picker.findViewById(R.id.btnDone).performClick();
        assertTrue("DONE closes the picker", picker.isFinishing());
        // Hands the picker's own result code and intent to the screen, as Android would once the
        // picker finishes.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
    }

    /** Convert, the prefix typed into the panel, OK. */
    static void convert(ImageToPDFActivity screen, String prefix) {
        screen.findViewById(R.id.btnConvert).performClick();
        // Convert opens the prefix panel rather than writing at once.
        assertEquals("Convert asks for a prefix", View.VISIBLE, screen.findViewById(R.id.llDialogPrefix).getVisibility());
        ((EditText) screen.findViewById(R.id.edtPrefix)).setText(prefix);
        screen.findViewById(R.id.rlOkPrefix).performClick();
        // Either the panel stays (no prefix) or the PDF is written and the screen closes.
        Screens.settleUntil(() -> screen.isFinishing() || screen.findViewById(R.id.llDialogPrefix).getVisibility() == View.VISIBLE);
    }

    static File[] outputs() {
        // listFiles gives null when the folder is missing; that counts as no outputs.
        File[] files = PdfAppUtils.imageToPdfDir.listFiles();
        return files == null ? new File[0] : files;
    }

    /** Width/height of the picture on the page, and that it is centred and fills the page one way. */
    static float placedAspect(File pdf, int page) throws Exception {
        // The drawn width, height, x and y of the picture on the page, in points.
        float[] at = Screens.imagePlacement(pdf, page);
        float width = at[0];
        float height = at[1];
        // Centred means equal margins: the landscape scaled to the full 595 width is 297.5 high,
        // so y = (842 - 297.5) / 2 = 272.25; the portrait scaled to 842 high is 421 wide, so x =
        // 87.
        assertEquals("centred across", (A4_WIDTH - width) / 2, at[2], 0.5f);
        assertEquals("centred down", (A4_HEIGHT - height) / 2, at[3], 0.5f);
        // One side must match the page, so the picture is scaled until it fits rather than left at
        // its pixel size.
        assertTrue("scaled to fit the page", Math.abs(width - A4_WIDTH) < 0.5f || Math.abs(height - A4_HEIGHT) < 0.5f);
        return width / height;
    }

    @Test
    public void picturesPickedAndReorderedBecomeOneA4PagePerPicture() throws Exception {
        // Set up here rather than through openScreen because this test reaches the screen from the
        // Tools tab.
        Host.setUp();
        Screens.picture("portrait.png", 300, 600);
        Screens.picture("landscape.png", 800, 400);
        // The screen is built from the intent the Tools tab's tile starts, so it is launched as
        // the tile launches it.
        Intent open = Screens.fromToolsTab(R.id.llImageToPDF);
        assertEquals(ImageToPDFActivity.class.getName(), open.getComponent().getClassName());
        ImageToPDFActivity screen = Robolectric.buildActivity(ImageToPDFActivity.class, open).setup().get();

        // Landscape picked first, portrait second, so the drag below changes the order.
        pick(screen, "landscape.png", "portrait.png");
        RecyclerView chosen = screen.findViewById(R.id.rvSelectedImages);
        assertEquals(2, chosen.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtSelectedItems).getVisibility());
        // The portrait, picked second, is dragged to the front.
        Screens.drag(chosen, 1, 0);
        convert(screen, "scan");

        assertEquals("Converted to PDF.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        File[] pdfs = outputs();
        assertEquals(1, pdfs.length);
        File pdf = pdfs[0];
        // The name is the prefix, an underscore and digits.
        assertTrue(pdf.getName(), pdf.getName().matches("scan_\\d+\\.pdf"));
        assertTrue("the media store knows the PDF", Screens.inMediaStore(pdf));
        assertEquals(2, TestPdfs.pageCount(pdf, null));
        for (int page = 1; page <= 2; page++) {
            float[] size = Screens.pageSize(pdf, page);
            assertEquals(A4_WIDTH, size[0], 0.5f);
            assertEquals(A4_HEIGHT, size[1], 0.5f);
        }
        // After the drag the portrait (aspect 0.5) leads, so page order follows the list as
        // reordered, not as picked.
        assertEquals("page 1 holds the portrait (1:2)", 0.5f, placedAspect(pdf, 1), 0.01f);
        assertEquals("page 2 holds the landscape (2:1)", 2f, placedAspect(pdf, 2), 0.01f);
        // The screen's working copy under filesDir/image_to_pdf is gone once the PDF is done.
        assertFalse("the working copy is gone", new File(screen.getFilesDir(), "image_to_pdf").exists());
    }

    @Test
    public void aRemovedPictureIsLeftOutOfThePdf() throws Exception {
        ImageToPDFActivity screen = openScreen();
        pick(screen, "portrait.png", "landscape.png");
        RecyclerView chosen = screen.findViewById(R.id.rvSelectedImages);
        Host.settle();
        // Row 0 is the portrait, picked first; removing it leaves the landscape.
        Screens.row(chosen, 0).findViewById(R.id.imgRemove).performClick();
        Host.settle();
        assertEquals(1, chosen.getAdapter().getItemCount());
        convert(screen, "one");

        File[] pdfs = outputs();
        assertEquals(1, pdfs.length);
        assertEquals(1, TestPdfs.pageCount(pdfs[0], null));
        assertEquals("the landscape is what is left", 2f, placedAspect(pdfs[0], 1), 0.01f);
    }

    @Test
    public void aPictureRemovedAfterADragStaysOutWhenPicturesArePickedAgain() throws Exception {
        ImageToPDFActivity screen = openScreen();
        pick(screen, "portrait.png", "landscape.png");
        RecyclerView chosen = screen.findViewById(R.id.rvSelectedImages);
        // The landscape is dragged to the front and removed there.
        Screens.drag(chosen, 1, 0);
        // After the drag row 0 is the landscape, so this removes it rather than the portrait.
        Screens.row(chosen, 0).findViewById(R.id.imgRemove).performClick();
        Host.settle();
        // Picking the portrait again still leaves one row: the removed landscape does not return
        // and the portrait is not listed twice.
        pick(screen, "portrait.png");
        assertEquals(1, chosen.getAdapter().getItemCount());
        convert(screen, "again");

        File[] pdfs = outputs();
        assertEquals(1, TestPdfs.pageCount(pdfs[0], null));
        assertEquals("the portrait is what is left", 0.5f, placedAspect(pdfs[0], 1), 0.01f);
    }

    @Test
    public void anEmptySelectionOffersNoConversion() throws Exception {
        ImageToPDFActivity screen = openScreen();
        // The picker offers DONE only once a picture is chosen; Back cancels it.
        ShadowActivity.IntentForResult request = openPicker(screen);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        Screens.settleUntil(() -> picker.imageState.getValue().state instanceof ImageState.Loaded);
        // DONE stays GONE while nothing is chosen.
        assertEquals(View.GONE, picker.findViewById(R.id.btnDone).getVisibility());
        picker.findViewById(R.id.imgBack).performClick();
        assertTrue(picker.isFinishing());
        // Back finishes with RESULT_CANCELED, which the screen gets below, leaving its list empty.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
        RecyclerView chosen = screen.findViewById(R.id.rvSelectedImages);
        assertEquals(0, chosen.getAdapter().getItemCount());
        // With no pictures there is no Convert button to press.
        assertEquals(View.GONE, screen.findViewById(R.id.btnConvert).getVisibility());

        // Removing the only picture takes Convert away again.
        pick(screen, "portrait.png");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnConvert).getVisibility());
        // Removing the only row returns the screen to its empty state.
        Screens.row(chosen, 0).findViewById(R.id.imgRemove).performClick();
        Host.settle();
        assertEquals(0, chosen.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.btnConvert).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.txtSelectedItems).getVisibility());
        assertEquals(0, outputs().length);
    }

    @Test
    public void anEmptyPrefixKeepsThePanelOpenAndWritesNothing() throws Exception {
        ImageToPDFActivity screen = openScreen();
        pick(screen, "portrait.png");
        // A prefix of spaces only is treated as empty.
        convert(screen, "   ");

        EditText prefix = screen.findViewById(R.id.edtPrefix);
        assertEquals("Please Enter the Prefix.", String.valueOf(prefix.getError()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llDialogPrefix).getVisibility());
        assertFalse(screen.isFinishing());
        // Nothing is written and the screen stays open for another try.
        assertEquals(0, outputs().length);
    }
}
