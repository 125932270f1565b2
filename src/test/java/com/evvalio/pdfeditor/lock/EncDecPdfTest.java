/*
 * Runs the lock, unlock and change-password jobs on EncDecPDFActivity and checks both what the
 * screen shows and what the file holds afterwards. Activities are built one at a time. Each helper
 * takes the intent that an activity recorded as started, launches it itself, and passes results
 * back by hand with receiveResult. Every tap is followed by Host.settle before anything is read. A
 * refused job is judged by comparing the file's bytes before and after; a successful one by which
 * passwords open the file, its encryption mode and its page text.
 */
package com.evvalio.pdfeditor.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostMediaScanner;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.viewbinding.ActivityEncDecPdfBinding;

/**
 * Lock, unlock and change the password of a PDF on EncDecPDFActivity, reached from the Tools
 * tab (file picked with PDFSelectActivity), from the reader's tools dialog (pdfPath) and from an
 * ACTION_VIEW intent. Results are read back with OpenPDF.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class)
public class EncDecPdfTest {

    @Before
    public void setUp() {
        Host.setUp();
        // resultPdfs is a static list that carries the picker's choice, so it is emptied before
        // each test.
        PDFSelectActivity.resultPdfs = new ArrayList<>();
        // Clears earlier toasts, so getTextOfLatestToast only reports ones raised in this test.
        ShadowToast.reset();
    }

    // ---- the three jobs, one from each entry point ----

    @Test
    public void lockFromTheReaderToolsDialogEncryptsTheFileInPlace() throws Exception {
        File pdf = Host.pdf("report.pdf", 2);
        PDFReaderActivity reader = openInReader(pdf);
        // The tools dialog passes the reader's own file as pdfPath, so the lock works on that file
        // in place.
        Intent toEncDec = readerToolsEncryption(reader);
        assertEquals(pdf.getAbsolutePath(), toEncDec.getStringExtra("pdfPath"));
        EncDecPDFActivity screen = launch(toEncDec);
        ActivityEncDecPdfBinding b = screen.getBinding();
        assertEquals("report.pdf", b.tvFileName.getText().toString());
        // The action reads "Lock PDF" because the file opens without a password; a locked file
        // shows "Unlock PDF" instead, as the other tests check.
        assertEquals("Lock PDF", b.tvLockAction.getText().toString());

        // The action label opens the lock panel, where both fields must hold the same password.
        b.tvLockAction.performClick();
        assertEquals(View.VISIBLE, b.llLockPanel.getVisibility());
        b.edtPassword.setText("1234");
        b.edtPasswordConfirm.setText("1234");
        b.btnLock.performClick();
        Host.settle();

        assertEquals(View.VISIBLE, b.llDialogEncrypted.getVisibility());
        assertEquals("Encrypted", b.tvTitle.getText().toString());
        assertEquals("PDF encrypted successfully.", b.tvMessage.getText().toString());
        // The file now needs "1234", uses AES-128, and still holds both pages with their text.
        assertLockedUnder(pdf, "1234", "report.pdf", 2);

        // The progress dialog must be closed once the job is done, here and in the other job
        // tests.
        assertFalse(screen.progressDialog.isShowing());

        // Done hands RESULT_OK back; the reader reloads the file, which now asks for its password.
        b.btnDone.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Kept so the next dialog can be told apart from the tools dialog that is still on record.
        Dialog toolsDialog = ShadowDialog.getLatestDialog();
        // Robolectric does not pass a result between two separately built activities, so the
        // reader is handed the screen's result code and intent here.
        shadowOf(reader).receiveResult(toEncDec, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Host.settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A new dialog with a password field appears, because the reloaded file is now locked.
        assertTrue(prompt != toolsDialog && prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.edtPassword));
    }

    @Test
    public void unlockFromTheToolsTabDecryptsThePickedFile() throws Exception {
        // The third argument locks the new file under "s3cret".
        File pdf = Host.pdf("secret.pdf", 3, "s3cret");
        EncDecPDFActivity screen = openFromToolsTab();
        pick(screen, "secret.pdf");
        ActivityEncDecPdfBinding b = screen.getBinding();
        assertEquals("secret.pdf", b.tvFileName.getText().toString());
        assertEquals("Unlock PDF", b.tvLockAction.getText().toString());

        b.tvLockAction.performClick();
        assertEquals(View.VISIBLE, b.llUnlockPanel.getVisibility());
        b.edtPasswordUnlock.setText("s3cret");
        b.btnUnlock.performClick();
        Host.settle();

        assertEquals(View.VISIBLE, b.llDialogEncrypted.getVisibility());
        assertEquals("Decrypted", b.tvTitle.getText().toString());
        assertEquals("PDF decrypted successfully.", b.tvMessage.getText().toString());
        assertFalse(screen.progressDialog.isShowing());
        // Checked two ways: TestPdfs.isLocked says no password is needed, and OpenPDF reports the
        // file as unencrypted.
        assertFalse("the file opens without a password", TestPdfs.isLocked(pdf));
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try {
            assertFalse(reader.isEncrypted());
        } finally {
            reader.close();
        }
        // A null password reads the pages of the now unlocked file.
        assertPages(pdf, null, "secret.pdf", 3);
    }

    @Test
    public void changePasswordFromAViewIntentLeavesOnlyTheNewPassword() throws Exception {
        File pdf = Host.pdf("contract.pdf", 2, "old-pw");
        // Opening the file in the reader first gives the app a recents row for it before the view
        // intent arrives.
        knownToTheApp(pdf);
        EncDecPDFActivity screen = openFromViewIntent(pdf);
        ActivityEncDecPdfBinding b = screen.getBinding();
        assertEquals("contract.pdf", b.tvFileName.getText().toString());
        assertEquals("Unlock PDF", b.tvLockAction.getText().toString());

        // The panel counts as visible only when it is both shown and not fully transparent, since
        // a shown view can sit at alpha 0.
        View modifyPanel = screen.findViewById(R.id.llModifyPanel);
        b.tvLockAction.performClick();
        // Opening the action alone does not bring up the change-password panel; the
        // txtModifyPassword tap does.
        assertFalse(modifyPanel.isShown() && modifyPanel.getAlpha() > 0);
        b.txtModifyPassword.performClick();
        Host.settle();
        assertTrue("the change-password panel shows", modifyPanel.isShown() && modifyPanel.getAlpha() > 0);
        b.edtPasswordOld.setText("old-pw");
        b.edtPasswordNew.setText("new-pw");
        b.edtPasswordConfirmNew.setText("new-pw");
        b.btnModify.performClick();
        Host.settle();

        assertEquals(View.VISIBLE, b.llDialogEncrypted.getVisibility());
        assertEquals("Encrypted", b.tvTitle.getText().toString());
        assertEquals("PDF encrypted successfully.", b.tvMessage.getText().toString());
        assertFalse(screen.progressDialog.isShowing());
        assertLockedUnder(pdf, "new-pw", "contract.pdf", 2);
        // Only the new password opens the file. assertLockedUnder already showed that no password
        // and "new-pwx" fail, and here the old one fails too.
        assertFalse("the old password no longer opens it", opensWith(pdf, "old-pw"));
    }

    // ---- what the jobs refuse ----

    @Test
    public void lockRefusesEmptyOrDifferingPasswordsAndLeavesTheFile() throws Exception {
        File pdf = Host.pdf("plain.pdf", 1);
        // A byte snapshot, compared at the end to show that the refused jobs leave the file
        // untouched.
        byte[] before = Files.readAllBytes(pdf.toPath());
        EncDecPDFActivity screen = openAsTheToolsTabDoes();
        pick(screen, "plain.pdf");
        ActivityEncDecPdfBinding b = screen.getBinding();
        b.tvLockAction.performClick();

        // The first tap comes with both fields empty.
        b.btnLock.performClick();
        Host.settle();
        // getError returns a CharSequence, so String.valueOf turns it into text; a missing error
        // would compare as "null".
        assertEquals("Please enter a password", String.valueOf(b.edtPassword.getError()));

        b.edtPassword.setText("1234");
        b.edtPasswordConfirm.setText("4321");
        b.btnLock.performClick();
        Host.settle();
        // The mismatch error sits on the confirm field, not on the first one.
        assertEquals("Passwords do not match", String.valueOf(b.edtPasswordConfirm.getError()));

        assertEquals(View.GONE, b.llDialogEncrypted.getVisibility());
        assertTrue(Arrays.equals(before, Files.readAllBytes(pdf.toPath())));
        assertFalse(TestPdfs.isLocked(pdf));
    }

    @Test
    public void unlockWithAWrongPasswordSaysSoAndKeepsTheLock() throws Exception {
        File pdf = Host.pdf("secret.pdf", 1, "s3cret");
        byte[] before = Files.readAllBytes(pdf.toPath());
        EncDecPDFActivity screen = openAsTheToolsTabDoes();
        pick(screen, "secret.pdf");
        ActivityEncDecPdfBinding b = screen.getBinding();
        b.tvLockAction.performClick();
        b.edtPasswordUnlock.setText("guess");
        b.btnUnlock.performClick();
        Host.settle();

        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.llDialogEncrypted.getVisibility());
        assertTrue(Arrays.equals(before, Files.readAllBytes(pdf.toPath())));
        // The original password still opens the unchanged file.
        assertTrue(opensWith(pdf, "s3cret"));
    }

    @Test
    public void changePasswordWithAWrongOldPasswordOrDifferingNewOnesKeepsTheOldLock() throws Exception {
        File pdf = Host.pdf("secret.pdf", 1, "s3cret");
        byte[] before = Files.readAllBytes(pdf.toPath());
        EncDecPDFActivity screen = openAsTheToolsTabDoes();
        pick(screen, "secret.pdf");
        ActivityEncDecPdfBinding b = screen.getBinding();
        b.tvLockAction.performClick();
        b.txtModifyPassword.performClick();
        Host.settle();

        b.edtPasswordOld.setText("s3cret");
        b.edtPasswordNew.setText("new-pw");
        // "new-px" differs from "new-pw" by one letter, so this tap fails on the confirmation even
        // though the old password is right.
        b.edtPasswordConfirmNew.setText("new-px");
        b.btnModify.performClick();
        Host.settle();
        assertEquals("Passwords do not match", String.valueOf(b.edtPasswordConfirmNew.getError()));

        // Now the new passwords agree but the old one is wrong. This fails with a toast rather
        // than a field error.
        b.edtPasswordOld.setText("guess");
        b.edtPasswordConfirmNew.setText("new-pw");
        b.btnModify.performClick();
        Host.settle();
        assertEquals("An error occurred while decrypting.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.progressDialog.isShowing());

        assertEquals(View.GONE, b.llDialogEncrypted.getVisibility());
        assertTrue(Arrays.equals(before, Files.readAllBytes(pdf.toPath())));
        assertTrue(opensWith(pdf, "s3cret"));
        // Neither attempt wrote the new password into the file.
        assertFalse(opensWith(pdf, "new-pw"));
    }

    // ---- how the user gets to the screen ----

    /** Home, the Tools tab, the "Lock / Unlock" tile: the screen it starts, launched. */
    private static EncDecPDFActivity openFromToolsTab() {
        // setup() takes the activity through create, start and resume, and the test then drives it
        // by clicking its real views.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        home.findViewById(R.id.flTools).performClick();
        Host.settle();
        home.toolsFragment.getView().findViewById(R.id.llEncryption).performClick();
        Host.settle();
        // getNextStartedActivity only returns the recorded intent; launch builds the screen from
        // it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EncDecPDFActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** The plain intent the Tools tile starts (the tile itself is gone through in the unlock test). */
    private static EncDecPDFActivity openAsTheToolsTabDoes() {
        // An explicit intent with no extras or data; the tests then supply the file through pick.
        return launch(new Intent(ApplicationProvider.getApplicationContext(), EncDecPDFActivity.class));
    }

    /** Taps "Select PDF", picks the named file in PDFSelectActivity and hands its result back. */
    private static void pick(EncDecPDFActivity screen, String name) {
        screen.getBinding().txtPDFPath.performClick();
        Host.settle();
        Intent pickIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFSelectActivity.class.getName(), pickIntent.getComponent().getClassName());
        // The picker is built from the very intent the screen started, so whatever that intent
        // carries reaches it.
        PDFSelectActivity select = Robolectric.buildActivity(PDFSelectActivity.class, pickIntent).setup().get();
        Host.settle();
        clickRow(select.findViewById(R.id.rvAllPdf), name);
        Host.settle();
        // Picking a row finishes the picker, and its result code and intent are then delivered to
        // the screen.
        assertTrue(select.isFinishing());
        shadowOf(screen).receiveResult(pickIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Host.settle();
    }

    /** Home, the All PDF tab, a tap on the file: the reader it starts, launched. */
    private static PDFReaderActivity openInReader(File pdf) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        home.findViewById(R.id.flAllPDF).performClick();
        Host.settle();
        // The All PDF list is the rvAllPdf inside the view of home.searchFragment.
        clickRow(home.searchFragment.getView().findViewById(R.id.rvAllPdf), pdf.getName());
        Host.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), next.getComponent().getClassName());
        PDFReaderActivity reader = Robolectric.buildActivity(PDFReaderActivity.class, next).setup().get();
        Host.settle();
        return reader;
    }

    /** The file was opened in the app before, so its recents row exists. */
    private static void knownToTheApp(File pdf) {
        // The reader activity is discarded; only its effect on the app's records is needed.
        openInReader(pdf);
    }

    /** The reader's tools button, then "Lock / Unlock" in its dialog: the intent it launches. */
    private static Intent readerToolsEncryption(PDFReaderActivity reader) {
        View tools = reader.findViewById(R.id.imgTools);
        // The tools button gets a raw tap made of touch events: an ACTION_DOWN, then an ACTION_UP
        // 50 ms later at point (1, 1), both with the same down time.
        long now = SystemClock.uptimeMillis();
        tools.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tools.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.settle();
        // The tools dialog is taken as the latest dialog shown, so it must be the last one the tap
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.llEncryption).performClick();
        Host.settle();
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(EncDecPDFActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A file manager's "Open with": ACTION_VIEW on its content Uri (…/root/<path>). */
    private static EncDecPDFActivity openFromViewIntent(File pdf) {
        // The absolute path is appended after /root, so a file at /a/b.pdf becomes …/root/a/b.pdf.
        Uri uri = Uri.parse("content://com.filemanager.provider/root" + pdf.getAbsolutePath());
        // The class name is set explicitly, so the intent goes to EncDecPDFActivity without
        // resolving which app handles the PDF type.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .setClassName("com.evvalio.pdfeditor", EncDecPDFActivity.class.getName());
        return launch(view);
    }

    /**
     * Every entry helper ends here. It builds and sets up the activity for the intent, then
     * settles before any test reads it.
     */
    private static EncDecPDFActivity launch(Intent intent) {
        EncDecPDFActivity screen = Robolectric.buildActivity(EncDecPDFActivity.class, intent).setup().get();
        Host.settle();
        return screen;
    }

    /** Taps the row whose title shows the file's name (the lists show it without ".pdf"). */
    private static void clickRow(RecyclerView list, String fileName) {
        // The title is the name up to the last dot, so "report.pdf" gives "report". A name without
        // a dot makes lastIndexOf return -1 and substring throw.
        String name = fileName.substring(0, fileName.lastIndexOf('.'));
        // RecyclerView adds its row views only while it is laid out, so the list is measured and
        // laid out at 1080 by 1920 px first. Only rows that fit in that height can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matching is by substring and the first row in child order wins, so "alpha" would
            // also match a row titled "alphabet".
            if (containsText(row, name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + name);
    }

    /**
     * Searches the view and its descendants, depth first, for a TextView (or a subclass such as
     * Button) whose text contains the given string.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- what the file says, read with OpenPDF ----

    private static boolean opensWith(File pdf, String password) {
        // Any exception counts as not opening, whether from a wrong password or an unreadable
        // file. When the file does open, the reader is closed at once.
        try {
            new PdfReader(pdf.getAbsolutePath(), password.getBytes(StandardCharsets.UTF_8)).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** AES-128 under the password only; the pages and their text are those written. */
    private static void assertLockedUnder(File pdf, String password, String name, int pages) throws Exception {
        assertTrue("opening without a password fails", TestPdfs.isLocked(pdf));
        // Appending "x" gives a wrong password one character longer, such as "1234x", which must
        // fail.
        assertFalse("a wrong password fails", opensWith(pdf, password + "x"));
        PdfReader reader = new PdfReader(pdf.getAbsolutePath(), password.getBytes(StandardCharsets.UTF_8));
        try {
            assertTrue(reader.isEncrypted());
            // The low three bits of the crypto mode hold the encryption type. Masking with 7 drops
            // any higher flag bits, so only the AES-128 type is compared.
            assertEquals(PdfWriter.ENCRYPTION_AES_128, reader.getCryptoMode() & 7);
        } finally {
            reader.close();
        }
        assertPages(pdf, password, name, pages);
    }

    /**
     * Checks the page count, and that page i, counted from 1, contains "Page i of <name>" (for
     * example "Page 2 of report.pdf"). A null password reads an unlocked file.
     */
    private static void assertPages(File pdf, String password, String name, int pages) throws Exception {
        assertEquals(pages, TestPdfs.pageCount(pdf, password));
        for (int i = 1; i <= pages; i++) {
            assertTrue(TestPdfs.pageText(pdf, password, i).contains("Page " + i + " of " + name));
        }
    }
}
