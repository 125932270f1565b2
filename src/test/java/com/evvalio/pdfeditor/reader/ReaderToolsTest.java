/*
 * Checks every entry of the reader's tools dialog in one pass. The reader is opened from Home's
 * list, and for each tile the dialog is opened, the tile tapped, and the started intent checked
 * for the target class and for the file's pdfPath. Each started screen is then built from that
 * intent and inspected, either for a text it shows or, for the drawing screen, for the page count
 * of its PDF view. The texts helper gathers the text of visible TextViews, so a screen's wording
 * can be matched without knowing its view ids.
 */
package com.evvalio.pdfeditor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.Readers;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The reader's tools dialog: each tile opens its tool with the file being read. */
@RunWith(RobolectricTestRunner.class)
public class ReaderToolsTest {
    @Test
    public void eachToolOfTheReaderOpensWithTheFileBeingRead() throws Exception {
        Host.setUp();
        File pdf = Host.pdf("three.pdf", 3);
        // The reader is reached through a tapped list row, the way a user opens it.
        PDFReaderActivity reader = Readers.launch(Readers.tapRow(Readers.homeOnAllPdf(), "three.pdf"));
        // tile, the screen it starts, and what that screen shows of the file
        Object[][] tools = {
            {R.id.llSplitPdf, PDFSplitActivity.class, "3 Pages in this PDF"},
            {R.id.llMergePdf, PDFMergeActivity.class, pdf.getAbsolutePath()},
            {R.id.llPdfToImage, PDFToImageActivity.class, "3 Pages in this PDF"},
            {R.id.llAddSignature, AddSignatureActivity.class, "1 of 3"},
            {R.id.llDrawAnnotation, DrawAnnotationActivity.class, null},
            {R.id.llTextExtractor, TextExtractorActivity.class, "3 Pages in this PDF"},
            {R.id.llEncryption, EncDecPDFActivity.class, "three.pdf"},
        };
        // The dialog is opened again on every pass, since tapping a tile closes it.
        for (Object[] tool : tools) {
            Readers.tap(reader.findViewById(R.id.imgTools));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById((Integer) tool[0]).performClick();
            Host.settle();
            assertFalse("the tile closes the dialog", dialog.isShowing());
            // Taking the next started activity also removes it, so each pass sees only the screen
            // its own tile started.
            Intent next = shadowOf(reader).getNextStartedActivity();
            assertEquals(((Class<?>) tool[1]).getName(), next.getComponent().getClassName());
            assertEquals(pdf.getAbsolutePath(), next.getStringExtra("pdfPath"));
            // The table holds classes as Object, so the cast is unchecked; every class in it is an
            // Activity.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) tool[1], next).setup().get();
            Host.settle();
            // A null expectation marks the drawing screen, which is checked by its page count
            // instead of a text.
            if (tool[2] != null) {
                assertTrue(((Class<?>) tool[1]).getSimpleName() + " shows " + tool[2],
                        texts(screen.getWindow().getDecorView()).contains((String) tool[2]));
            } else {
                PDFView pages = screen.findViewById(R.id.pdfView);
                assertEquals("the draw screen shows the file's pages", 3, pages.getPageCount());
            }
        }
    }

    /**
     * Walks the view tree depth-first. A view that is not VISIBLE is skipped along with all its
     * children, so text in hidden parts never matches. Each TextView adds its whole text, so an
     * expected string must equal one view's text exactly, such as "1 of 3", not a piece of it.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
