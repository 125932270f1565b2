/*
 * Robolectric tests that drive the home screen through the HomeScreen helper and check what
 * rename, delete, share, details and selection do to PDF files. Each test starts from three fresh
 * PDFs with known page counts and modified times, each registered in FakeMediaStore. The tests
 * then check the results in four places: on disk, in the stored Recents rows read back through
 * screen.stored, in a media-store query, and in the titles the current tab lists. The static
 * helpers handle the repeated steps: clicking a row of a sheet, filling the rename dialog, looking
 * up the media store, reading a content Uri and unwrapping the chooser Home started.
 */
package com.evvalio.pdfeditor.lists;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.testing.FakeMediaStore;
import com.evvalio.pdfeditor.testing.HomeScreen;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostMediaScanner;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What a row's "more" sheet and the selection bar do to files: rename,
 * delete, share, details and multi-select, checked on disk, in the database, in the media store
 * and in the lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class)
public class FileActionsTest {
    /**
     * Made anew for each test in setUp: alpha has 2 pages and is 3 days old, Beta has 3 pages and
     * is 2 days old, gamma has 4 pages and is 1 day old.
     */
    private File alpha;
    private File beta;
    private File gamma;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // isSearchActive is a static field, so a value set by an earlier test in the same JVM
        // would carry over; it is reset before the screen launches.
        HomeActivity.isSearchActive = false;
        // With these dates, newest first gives gamma, Beta, alpha, the order the title assertions
        // expect; the distinct page counts show which content a file holds after a move.
        alpha = dated(Host.pdf("alpha.pdf", 2), 3);
        beta = dated(Host.pdf("Beta.pdf", 3), 2);
        gamma = dated(Host.pdf("gamma.pdf", 4), 1);
    }

    /** Dates the file (and its media-store row) some days back, so date order is known. */
    static File dated(File file, int daysAgo) {
        // The 24L keeps the product in long arithmetic; for 3 days the offset is 259,200,000 ms.
        file.setLastModified(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
        // The add comes after setLastModified, so the media-store entry is made from the already
        // dated file.
        FakeMediaStore.add(file);
        return file;
    }

    /**
     * Opens the "more" sheet of the row whose title (the name without .pdf) matches, then clicks
     * one of the sheet's rows by id.
     */
    static void sheetAction(HomeScreen screen, String title, int rowId) {
        Dialog sheet = screen.more(title);
        HomeScreen.click(sheet.findViewById(rowId));
    }

    /**
     * Looks up views in Home's own layout; the rename, delete and label dialogs are views there,
     * shown and hidden by visibility.
     */
    static View view(HomeScreen screen, int id) {
        return screen.home.findViewById(id);
    }

    /** Rename from a row's sheet: the dialog, the typed name, OK. */
    static void rename(HomeScreen screen, String title, String newName) {
        sheetAction(screen, title, R.id.llRename);
        // Fails here if the sheet did not open the dialog, rather than typing into a hidden field.
        assertEquals(View.VISIBLE, view(screen, R.id.llDialogRename).getVisibility());
        HomeScreen.type(view(screen, R.id.edtRename), newName);
        HomeScreen.click(view(screen, R.id.rlOkRename));
    }

    /**
     * Returns true when the external Files collection has at least one row whose _data equals the
     * absolute path; the cursor is closed by try-with-resources.
     */
    static boolean inMediaStore(HomeScreen screen, File file) {
        try (Cursor cursor = screen.home.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[] {"_id"}, "_data = ?", new String[] {file.getAbsolutePath()}, null)) {
            return cursor.moveToFirst();
        }
    }

    /**
     * Reads through the content resolver, so it works for FileProvider Uris and for the Uri stored
     * with a file alike.
     */
    static byte[] read(HomeScreen screen, Uri uri) throws Exception {
        try (InputStream in = screen.home.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** The ACTION_SEND(_MULTIPLE) inside the chooser Home started. */
    static Intent shared(HomeScreen screen) {
        // getNextStartedActivity takes the next intent off the shadow's queue, so each call
        // returns the intent from a later start.
        Intent chooser = shadowOf(screen.home).getNextStartedActivity();
        assertNotNull("a chooser was started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; only that inner intent carries
        // the PDF type and the streams.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        return send;
    }

    @Test
    public void renameFromAllPdfMovesTheFileAndItsRowListAndMediaStoreEntry() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        sheetAction(screen, "alpha", R.id.llRename);
        // The field is prefilled with the current name without its .pdf extension.
        assertEquals("alpha", ((TextView) view(screen, R.id.edtRename)).getText().toString());
        HomeScreen.type(view(screen, R.id.edtRename), "delta");
        HomeScreen.click(view(screen, R.id.rlOkRename));

        // The typed name gets .pdf appended and the file stays in the same folder.
        File delta = new File(alpha.getParentFile(), "delta.pdf");
        assertEquals(View.GONE, view(screen, R.id.llDialogRename).getVisibility());
        assertFalse(alpha.exists());
        // Two pages proves delta holds alpha's content, not a new or empty file.
        assertEquals(2, TestPdfs.pageCount(delta, null));
        Recents row = screen.stored(delta);
        assertEquals("delta.pdf", row.getFileName());
        assertNull(screen.stored(alpha));
        assertTrue(inMediaStore(screen, delta));
        assertFalse(inMediaStore(screen, alpha));
        // delta keeps alpha's modified time, so it takes alpha's last place in date order.
        assertEquals(Arrays.asList("gamma", "Beta", "delta"), screen.titles());
    }

    @Test
    public void renameFromRecentsIsShownThereAndKeepsTheRowThroughAnAllPdfReload() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        // Opening alpha makes it recent and the sheet makes it a favourite, so it is listed in
        // Recents and Favourites.
        screen.openAndReturn("alpha");
        sheetAction(screen, "alpha", R.id.llFavourite);
        screen.tab(R.id.flRecents);

        rename(screen, "alpha", "omega");

        File omega = new File(alpha.getParentFile(), "omega.pdf");
        assertTrue(omega.exists());
        // Recents holds only alpha, so after the rename it lists just omega.
        assertEquals(Arrays.asList("omega"), screen.titles());
        // The All PDF tab reloads and drops rows of files that are gone; the renamed row stays.
        screen.tab(R.id.flAllPDF);
        assertTrue(screen.titles().contains("omega"));
        Recents row = screen.stored(omega);
        // The renamed row keeps both the recent and the favourite flag.
        assertTrue(row.isRecent());
        assertTrue(row.isFavorite());
        screen.tab(R.id.flFavourite);
        assertEquals(Arrays.asList("omega"), screen.titles());
    }

    @Test
    public void renameOfAFileWithAnUpperCaseExtensionOffersItsNameWithoutIt() throws Exception {
        // Four days old, so it sorts last; its title is SCAN.
        dated(Host.pdf("SCAN.PDF", 1), 4);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        sheetAction(screen, "SCAN", R.id.llRename);
        assertEquals(View.VISIBLE, view(screen, R.id.llDialogRename).getVisibility());
        // The extension is stripped even in upper case.
        assertEquals("SCAN", ((TextView) view(screen, R.id.edtRename)).getText().toString());
    }

    @Test
    public void renameRefusesAnEmptyNameAndTheNameOfAnotherFile() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);

        // A name of only spaces is refused with a toast, and the dialog closes.
        rename(screen, "alpha", "  ");
        assertEquals("Please enter a proper name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(screen, R.id.llDialogRename).getVisibility());

        // Beta collides with the existing Beta.pdf.
        rename(screen, "alpha", "Beta");
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());

        assertTrue(alpha.exists());
        // Beta still has its 3 pages, so it was not overwritten.
        assertEquals(TestPdfs.pageCount(beta, null), 3);
        assertEquals("alpha.pdf", screen.stored(alpha).getFileName());
        assertEquals(Arrays.asList("gamma", "Beta", "alpha"), screen.titles());
    }

    @Test
    public void renameOfAFileThatVanishedIsRefused() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);

        // Another app deletes alpha while its rename dialog is open; a reload of the tab drops
        // its row.
        sheetAction(screen, "alpha", R.id.llRename);
        // Deleting alpha with the dialog still open and then reloading All PDF by switching tabs
        // leaves the dialog pointing at a file with no row.
        assertTrue(alpha.delete());
        screen.tab(R.id.flRecents).tab(R.id.flAllPDF);
        HomeScreen.type(view(screen, R.id.edtRename), "delta");
        HomeScreen.click(view(screen, R.id.rlOkRename));
        assertEquals("File doesn't exist.", ShadowToast.getTextOfLatestToast());

        // Beta goes while its row is still there: the move fails.
        sheetAction(screen, "Beta", R.id.llRename);
        // Beta is deleted without a reload, so its row is still listed when the move is tried.
        assertTrue(beta.delete());
        HomeScreen.type(view(screen, R.id.edtRename), "delta");
        HomeScreen.click(view(screen, R.id.rlOkRename));
        assertEquals("Failed to Rename", ShadowToast.getTextOfLatestToast());

        // Neither refused attempt left a delta.pdf behind.
        assertFalse(new File(alpha.getParentFile(), "delta.pdf").exists());
    }

    @Test
    public void deleteOneFileFromItsSheetAfterConfirmation() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        // Opening alpha puts it in Recents, so the empty Recents check below shows that the row
        // went with the file.
        screen.openAndReturn("alpha");

        sheetAction(screen, "alpha", R.id.llDelete);
        assertEquals(View.VISIBLE, view(screen, R.id.llDialogDelete).getVisibility());
        assertTrue("nothing is deleted before the confirmation", alpha.exists());
        HomeScreen.click(view(screen, R.id.rlOkDelete));

        assertEquals("Files Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(alpha.exists());
        assertNull(screen.stored(alpha));
        assertFalse(inMediaStore(screen, alpha));
        assertEquals(Arrays.asList("gamma", "Beta"), screen.titles());
        screen.tab(R.id.flRecents);
        assertEquals(new ArrayList<String>(), screen.titles());
        // With no rows left, Recents shows its empty view.
        assertEquals(View.VISIBLE, screen.tabView(R.id.llEmpty).getVisibility());
    }

    @Test
    public void deleteSeveralSelectedFilesAfterConfirmation() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        sheetAction(screen, "Beta", R.id.llFavourite);
        // Favourites is shown once while Beta is in it, then the test returns to All PDF to
        // select.
        screen.tab(R.id.flFavourite).tab(R.id.flAllPDF);

        screen.select("Beta", "alpha");
        HomeScreen.click(view(screen, R.id.imgDeletePdf));
        assertEquals(View.VISIBLE, view(screen, R.id.llDialogDelete).getVisibility());
        HomeScreen.click(view(screen, R.id.rlOkDelete));

        assertEquals("Files Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(alpha.exists());
        assertFalse(beta.exists());
        assertTrue(gamma.exists());
        assertNull(screen.stored(alpha));
        assertNull(screen.stored(beta));
        assertEquals(Arrays.asList("gamma"), screen.titles());
        screen.tab(R.id.flFavourite);
        assertEquals(new ArrayList<String>(), screen.titles());
    }

    @Test
    public void deleteTellsWhenSomeSelectedFilesCouldNotBeDeleted() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        // Both are ticked before Beta vanishes; alpha is still deleted and the toast reports the
        // partial failure.
        screen.select("Beta", "alpha");
        // Another app removes Beta before the user confirms.
        assertTrue(beta.delete());
        HomeScreen.click(view(screen, R.id.imgDeletePdf));
        HomeScreen.click(view(screen, R.id.rlOkDelete));

        assertEquals("Failed to delete some files", ShadowToast.getTextOfLatestToast());
        assertFalse(alpha.exists());
        assertNull(screen.stored(alpha));
        // gamma was not selected, so it stays.
        assertTrue(gamma.exists());
    }

    @Test
    public void shareFromASheetOpensTheChooserWithTheFileAsPdf() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        screen.openAndReturn("alpha");
        sheetAction(screen, "alpha", R.id.llFavourite);
        // The bytes are read before sharing so every shared Uri can be compared with them.
        byte[] bytes = Files.readAllBytes(alpha.toPath());

        // Recents shares the file through the app's FileProvider.
        screen.tab(R.id.flRecents);
        sheetAction(screen, "alpha", R.id.llShare);
        Intent send = shared(screen);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Recents hands out a Uri of the app's FileProvider authority.
        assertEquals("com.evvalio.pdfeditor.provider", uri.getAuthority());
        assertArrayEquals(bytes, read(screen, uri));

        // All PDF and Favourites share the Uri stored with the file; it reads the same PDF.
        for (int tab : new int[] {R.id.flAllPDF, R.id.flFavourite}) {
            screen.tab(tab);
            sheetAction(screen, "alpha", R.id.llShare);
            send = shared(screen);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertArrayEquals(bytes, read(screen, send.getParcelableExtra(Intent.EXTRA_STREAM)));
        }
    }

    @Test
    public void shareOfSelectedFilesSendsAllOfThemByFileProviderUris() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        screen.select("gamma", "Beta");
        HomeScreen.click(view(screen, R.id.imgSharePdf));

        Intent send = shared(screen);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // For ACTION_SEND_MULTIPLE, EXTRA_STREAM is a list of Uris rather than one.
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        List<byte[]> sent = new ArrayList<>();
        for (Uri uri : uris) {
            assertEquals("com.evvalio.pdfeditor.provider", uri.getAuthority());
            sent.add(read(screen, uri));
        }
        // The Uris come in selection order: gamma first, then Beta.
        assertArrayEquals(Files.readAllBytes(gamma.toPath()), sent.get(0));
        assertArrayEquals(Files.readAllBytes(beta.toPath()), sent.get(1));
    }

    @Test
    public void detailsSheetShowsNameSizeDateAndPath() throws Exception {
        Calendar when = Calendar.getInstance();
        // Calendar.getInstance keeps the current milliseconds; setting the fields here zeroes the
        // seconds but not them.
        when.set(2024, Calendar.MARCH, 5, 14, 30, 0);
        alpha.setLastModified(when.getTimeInMillis());
        FakeMediaStore.add(alpha);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);

        sheetAction(screen, "alpha", R.id.llDetails);

        List<String> shown = HomeScreen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("alpha.pdf"));
        assertTrue(shown.toString(), shown.contains(Formatter.formatShortFileSize(screen.home, alpha.length())));
        // Dividing and multiplying by 1000 floors the time to whole seconds, for example a value
        // ending in 123 ms ends in 000; the pattern shows only minutes, so the text is 05 Mar
        // 2024, 02:30 PM in an English locale.
        assertTrue(shown.toString(), shown.contains(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(when.getTimeInMillis() / 1000 * 1000))));
        assertTrue(shown.toString(), shown.contains(alpha.getAbsolutePath()));
    }

    @Test
    public void longPressAndDragSelectRowsAndClosingTheBarClearsThem() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        View bar = view(screen, R.id.topOptionsMotionLayout);
        // The selection bar is hidden by zero alpha until something is selected.
        assertEquals(0f, bar.getAlpha(), 0f);

        screen.select("gamma", "Beta");

        assertEquals(Arrays.asList("gamma", "Beta"), screen.ticked());
        assertEquals(1f, bar.getAlpha(), 0f);
        assertEquals(0f, bar.getTranslationY(), 0f);
        // recentsList grows with the selection: 2 rows ticked here, 3 after the tap below.
        assertEquals(2, screen.home.recentsList.size());
        // In selection mode a tap toggles a row instead of opening it.
        assertNull(screen.open("alpha"));
        assertEquals(Arrays.asList("gamma", "Beta", "alpha"), screen.ticked());
        assertEquals(3, screen.home.recentsList.size());

        HomeScreen.click(view(screen, R.id.imgCloseSelection));

        assertEquals(new ArrayList<String>(), screen.ticked());
        // Closing the bar moves it up by a negative translation and clears every tick.
        assertTrue(bar.getTranslationY() < 0);
        assertNotNull("a tap opens a file again", screen.open("alpha"));
    }

    @Test
    public void theSelectionBarFavouritesAndLabelsEverySelectedFile() throws Exception {
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);

        screen.select("gamma", "Beta");
        // Every selected file becomes a favourite and the selection is cleared afterwards.
        HomeScreen.click(view(screen, R.id.imgAddFavorites));
        assertTrue(screen.stored(gamma).isFavorite());
        assertTrue(screen.stored(beta).isFavorite());
        assertFalse(screen.stored(alpha).isFavorite());
        assertEquals(new ArrayList<String>(), screen.ticked());

        screen.select("Beta", "alpha");
        HomeScreen.click(view(screen, R.id.imgAddLabel));
        // The label picker is a dialog; its create row opens the label field in Home's layout.
        HomeScreen.click(ShadowDialog.getLatestDialog().findViewById(R.id.llCreateNewLabels));
        HomeScreen.type(view(screen, R.id.edtLabel), "Work");
        HomeScreen.click(view(screen, R.id.rlOkLabel));
        // The stored label is matched with its surrounding double quotes.
        assertTrue(screen.stored(beta).getLabelsList().contains("\"Work\""));
        assertTrue(screen.stored(alpha).getLabelsList().contains("\"Work\""));
        assertFalse(screen.stored(gamma).getLabelsList().contains("\"Work\""));

        screen.tab(R.id.flFavourite);
        // Favourites lists the two favourited files in date order.
        assertEquals(Arrays.asList("gamma", "Beta"), screen.titles());
    }
}
