/*
 * Drives the home screen under Robolectric and checks its lists against files and database rows
 * that the tests set up themselves. Each test seeds PDFs through pdf(), which back-dates a file
 * and registers it with FakeMediaStore. It then launches HomeScreen, switches tabs and taps rows,
 * sheets and dialogs. Afterwards it reads back the visible titles, view visibility, Recents rows
 * from the DAO and the saved sort preferences. The expected orders come from the date offsets,
 * open times, pins or an explicit sort.
 */
package com.evvalio.pdfeditor.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.RadioGroup;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.testing.FakeMediaStore;
import com.evvalio.pdfeditor.testing.HomeScreen;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen's lists: the All PDF tab, Recents, Favourites, pin to
 * top, search and sort, through the real tabs, rows, "more" sheets and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    /**
     * Milliseconds in one day, 86,400,000. The 24L makes the product long, so daysAgo * DAY in
     * pdf() is computed in long arithmetic and cannot overflow an int; for example, 3 days is
     * 259,200,000 ms.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void setUp() {
        Host.setUp();
        // The search flag is a static of HomeActivity and outlives one test.
        HomeActivity.isSearchActive = false;
    }

    /** A PDF in Download/ whose media-store date is the given number of days ago. */
    static File pdf(String name, int pages, int daysAgo) throws Exception {
        File file = Host.pdf(name, pages);
        // The modification time is moved back before FakeMediaStore.add sees the file. A file with
        // daysAgo 2 is therefore older than one with daysAgo 1 and lists after it in the default
        // newest-first order.
        file.setLastModified(System.currentTimeMillis() - daysAgo * DAY);
        FakeMediaStore.add(file);
        return file;
    }

    /**
     * Opens a row's "more" sheet by its title and taps the sheet row with the given id, in one
     * step. The sheet is returned for inspection, though the callers here only need the tap.
     */
    static Dialog sheetAction(HomeScreen screen, String title, int rowId) {
        Dialog sheet = screen.more(title);
        HomeScreen.click(sheet.findViewById(rowId));
        return sheet;
    }

    /**
     * The preferences file the app saves its sort choice in, opened with mode 0 (MODE_PRIVATE).
     * The sort test reads the sortBy and sortType keys from it.
     */
    static SharedPreferences prefs(HomeScreen screen) {
        return screen.home.getSharedPreferences("PDFTOOLS_PREFS", 0);
    }

    @Test
    public void allPdfTabListsTheMediaStorePdfsWithThumbnailsNewestFirst() throws Exception {
        // alpha is two days old and Beta one, so Beta is the newest and heads the list; titles
        // show without the ".pdf" extension.
        File alpha = pdf("alpha.pdf", 2, 2);
        File beta = pdf("Beta.pdf", 3, 1);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);

        assertEquals(Arrays.asList("Beta", "alpha"), screen.titles());
        assertEquals(View.GONE, screen.tabView(R.id.llEmpty).getVisibility());
        // Each file got its database row, with its size, and is not a recent yet.
        assertEquals(2, screen.dao().getAllPDFs().size());
        for (File file : new File[] {alpha, beta}) {
            Recents row = screen.stored(file);
            assertNotNull(file.getName(), row);
            assertEquals(file.getName(), row.getFileName());
            assertEquals(file.length(), row.getFileSize());
            assertFalse(row.isRecent());
            // The expected thumbnail is filesDir/thumbs/ plus the file name with ".pdf" replaced
            // by ".jpg"; for example, "Beta.pdf" gives thumbs/Beta.jpg.
            File thumb = new File(screen.home.getFilesDir(), "thumbs/" + file.getName().replace(".pdf", ".jpg"));
            assertEquals(thumb.getAbsolutePath(), row.getThumbPath());
            // A non-empty file shows the thumbnail was actually rendered, not just that its path
            // was stored.
            assertTrue("thumbnail of " + file.getName(), thumb.length() > 0);
        }
    }

    @Test
    public void allPdfTabShowsItsEmptyViewWhenTheMediaStoreHasNoPdf() throws Exception {
        // A PDF on disk that the media store never scanned is not the app's to find.
        TestPdfs.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "unscanned.pdf"), 1);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);

        assertEquals(View.VISIBLE, screen.tabView(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, screen.list().getVisibility());
        // With nothing in the fake media store the app writes no row at all, even though a PDF
        // sits in Downloads.
        assertTrue(screen.dao().getAllPDFs().isEmpty());
    }

    @Test
    public void openedFilesAreRecordedAndRecentsListsThemNewestFirst() throws Exception {
        File alpha = pdf("alpha.pdf", 2, 2);
        File beta = pdf("Beta.pdf", 3, 1);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);

        // open taps the row and returns the intent it started. The reader is not launched; only
        // its target class and its pdfPath extra are checked.
        Intent reader = screen.open("alpha");
        assertEquals("com.evvalio.pdfeditor.ui.activities.PDFReaderActivity", reader.getComponent().getClassName());
        assertEquals(alpha.getAbsolutePath(), reader.getStringExtra("pdfPath"));
        screen.comeBack();
        // Gives the clock a few milliseconds to move, so Beta's lastOpened is strictly later than
        // alpha's. Without it both opens could share a millisecond and the greater-than check
        // below could fail.
        Thread.sleep(5);
        screen.openAndReturn("Beta");
        Recents alphaRow = screen.stored(alpha);
        assertTrue(alphaRow.isRecent());
        // One open from the All PDF tab counts once; the reopen from Recents below brings the
        // count to 2.
        assertEquals(1, alphaRow.getOpenCounts());
        assertTrue(screen.stored(beta).getLastOpened() > alphaRow.getLastOpened());

        // Recents orders by last opened, not by media-store date, and Beta was opened after alpha.
        screen.tab(R.id.flRecents);
        assertEquals(Arrays.asList("Beta", "alpha"), screen.titles());

        // Opening alpha again from Recents counts it and moves it up.
        reader = screen.open("alpha");
        assertEquals(alpha.getAbsolutePath(), reader.getStringExtra("pdfPath"));
        screen.comeBack();
        assertEquals(2, screen.stored(alpha).getOpenCounts());
        // alpha's new lastOpened is now the latest, so it moves above Beta.
        assertEquals(Arrays.asList("alpha", "Beta"), screen.titles());
    }

    @Test
    public void removeFromRecentsKeepsTheFileAndItsAllPdfRow() throws Exception {
        File alpha = pdf("alpha.pdf", 2, 2);
        pdf("Beta.pdf", 3, 1);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        // openAndReturn returns the screen, so the calls chain. Both files become recents, with
        // Beta opened last.
        screen.openAndReturn("alpha").openAndReturn("Beta").tab(R.id.flRecents);

        sheetAction(screen, "alpha", R.id.llRemoveRecent);

        // alpha leaves the Recents list, but as the next checks show, only its recent flag
        // changes.
        assertEquals(Arrays.asList("Beta"), screen.titles());
        assertFalse(screen.stored(alpha).isRecent());
        assertTrue(alpha.exists());
        screen.tab(R.id.flAllPDF);
        assertEquals(Arrays.asList("Beta", "alpha"), screen.titles());
        // All PDF's sheet has no remove-from-recents row, so no tap on it pins a recent file.
        assertEquals(View.GONE, screen.more("Beta").findViewById(R.id.llRemoveRecent).getVisibility());
    }

    @Test
    public void addToFavouritesListsTheFileAndRemoveTakesItOut() throws Exception {
        File alpha = pdf("alpha.pdf", 2, 2);
        pdf("Beta.pdf", 3, 1);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);

        Dialog sheet = screen.more("alpha");
        assertTrue(HomeScreen.texts(sheet.getWindow().getDecorView()).contains("Add to Favorites"));
        HomeScreen.click(sheet.findViewById(R.id.llFavourite));
        // Both the sheet's label and its toast switch between add and remove, as checked here and
        // after the second tap.
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.stored(alpha).isFavorite());

        screen.tab(R.id.flFavourite);
        assertEquals(Arrays.asList("alpha"), screen.titles());
        sheet = screen.more("alpha");
        assertTrue(HomeScreen.texts(sheet.getWindow().getDecorView()).contains("Remove from Favorites"));
        HomeScreen.click(sheet.findViewById(R.id.llFavourite));

        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.stored(alpha).isFavorite());
        // With its only favourite removed, the Favourites tab lists nothing and shows its empty
        // view.
        assertEquals(new ArrayList<String>(), screen.titles());
        assertEquals(View.VISIBLE, screen.tabView(R.id.llEmpty).getVisibility());
    }

    @Test
    public void pinMovesTheFileToTheTopAndUnpinRestoresTheOrder() throws Exception {
        pdf("alpha.pdf", 1, 3);
        pdf("Beta.pdf", 1, 2);
        File gamma = pdf("gamma.pdf", 1, 1);
        // Sorting by name ascending makes the order independent of the dates, so the pin is the
        // only thing that changes it.
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF).sort(R.id.radioName, R.id.radioAscending);
        assertEquals(Arrays.asList("alpha", "Beta", "gamma"), screen.titles());

        Dialog sheet = screen.more("gamma");
        assertTrue(HomeScreen.texts(sheet.getWindow().getDecorView()).contains("Pin to top"));
        HomeScreen.click(sheet.findViewById(R.id.llPinTop));

        // gamma jumps to the top, while alpha and Beta keep their name order behind it.
        assertEquals(Arrays.asList("gamma", "alpha", "Beta"), screen.titles());
        assertTrue(screen.stored(gamma).isPinned());
        // Only the pinned row shows the pin icon.
        assertEquals(View.VISIBLE, screen.row("gamma").findViewById(R.id.imgPin).getVisibility());
        assertEquals(View.GONE, screen.row("alpha").findViewById(R.id.imgPin).getVisibility());

        sheet = screen.more("gamma");
        assertTrue(HomeScreen.texts(sheet.getWindow().getDecorView()).contains("Unpin"));
        // The same sheet row toggles. Its label now reads "Unpin", and a second tap sends gamma
        // back to its name position.
        HomeScreen.click(sheet.findViewById(R.id.llPinTop));

        assertEquals(Arrays.asList("alpha", "Beta", "gamma"), screen.titles());
        assertFalse(screen.stored(gamma).isPinned());
    }

    /** Both files opened and made favourites, and each tab shown once, so each lists them. */
    static HomeScreen inEveryTab() throws Exception {
        // Both files are opened (Beta last) and both are favourited. Recents and Favourites are
        // then shown once each, so the search tests start on the Favourites tab.
        pdf("alpha.pdf", 2, 2);
        pdf("Beta.pdf", 3, 1);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        screen.openAndReturn("alpha").openAndReturn("Beta");
        sheetAction(screen, "alpha", R.id.llFavourite);
        sheetAction(screen, "Beta", R.id.llFavourite);
        screen.tab(R.id.flRecents).tab(R.id.flFavourite);
        return screen;
    }

    /**
     * The three tabs that have a search field, visited in this order by both search tests.
     */
    static final int[] SEARCHABLE_TABS = {R.id.flAllPDF, R.id.flRecents, R.id.flFavourite};

    @Test
    public void searchFiltersEachTabInAnyLetterCaseAndClearingShowsAll() throws Exception {
        HomeScreen screen = inEveryTab();

        // Changing tabs clears the search field, so the user types on each tab.
        for (int tab : SEARCHABLE_TABS) {
            // "bET" mixes letter cases and still finds "Beta".
            screen.tab(tab).search("bET");
            assertEquals(Arrays.asList("Beta"), screen.titles());
            assertEquals(View.VISIBLE, screen.home.findViewById(R.id.imgClear).getVisibility());

            HomeScreen.click(screen.home.findViewById(R.id.imgClear));
            // Tapping clear restores both files, with Beta first, in each of the three tabs.
            assertEquals(Arrays.asList("Beta", "alpha"), screen.titles());
        }
    }

    @Test
    public void searchWithNoMatchShowsTheNoResultsViewInEachTab() throws Exception {
        HomeScreen screen = inEveryTab();

        for (int tab : SEARCHABLE_TABS) {
            screen.tab(tab).search("zzz");
            assertEquals(new ArrayList<String>(), screen.titles());
            // A search with no match shows the no-results view, not the empty-tab view.
            assertEquals(View.VISIBLE, screen.tabView(R.id.llSearchEmpty).getVisibility());
            assertEquals(View.GONE, screen.tabView(R.id.llEmpty).getVisibility());
        }
    }

    @Test
    public void sortBySizeDescendingIsSavedAndAppliedAgainAfterARestart() throws Exception {
        // Pages and ages are chosen so that size and date disagree. By date (1, 2 and 3 days old)
        // the order is alpha, Beta, gamma; by size descending, with 1, 3 and 9 pages, it is gamma,
        // Beta, alpha.
        pdf("alpha.pdf", 1, 1);
        pdf("gamma.pdf", 9, 3);
        pdf("Beta.pdf", 3, 2);
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        assertEquals(Arrays.asList("alpha", "Beta", "gamma"), screen.titles());

        screen.sort(R.id.radioSize, R.id.radioDescending);

        assertEquals(Arrays.asList("gamma", "Beta", "alpha"), screen.titles());
        // Choosing both options closes the sort panel.
        assertEquals(View.GONE, screen.home.findViewById(R.id.llDialogSort).getVisibility());
        // The choice is stored as numbers: sortBy 2 for size and sortType 1 for descending.
        assertEquals(2, prefs(screen).getInt("sortBy", -1));
        assertEquals(1, prefs(screen).getInt("sortType", -1));

        // The first activity is fully torn down before the second launch. The order and the
        // checked radio buttons must therefore come from the saved preferences.
        screen.controller.pause().stop().destroy();
        HomeScreen again = HomeScreen.launch().tab(R.id.flAllPDF);
        assertEquals(Arrays.asList("gamma", "Beta", "alpha"), again.titles());
        assertEquals(R.id.radioSize, ((RadioGroup) again.home.findViewById(R.id.rgSort)).getCheckedRadioButtonId());
        assertEquals(R.id.radioDescending, ((RadioGroup) again.home.findViewById(R.id.rgAscDesc)).getCheckedRadioButtonId());
    }

    @Test
    public void pinnedFilesComeFirstThenTheSortKeyWithNamesInAnyLetterCase() throws Exception {
        // All four files share one day's age and one page, so only the pins and the name sort
        // decide the order.
        for (String name : new String[] {"alpha.pdf", "Beta.pdf", "gamma.pdf", "Delta.pdf"}) {
            pdf(name, 1, 1);
        }
        HomeScreen screen = HomeScreen.launch().tab(R.id.flAllPDF);
        for (String title : new String[] {"alpha", "Beta", "gamma", "Delta"}) {
            // Every file is favourited, so the Favourites tab holds the same four files for
            // comparison.
            sheetAction(screen, title, R.id.llFavourite);
        }
        sheetAction(screen, "gamma", R.id.llPinTop);
        sheetAction(screen, "Delta", R.id.llPinTop);

        // Letter case does not split the names: "alpha" comes before "Beta", "Delta" before "gamma".
        screen.sort(R.id.radioName, R.id.radioAscending);
        // The pinned Delta and gamma come first, then alpha and Beta. A case-sensitive
        // String.compareTo would sort capitals first and give Beta before alpha.
        List<String> ascending = Arrays.asList("Delta", "gamma", "alpha", "Beta");
        assertEquals(ascending, screen.titles());
        // The sort chosen on All PDF applies to Favourites as well.
        screen.tab(R.id.flFavourite);
        assertEquals(ascending, screen.titles());

        screen.sort(R.id.radioName, R.id.radioDescending);
        // Descending reverses each group, but pinned files stay on top: gamma and Delta, then Beta
        // and alpha.
        List<String> descending = Arrays.asList("gamma", "Delta", "Beta", "alpha");
        assertEquals(descending, screen.titles());
        // The descending sort set on Favourites carries back to All PDF.
        screen.tab(R.id.flAllPDF);
        assertEquals(descending, screen.titles());
    }

    @Test
    public void recentsListsOnlyOpenedFilesWithContentByLastOpened() throws Exception {
        // These files come from Host.pdf directly and are never added to the fake media store;
        // their rows are written straight to the DAO below.
        File older = Host.pdf("older.pdf", 1);
        File newer = Host.pdf("newer.pdf", 1);
        File never = Host.pdf("never.pdf", 1);
        File shared = Host.pdf("shared.pdf", 1);
        HomeScreen screen = HomeScreen.launch();
        // Rows as the app writes them: opened files, a file only listed, and a file opened from
        // another app, which the "Open with" flow stores without its size.
        screen.dao().insertRecent(
                row(older, true, older.length(), 1000),
                row(newer, true, newer.length(), 2000),
                row(never, false, never.length(), 3000),
                row(shared, true, 0, 4000));

        // The inserted rows only show up in the list after the screen comes back.
        screen.comeBack();

        // newer (lastOpened 2000) leads older (1000). never and shared drop out even though their
        // 3000 and 4000 are the latest: never for its false recent flag, shared for its size of 0.
        assertEquals(Arrays.asList("newer", "older"), screen.titles());
    }

    /**
     * Builds a Recents row with the given recent flag, size and lastOpened, and takes the name and
     * path from the file.
     */
    static Recents row(File file, boolean recent, long size, long lastOpened) {
        Recents row = new Recents();
        row.setFileName(file.getName());
        row.setFilePath(file.getAbsolutePath());
        row.setFileSize(size);
        row.setRecent(recent);
        row.setLastOpened(lastOpened);
        // dateAdded is in seconds: the millisecond lastModified is divided by 1000 and truncated,
        // so 5,432 ms gives 5.
        row.setDateAdded(file.lastModified() / 1000);
        return row;
    }
}
