/*
 * Checks the in-app PDF picker, the merge tool and the split tool by driving their screens with
 * Robolectric. `setUp` empties the merge and split output folders and provides three PDFs: two
 * pages, three pages, and two pages locked with a password. The picker test checks the list and
 * what a pick hands back to the tool. The merge and split tests then pick files through
 * `ToolScreens.pick`, tap the tool's buttons, and read the saved PDFs page by page through
 * `TestPdfs`. Failure cases cover a merge input that vanished, out-of-range split pages, an empty
 * prefix, and password prompts for encrypted inputs.
 */
package com.evvalio.pdfeditor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.util.PdfAppUtils;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostMediaScanner;
import com.evvalio.pdfeditor.testing.Snackbars;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.testing.ToolScreens;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The in-app PDF picker, merge and split. Each job is started once from the Tools
 * tab; the other cases open the tool as its tile does (no extras).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class)
public class MergeSplitTest {
    /**
     * The files `setUp` provides; the tests refer to them by these names and by their file names
     * in the picker.
     */
    private File two;
    private File three;
    private File locked;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // The picker's result list is static, so picks from an earlier test are cleared before
        // each test.
        PDFSelectActivity.resultPdfs.clear();
        // Removes earlier outputs so that each test can count and read exactly the files it
        // produced.
        for (File dir : new File[] {PdfAppUtils.mergePdfDir, PdfAppUtils.splitPdfDir}) {
            File[] old = dir.listFiles();
            for (File file : old == null ? new File[0] : old) {
                file.delete();
            }
        }
        two = Host.pdf("two.pdf", 2);
        three = Host.pdf("three.pdf", 3);
        // The locked PDF has two pages and opens with "1234"; tests try "0000" first as the wrong
        // password.
        locked = Host.pdf("locked.pdf", 2, "1234");
    }

    // ---- picker ----

    @Test
    public void pickerListsTheDevicesPdfsMarksEncryptedOnesAndHandsThePickBack() {
        PDFSplitActivity split = Robolectric.buildActivity(PDFSplitActivity.class).setup().get();
        // `pick` has already tapped the row and passed the picker's result to the split screen, so
        // both sides can be checked below.
        PDFSelectActivity picker = ToolScreens.pick(split, R.id.txtPDFPath, "three.pdf");

        RecyclerView list = picker.findViewById(R.id.rvAllPdf);
        // Three rows are expected, one for each PDF from `setUp`.
        assertEquals("every PDF on the device is listed", 3, list.getAdapter().getItemCount());
        // Only the encrypted file shows the lock icon in its row.
        assertEquals(View.VISIBLE, ToolScreens.row(picker, "locked.pdf").findViewById(R.id.imgLock).getVisibility());
        assertEquals(View.GONE, ToolScreens.row(picker, "two.pdf").findViewById(R.id.imgLock).getVisibility());
        assertEquals(View.GONE, ToolScreens.row(picker, "three.pdf").findViewById(R.id.imgLock).getVisibility());

        // Tapping a row finishes the picker with RESULT_OK.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked file reaches the tool through the static `resultPdfs` list; its first entry
        // holds the full path.
        assertEquals(three.getAbsolutePath(), PDFSelectActivity.resultPdfs.get(0).getFilePath());
        assertEquals("three.pdf", text(split, R.id.txtPDFPath));
        assertEquals("3 Pages in this PDF", text(split, R.id.txtTotalPages));
    }

    // ---- merge ----

    @Test
    public void mergeFromToolsTabJoinsThePickedPdfsInTheirOrder() throws Exception {
        Intent next = ToolScreens.fromToolsTab(R.id.llMergePdf);
        assertEquals(PDFMergeActivity.class.getName(), next.getComponent().getClassName());
        PDFMergeActivity merge = Robolectric.buildActivity(PDFMergeActivity.class, next).setup().get();

        ToolScreens.pick(merge, R.id.txtPDFPath, "three.pdf");
        // With one file queued the Merge button stays hidden; it appears only from the second file
        // on.
        assertEquals("one file is not enough to merge", View.GONE, merge.findViewById(R.id.btnMerge).getVisibility());
        ToolScreens.pick(merge, R.id.txtPDFPath, "two.pdf");
        assertEquals(2, ((RecyclerView) merge.findViewById(R.id.rvSelectedPdfs)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, merge.findViewById(R.id.btnMerge).getVisibility());

        merge.findViewById(R.id.btnMerge).performClick();
        Host.settle();

        assertEquals("Pdfs Merged.", ShadowToast.getTextOfLatestToast());
        assertTrue(merge.isFinishing());
        File out = onlyFile(PdfAppUtils.mergePdfDir);
        // Only the start and end of the output name are fixed: it begins with the first picked
        // file's name and ends in "_merged.pdf".
        assertTrue(out.getName(), out.getName().startsWith("three_") && out.getName().endsWith("_merged.pdf"));
        // Pages follow the pick order: all three pages of three.pdf, then both pages of two.pdf.
        assertEquals(Arrays.asList("Page 1 of three.pdf", "Page 2 of three.pdf", "Page 3 of three.pdf",
                "Page 1 of two.pdf", "Page 2 of two.pdf"), pages(out));
    }

    @Test
    public void aMergeThatFailsSavesNothingAndSaysSo() throws Exception {
        PDFMergeActivity merge = Robolectric.buildActivity(PDFMergeActivity.class).setup().get();
        ToolScreens.pick(merge, R.id.txtPDFPath, "three.pdf");
        ToolScreens.pick(merge, R.id.txtPDFPath, "two.pdf");
        // Deleting a queued input after it was picked makes the merge fail when it reads that
        // input.
        assertTrue("a picked file is gone before the merge", two.delete());

        merge.findViewById(R.id.btnMerge).performClick();
        Host.settle();

        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        // On failure the screen stays open, so the user can try again.
        assertFalse(merge.isFinishing());
        File[] saved = PdfAppUtils.mergePdfDir.listFiles();
        // A null listing means the folder was never created, which also counts as nothing saved.
        assertEquals(0, saved == null ? 0 : saved.length);
    }

    @Test
    public void anEncryptedMergeInputAsksItsPasswordFirst() throws Exception {
        PDFMergeActivity merge = Robolectric.buildActivity(PDFMergeActivity.class).setup().get();

        ToolScreens.pick(merge, R.id.txtPDFPath, "locked.pdf");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("a password prompt opens", prompt != null && prompt.isShowing());
        EditText password = prompt.findViewById(R.id.edtPassword);
        assertNotNull(password);

        password.setText("0000");
        prompt.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertEquals("Password is wrong.", String.valueOf(password.getError()));
        assertTrue(prompt.isShowing());
        // `selectedPdfs` is read directly; a rejected password adds nothing to the queue.
        assertEquals("a wrong password queues nothing", 0, merge.selectedPdfs.size());

        password.setText("1234");
        prompt.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertFalse(prompt.isShowing());
        assertEquals(1, merge.selectedPdfs.size());

        ToolScreens.pick(merge, R.id.txtPDFPath, "two.pdf");
        merge.findViewById(R.id.btnMerge).performClick();
        Host.settle();

        assertEquals("Pdfs Merged.", ShadowToast.getTextOfLatestToast());
        // The merged file is read with no password, so the output itself is not encrypted, even
        // though one input was.
        assertEquals(Arrays.asList("Page 1 of locked.pdf", "Page 2 of locked.pdf",
                "Page 1 of two.pdf", "Page 2 of two.pdf"), pages(onlyFile(PdfAppUtils.mergePdfDir)));
    }

    // ---- split ----

    @Test
    public void splitFromToolsTabWritesBothPartsWithThePrefix() throws Exception {
        Intent next = ToolScreens.fromToolsTab(R.id.llSplitPdf);
        assertEquals(PDFSplitActivity.class.getName(), next.getComponent().getClassName());
        PDFSplitActivity split = Robolectric.buildActivity(PDFSplitActivity.class, next).setup().get();
        ToolScreens.pick(split, R.id.txtPDFPath, "three.pdf");

        // Splitting three.pdf after page 1 with prefix "doc" gives two parts.
        List<File> parts = splitAt(split, "1", "doc");

        assertEquals("PDFs saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(split.isFinishing());
        assertEquals(2, parts.size());
        // Part names start with <prefix>_split1_ and <prefix>_split2_; what follows is not
        // checked.
        assertTrue(parts.get(0).getName(), parts.get(0).getName().startsWith("doc_split1_"));
        assertTrue(parts.get(1).getName(), parts.get(1).getName().startsWith("doc_split2_"));
        assertEquals(Arrays.asList("Page 1 of three.pdf"), pages(parts.get(0)));
        // The first part holds pages 1 to the split page, and the second part holds the rest.
        assertEquals(Arrays.asList("Page 2 of three.pdf", "Page 3 of three.pdf"), pages(parts.get(1)));
    }

    @Test
    public void aSplitPageOutsideOneToNMinusOneIsRefused() {
        PDFSplitActivity split = Robolectric.buildActivity(PDFSplitActivity.class).setup().get();
        ToolScreens.pick(split, R.id.txtPDFPath, "three.pdf");
        EditText page = split.findViewById(R.id.edtPageNo);

        // The page field clears any entry outside 1 to N−1; for 3 pages, 3 and 0 are cleared and 2
        // is kept.
        page.setText("3");
        assertEquals("the last page is refused", "", page.getText().toString());
        page.setText("0");
        assertEquals("page 0 is refused", "", page.getText().toString());
        page.setText("2");
        assertEquals("2", page.getText().toString());

        // With an empty field, Convert does not open the prefix panel and shows a snackbar
        // instead.
        page.setText("");
        split.findViewById(R.id.btnConvert).performClick();
        Host.settle();
        assertEquals(View.GONE, split.findViewById(R.id.llDialogPrefix).getVisibility());
        assertEquals("Please set proper number.", Snackbars.text(split));
    }

    @Test
    public void anEmptyPrefixIsRefused() {
        PDFSplitActivity split = Robolectric.buildActivity(PDFSplitActivity.class).setup().get();
        ToolScreens.pick(split, R.id.txtPDFPath, "three.pdf");
        ((EditText) split.findViewById(R.id.edtPageNo)).setText("1");
        split.findViewById(R.id.btnConvert).performClick();
        Host.settle();
        assertEquals(View.VISIBLE, split.findViewById(R.id.llDialogPrefix).getVisibility());

        EditText prefix = split.findViewById(R.id.edtPrefix);
        // A prefix of only spaces counts as empty.
        prefix.setText("   ");
        split.findViewById(R.id.rlOkPrefix).performClick();
        Host.settle();

        assertEquals("Please Enter the Prefix.", String.valueOf(prefix.getError()));
        assertEquals(View.VISIBLE, split.findViewById(R.id.llDialogPrefix).getVisibility());
        // Save stays hidden until a prefix is accepted, so nothing can be written.
        assertEquals(View.GONE, split.findViewById(R.id.btnSave).getVisibility());
    }

    @Test
    public void anEncryptedSplitInputAsksItsPasswordFirst() throws Exception {
        PDFSplitActivity split = Robolectric.buildActivity(PDFSplitActivity.class).setup().get();
        ToolScreens.pick(split, R.id.txtPDFPath, "locked.pdf");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("a password prompt opens", prompt != null && prompt.isShowing());
        EditText password = prompt.findViewById(R.id.edtPassword);

        password.setText("0000");
        prompt.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertEquals("Password is wrong.", String.valueOf(password.getError()));
        assertTrue("a wrong password keeps the prompt", prompt.isShowing());
        // While the password is wrong, no page count is shown.
        assertEquals("", text(split, R.id.txtTotalPages));

        password.setText("1234");
        prompt.findViewById(R.id.rlOk).performClick();
        Host.settle();
        assertFalse(prompt.isShowing());
        assertEquals("2 Pages in this PDF", text(split, R.id.txtTotalPages));

        // The 2-page locked file split after page 1 gives one page per part, and both parts open
        // without a password.
        List<File> parts = splitAt(split, "1", "sec");
        assertEquals("PDFs saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Page 1 of locked.pdf"), pages(parts.get(0)));
        assertEquals(Arrays.asList("Page 2 of locked.pdf"), pages(parts.get(1)));
    }

    /** Types the page, confirms, types the prefix, confirms, saves; returns split1 and split2. */
    private static List<File> splitAt(PDFSplitActivity split, String page, String prefix) {
        ((EditText) split.findViewById(R.id.edtPageNo)).setText(page);
        // Convert opens the prefix panel; the prefix has to be typed only after this.
        split.findViewById(R.id.btnConvert).performClick();
        Host.settle();
        ((EditText) split.findViewById(R.id.edtPrefix)).setText(prefix);
        split.findViewById(R.id.rlOkPrefix).performClick();
        Host.settle();
        // After the prefix is accepted, the list shows the two planned parts before anything is
        // saved.
        assertEquals("both parts are listed", 2,
                ((RecyclerView) split.findViewById(R.id.rvConvertedImages)).getAdapter().getItemCount());
        split.findViewById(R.id.btnSave).performClick();
        Host.settle();
        // Reads the results back from the split folder, since the save itself returns nothing to
        // the test.
        File[] files = PdfAppUtils.splitPdfDir.listFiles();
        List<File> parts = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        // Sorting by name puts <prefix>_split1_ before <prefix>_split2_, so index 0 is the first
        // part.
        parts.sort((a, b) -> a.getName().compareTo(b.getName()));
        return parts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static File onlyFile(File dir) {
        File[] files = dir.listFiles();
        // A null listing means the folder is missing, which fails here with the folder in the
        // message.
        assertNotNull(dir + " exists", files);
        // Exactly one file is expected; on failure the message lists what was found.
        assertEquals(Arrays.toString(files), 1, files.length);
        return files[0];
    }

    private static List<String> pages(File pdf) throws Exception {
        List<String> out = new ArrayList<>();
        // Reads each page with no password, so the check also fails if the output was encrypted.
        for (int i = 1; i <= TestPdfs.pageCount(pdf, null); i++) {
            out.add(TestPdfs.pageText(pdf, null, i).trim());
        }
        return out;
    }
}
