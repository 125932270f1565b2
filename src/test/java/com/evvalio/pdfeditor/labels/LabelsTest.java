/*
 * Exercises labels end to end through Home's drawer, the All PDF tab's sheets and
 * PDFLabelsActivity, then checks what was stored as well as what is shown. Saved names are read
 * back through SharedPrefsManager, and each file's labels by parsing the labelsList JSON in its
 * recents row, loaded by absolute path from a Room handle the test opens on the same recents.db.
 * setUp clears the preferences file and the database, makes a.pdf and b.pdf, and opens that
 * handle. seed writes names and rows before any screen is built, so the screens start from them.
 * Rows are found in lists by their visible text through row and texts.
 */
package com.evvalio.pdfeditor.labels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SharedPrefsManager;
import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao;
import com.evvalio.pdfeditor.testing.FakeMediaStore;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pdf.util.DatabaseMigrations;
import app.pdf.util.PdfUtilsKt;

/**
 * Labels: the label names are JSON in the preferences ("labels"), each file's labels JSON in
 * its recents row. Two PDFs, a.pdf and b.pdf, and the labels Work and Home. Rows the app has
 * stored before are seeded through its own DAO (fileUri from the media store, as the All PDF tab
 * stores them); the labels are read back from the preferences and the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {
    /**
     * The application returned by Host.setUp; the preferences, the database and the strings are
     * all reached through it.
     */
    private Application app;
    /**
     * The test's own handle on recents.db, used to seed rows and read them back; tearDown closes
     * it.
     */
    private RecentsDB db;
    private RecentsDao dao;
    private File a;
    private File b;

    @Before
    public void setUp() throws Exception {
        app = Host.setUp();
        // commit writes synchronously, so the clear is on disk before any activity reads the
        // preferences.
        app.getSharedPreferences("PDFTOOLS_PREFS", Context.MODE_PRIVATE).edit().clear().commit();
        // The database file is deleted before this test opens it, so no rows from an earlier test
        // remain.
        app.deleteDatabase("recents.db");
        // Both search flags are static on HomeActivity, so they are reset here rather than carried
        // over from another test.
        HomeActivity.isSearchActive = false;
        HomeActivity.isSearchOpen = false;
        a = Host.pdf("a.pdf", 1);
        b = Host.pdf("b.pdf", 2);
        // allowMainThreadQueries lets insertRecent and loadByPath run on the test thread, which
        // Room otherwise refuses.
        db = Room.databaseBuilder(app, RecentsDB.class, "recents.db")
                .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).allowMainThreadQueries().build();
        dao = db.recentsDao();
    }

    @After
    public void tearDown() {
        // Closes the test's handle; each test opens a new one in setUp after the file is deleted.
        db.close();
    }

    // ---- the jobs ----

    @Test
    public void createFromTheDrawerAndAssignFromARowSheet() {
        HomeActivity home = home();
        // Drawer: "Create new label", type Work, OK.
        home.getBinding().llCreateNewLabels.performClick();
        // The drawer's create entry opens a dialog that is part of Home's layout, so its
        // visibility is checked rather than a Dialog object.
        assertEquals(View.VISIBLE, home.getBinding().llDialogLabels.getVisibility());
        home.getBinding().edtLabel.setText("Work");
        home.getBinding().rlOkLabel.performClick();
        Host.settle();
        // OK hides the dialog and writes Work both to the preferences and to the drawer's
        // rvLabels, which show it at once.
        assertEquals(View.GONE, home.getBinding().llDialogLabels.getVisibility());
        assertEquals(Arrays.asList("Work"), savedLabels());
        assertEquals(Arrays.asList("Work"), texts(home.getBinding().rvLabels, R.id.txtLabel));

        // All PDF tab, a.pdf's sheet: "Add to label" lists Work unchecked; tap it.
        Dialog labelsSheet = labelsSheetOf(home, "a");
        assertEquals(Arrays.asList("Work"), texts(sheetList(labelsSheet), R.id.txtLabel));
        assertFalse(checkBox(labelsSheet, "Work").isChecked());
        // Tapping an unchecked label adds it: the toast names the label, the sheet closes, and
        // only a's row changes while b's stays empty.
        row(sheetList(labelsSheet), R.id.txtLabel, "Work").performClick();
        Host.settle();
        assertEquals("Added to Work", ShadowToast.getTextOfLatestToast());
        assertFalse(labelsSheet.isShowing());
        assertEquals(Arrays.asList("Work"), labelsOf(a));
        assertEquals(Arrays.asList(), labelsOf(b));

        // b.pdf's sheet: "Create new label" opens the Home dialog; Home is created and given to b.
        Dialog bSheet = labelsSheetOf(home, "b");
        // Create new label in b's sheet closes the sheet and opens Home's dialog; the new name is
        // then given to b, the file whose sheet opened it, and a keeps only Work.
        bSheet.findViewById(R.id.llCreateNewLabels).performClick();
        Host.settle();
        assertFalse(bSheet.isShowing());
        assertEquals(View.VISIBLE, home.getBinding().llDialogLabels.getVisibility());
        home.getBinding().edtLabel.setText("Home");
        home.getBinding().rlOkLabel.performClick();
        Host.settle();
        // New names are appended, so the saved order is the order of creation.
        assertEquals(Arrays.asList("Work", "Home"), savedLabels());
        assertEquals(Arrays.asList("Work", "Home"), texts(home.getBinding().rvLabels, R.id.txtLabel));
        assertEquals(Arrays.asList("Work"), labelsOf(a));
        assertEquals(Arrays.asList("Home"), labelsOf(b));
    }

    @Test
    public void assignToSeveralFilesFromTheSelectionOverlay() throws Exception {
        // seed's arrays are the saved names, a's labels and b's labels; here a already carries
        // Home and b carries nothing.
        seed(new String[] {"Work", "Home"}, new String[] {"Home"}, new String[] {});
        HomeActivity home = home();
        RecyclerView list = allPdfList(home);
        // Long-press a.pdf, then tap b.pdf: both are selected and the overlay holds them.
        row(list, R.id.txtPDFTitle, "a").performLongClick();
        Host.settle();
        row(list, R.id.txtPDFTitle, "b").performClick();
        Host.settle();
        // recentsList holds the selection, and a size of 2 shows that both the long-press and the
        // tap that followed counted.
        assertEquals(2, home.recentsList.size());

        // imgAddLabel on the selection overlay opens one labels sheet for every selected file.
        home.getBinding().imgAddLabel.performClick();
        Host.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(Arrays.asList("Work", "Home"), texts(sheetList(sheet), R.id.txtLabel));
        row(sheetList(sheet), R.id.txtLabel, "Home").performClick();
        Host.settle();
        assertFalse(sheet.isShowing());
        // a.pdf already carried Home: it is not given Home a second time.
        assertEquals(Arrays.asList("Home"), labelsOf(a));
        assertEquals(Arrays.asList("Home"), labelsOf(b));
        // Assigning to files leaves the saved names unchanged.
        assertEquals(Arrays.asList("Work", "Home"), savedLabels());
    }

    @Test
    public void assignAndCreateFromTheLabelScreensSelectionBar() throws Exception {
        // Both files start with Work only, and the screen opened is the Work label's own.
        seed(new String[] {"Work", "Home"}, new String[] {"Work"}, new String[] {"Work"});
        PDFLabelsActivity screen = openLabel("Work");
        selectBoth(screen);
        // While files are selected, footerText shows the count; with no selection it shows the
        // label's name, as openALabelListsItsFilesAndAFileOpensInTheReader checks.
        assertEquals("2 Selected", screen.getBinding().footerText.getText().toString());
        screen.findViewById(R.id.imgAddLabel).performClick();
        Host.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        row(sheetList(sheet), R.id.txtLabel, "Home").performClick();
        Host.settle();
        assertEquals("Added to Home", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        // Home is appended after Work in each row, not put in front of it.
        assertEquals(Arrays.asList("Work", "Home"), labelsOf(a));
        assertEquals(Arrays.asList("Work", "Home"), labelsOf(b));

        // The sheet's "Create new label" opens the screen's own dialog: Tax is saved and given to both.
        selectBoth(screen);
        screen.findViewById(R.id.imgAddLabel).performClick();
        Host.settle();
        // The latest dialog is the sheet that imgAddLabel just opened, so its Create new label
        // entry is reached through it.
        ShadowDialog.getLatestDialog().findViewById(R.id.llCreateNewLabels).performClick();
        Host.settle();
        assertEquals(View.VISIBLE, screen.getBinding().llDialogLabels.getVisibility());
        screen.getBinding().edtLabel.setText("Tax");
        // OK on the screen's dialog both saves Tax and gives it to every selected file, so Tax
        // comes third in the saved list and in both rows.
        screen.findViewById(R.id.rlOkLabel).performClick();
        Host.settle();
        assertEquals(View.GONE, screen.getBinding().llDialogLabels.getVisibility());
        assertEquals(Arrays.asList("Work", "Home", "Tax"), savedLabels());
        assertEquals(Arrays.asList("Work", "Home", "Tax"), labelsOf(a));
        assertEquals(Arrays.asList("Work", "Home", "Tax"), labelsOf(b));
    }

    @Test
    public void openALabelListsItsFilesAndAFileOpensInTheReader() throws Exception {
        // a has Work; b has Work and Home, so the Home label lists only b and the Work label lists
        // both.
        seed(new String[] {"Work", "Home"}, new String[] {"Work"}, new String[] {"Work", "Home"});
        PDFLabelsActivity homeLabel = openFromDrawer(homeController(), "Home");
        assertEquals("Home", homeLabel.getBinding().footerText.getText().toString());
        assertEquals(Arrays.asList("b"), texts(homeLabel.getBinding().recyclerView, R.id.txtPDFTitle));
        // openLabel builds the screen straight from an intent carrying the label extra, without
        // going through Home.
        assertEquals(Arrays.asList("a", "b"), texts(openLabel("Work").getBinding().recyclerView, R.id.txtPDFTitle));

        row(homeLabel.getBinding().recyclerView, R.id.txtPDFTitle, "b").performClick();
        Host.settle();
        // Tapping a row starts PDFReaderActivity with the file's absolute path in the pdfPath
        // extra.
        Intent reader = shadowOf(homeLabel).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(b.getAbsolutePath(), reader.getStringExtra("pdfPath"));
        PDFReaderActivity shown = Robolectric.buildActivity(PDFReaderActivity.class, reader).setup().get();
        Host.settle();
        assertEquals("b.pdf", ((TextView) shown.findViewById(R.id.txtTitle)).getText().toString());
        // b was made by Host.pdf with 2 where a has 1, and the reader's counter reads 1 of 2 for
        // it.
        assertEquals("1 of 2", ((TextView) shown.findViewById(R.id.txtPageNo)).getText().toString());
        // After this open, b's row counts one open and a's row none, so the count is kept per row.
        assertEquals(1, dao.loadByPath(b.getAbsolutePath()).getOpenCounts());
        assertEquals(0, dao.loadByPath(a.getAbsolutePath()).getOpenCounts());
    }

    @Test
    public void renameALabelAndEveryFileFollows() throws Exception {
        seed(new String[] {"Work", "Home"}, new String[] {"Work"}, new String[] {"Work", "Home"});
        // A controller is kept so Home can be resumed once the label screen has changed things, as
        // when the user comes back to it.
        ActivityController<HomeActivity> home = homeController();
        PDFLabelsActivity screen = openFromDrawer(home, "Work");
        screen.getBinding().imgMore.performClick();
        // imgMore shows the flRename menu, which holds both the rename and delete entries.
        assertEquals(View.VISIBLE, screen.getBinding().flRename.getVisibility());
        screen.findViewById(R.id.renameLabel).performClick();
        assertEquals(View.VISIBLE, screen.getBinding().llDialogRenameLabel.getVisibility());
        // The rename field starts with the label's current name.
        assertEquals("Work", screen.getBinding().edtRenameLabel.getText().toString());
        screen.getBinding().edtRenameLabel.setText("Job");
        screen.findViewById(R.id.rlOkRenameLabel).performClick();
        Host.settle();

        assertEquals(View.GONE, screen.getBinding().llDialogRenameLabel.getVisibility());
        // After OK, the footer shows the new name, and the saved list keeps its order with Job in
        // the place Work had.
        assertEquals("Job", screen.getBinding().footerText.getText().toString());
        assertEquals(Arrays.asList("Job", "Home"), savedLabels());
        // Every row that carried Work now carries Job in the same position; b's Home is untouched.
        assertEquals(Arrays.asList("Job"), labelsOf(a));
        assertEquals(Arrays.asList("Job", "Home"), labelsOf(b));
        // Back on Home, the drawer lists the new name.
        home.resume();
        // The drawer is checked only after resume, the point at which Home shows the renamed list.
        Host.settle();
        assertEquals(Arrays.asList("Job", "Home"), texts(home.get().getBinding().rvLabels, R.id.txtLabel));
    }

    @Test
    public void deleteALabelAndEveryFileLosesIt() throws Exception {
        seed(new String[] {"Work", "Home"}, new String[] {"Work"}, new String[] {"Work", "Home"});
        ActivityController<HomeActivity> home = homeController();
        PDFLabelsActivity screen = openFromDrawer(home, "Work");
        screen.getBinding().imgMore.performClick();
        screen.findViewById(R.id.deleteLabel).performClick();
        assertEquals(View.VISIBLE, screen.getBinding().llDialogDeleteLabel.getVisibility());
        // Confirming delete finishes the label screen and removes Work from the saved names and
        // from every row that carried it.
        screen.findViewById(R.id.rlOkDeleteLabel).performClick();
        Host.settle();

        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("Home"), savedLabels());
        // a carried only Work, so it is left with an empty list.
        assertEquals(Arrays.asList(), labelsOf(a));
        assertEquals(Arrays.asList("Home"), labelsOf(b));
        home.resume();
        Host.settle();
        assertEquals(Arrays.asList("Home"), texts(home.get().getBinding().rvLabels, R.id.txtLabel));
        // The Home label still lists b, so deleting one label leaves files under their other
        // labels.
        assertEquals(Arrays.asList("b"), texts(openLabel("Home").getBinding().recyclerView, R.id.txtPDFTitle));
    }

    @Test
    public void removeOneFileFromALabel() throws Exception {
        seed(new String[] {"Work", "Home"}, new String[] {"Work"}, new String[] {"Work", "Home"});
        HomeActivity home = home();
        Dialog sheet = labelsSheetOf(home, "b");
        // b.pdf's labels are ticked in its sheet; tapping a ticked one takes b out of it.
        assertTrue(checkBox(sheet, "Work").isChecked());
        assertTrue(checkBox(sheet, "Home").isChecked());
        row(sheetList(sheet), R.id.txtLabel, "Work").performClick();
        Host.settle();

        // Tapping a ticked label removes it from that file only: a keeps Work and the saved names
        // stay the same.
        assertEquals("Removed from Work", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        assertEquals(Arrays.asList("Home"), labelsOf(b));
        assertEquals(Arrays.asList("Work"), labelsOf(a));
        assertEquals(Arrays.asList("Work", "Home"), savedLabels());
        // The Work screen then lists only a, since its list is read from the rows.
        assertEquals(Arrays.asList("a"), texts(openLabel("Work").getBinding().recyclerView, R.id.txtPDFTitle));
    }

    // ---- the rules they rest on ----

    @Test
    public void aLabelWhoseNameBeginsAnotherIsSetOnItsOwn() {
        // Wor is a prefix of Work. a carries Work only, so the sheet must tick Work and not Wor,
        // and adding Wor then appends it rather than treating it as already present.
        seed(new String[] {"Work", "Wor"}, new String[] {"Work"}, new String[] {});
        Dialog sheet = labelsSheetOf(home(), "a");
        assertTrue(checkBox(sheet, "Work").isChecked());
        assertFalse(checkBox(sheet, "Wor").isChecked());
        row(sheetList(sheet), R.id.txtLabel, "Wor").performClick();
        Host.settle();
        assertEquals("Added to Wor", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Work", "Wor"), labelsOf(a));
    }

    @Test
    public void anEmptyNameIsRefusedWhenCreatingOrRenaming() throws Exception {
        seed(new String[] {"Work", "Home"}, new String[] {"Work"}, new String[] {"Home"});
        HomeActivity home = home();
        home.getBinding().llCreateNewLabels.performClick();
        // Three spaces count as empty: the field shows the error, the dialog stays open, and
        // nothing is saved.
        home.getBinding().edtLabel.setText("   ");
        home.getBinding().rlOkLabel.performClick();
        Host.settle();
        // getError returns a CharSequence, so String.valueOf turns it into a String for the
        // comparison.
        assertEquals(app.getString(R.string.error_empty_label), String.valueOf(home.getBinding().edtLabel.getError()));
        assertEquals(View.VISIBLE, home.getBinding().llDialogLabels.getVisibility());
        assertEquals(Arrays.asList("Work", "Home"), savedLabels());

        PDFLabelsActivity screen = openLabel("Work");
        screen.getBinding().imgMore.performClick();
        screen.findViewById(R.id.renameLabel).performClick();
        // A rename to a single space is refused the same way, and the saved names and a's labels
        // stay as they were.
        screen.getBinding().edtRenameLabel.setText(" ");
        screen.findViewById(R.id.rlOkRenameLabel).performClick();
        Host.settle();
        assertEquals("Please add label name", String.valueOf(screen.getBinding().edtRenameLabel.getError()));
        assertEquals(View.VISIBLE, screen.getBinding().llDialogRenameLabel.getVisibility());
        assertEquals(Arrays.asList("Work", "Home"), savedLabels());
        assertEquals(Arrays.asList("Work"), labelsOf(a));
    }

    @Test
    public void theDrawerShowsThreeLabelsUntilShowMoreIsTapped() throws Exception {
        seed(new String[] {"Work", "Home", "Tax"}, new String[] {"Work"}, new String[] {"Home"});
        HomeActivity home = home();
        View showMore = home.getBinding().llShowMoreLabels.getRoot();
        // With exactly three labels, the show more row is hidden.
        assertEquals(View.GONE, showMore.getVisibility());

        // A fourth label brings the "show more" row; the list still shows the first three.
        home.getBinding().llCreateNewLabels.performClick();
        home.getBinding().edtLabel.setText("Travel");
        home.getBinding().rlOkLabel.performClick();
        Host.settle();
        assertEquals(Arrays.asList("Work", "Home", "Tax", "Travel"), savedLabels());
        // A fourth label makes the show more row visible while rvLabels still holds only the first
        // three.
        assertEquals(View.VISIBLE, showMore.getVisibility());
        assertEquals(Arrays.asList("Work", "Home", "Tax"), texts(home.getBinding().rvLabels, R.id.txtLabel));

        showMore.performClick();
        Host.settle();
        // After the tap, the row's text becomes hide_labels and the list shows all four.
        assertEquals(app.getString(R.string.hide_labels), home.getBinding().llShowMoreLabels.labelText.getText().toString());
        assertEquals(Arrays.asList("Work", "Home", "Tax", "Travel"), texts(home.getBinding().rvLabels, R.id.txtLabel));
        row(home.getBinding().rvLabels, R.id.txtLabel, "Travel").performClick();
        // A drawer row starts the label screen with its name in the label extra.
        assertEquals("Travel", shadowOf(home).getNextStartedActivity().getStringExtra("label"));
    }

    // ---- helpers ----

    /** Saves the label names and gives each file its labels, as rows the app has stored. */
    private void seed(String[] names, String[] aLabels, String[] bLabels) {
        // Names go through the app's own SharedPrefsManager, so they are stored in the form the
        // screens read.
        SharedPrefsManager.newInstance(app).setLabels(labels(names));
        // Both rows are written in one insertRecent call before any screen is built.
        dao.insertRecent(recent(a, aLabels), recent(b, bLabels));
    }

    private Recents recent(File file, String[] names) {
        Recents row = new Recents();
        row.setFileName(file.getName());
        row.setFilePath(file.getAbsolutePath());
        row.setFileUri(FakeMediaStore.add(file).toString());
        row.setDirName(file.getParentFile().getName());
        row.setFileSize(file.length());
        // lastModified is in milliseconds while dateAdded holds seconds, so the value is divided
        // by 1000; 5500 ms becomes 5.
        row.setDateAdded(file.lastModified() / 1000);
        // A file with no labels is stored as an empty string, not as JSON for an empty list.
        row.setLabelsList(names.length == 0 ? "" : PdfUtilsKt.toJson(labels(names)));
        return row;
    }

    private static List<Labels> labels(String[] names) {
        List<Labels> out = new ArrayList<>();
        for (String name : names) {
            out.add(new Labels(name));
        }
        return out;
    }

    private List<String> savedLabels() {
        // A new SharedPrefsManager reads what is stored, not a copy held by some screen.
        return names(SharedPrefsManager.newInstance(app).getLabels());
    }

    private List<String> labelsOf(File file) {
        // The row is looked up by absolute path; a missing row fails with the file's name rather
        // than with a null pointer.
        Recents row = dao.loadByPath(file.getAbsolutePath());
        assertNotNull("a row for " + file.getName(), row);
        return names(PdfUtilsKt.fromJson(row.getLabelsList()));
    }

    private static List<String> names(List<Labels> labels) {
        List<String> out = new ArrayList<>();
        for (Labels label : labels) {
            out.add(label.getLabel());
        }
        return out;
    }

    private static HomeActivity home() {
        // Drops the controller; tests that must resume Home later use homeController instead.
        return homeController().get();
    }

    private static ActivityController<HomeActivity> homeController() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Host.settle();
        return home;
    }

    /** Taps the label in Home's drawer and opens the screen Home starts; Home waits paused. */
    private static PDFLabelsActivity openFromDrawer(ActivityController<HomeActivity> home, String label) {
        row(home.get().getBinding().rvLabels, R.id.txtLabel, label).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(PDFLabelsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(label, next.getStringExtra("label"));
        // Home is paused as it would be behind the new screen; the rename and delete tests resume
        // it afterwards.
        home.pause();
        return open(next);
    }

    private static PDFLabelsActivity openLabel(String label) {
        // The intent is built on the application context because no activity launches this screen.
        return open(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), PDFLabelsActivity.class)
                .putExtra("label", label));
    }

    private static PDFLabelsActivity open(Intent intent) {
        ActivityController<PDFLabelsActivity> controller = Robolectric.buildActivity(PDFLabelsActivity.class, intent).setup();
        Host.settle();
        return controller.get();
    }

    private static RecyclerView allPdfList(HomeActivity home) {
        // Tapping the All PDF tab each time makes sure that tab is showing before its rvAllPdf is
        // read from searchFragment.
        home.getBinding().flAllPDF.performClick();
        Host.settle();
        return home.searchFragment.getBinding().rvAllPdf;
    }

    /** The All PDF tab, the file's "more" sheet, then its "Add to label" sheet. */
    private static Dialog labelsSheetOf(HomeActivity home, String title) {
        // Opens the row's more sheet through imgMore, then taps llAddLabel, which closes that
        // sheet and leaves the labels sheet as the latest dialog.
        row(allPdfList(home), R.id.txtPDFTitle, title).findViewById(R.id.imgMore).performClick();
        Host.settle();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.llAddLabel).performClick();
        Host.settle();
        assertFalse(more.isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** Long-press a, tap b: the label screen's selection bar holds both. */
    private static void selectBoth(PDFLabelsActivity screen) {
        RecyclerView list = screen.getBinding().recyclerView;
        row(list, R.id.txtPDFTitle, "a").performLongClick();
        Host.settle();
        row(list, R.id.txtPDFTitle, "b").performClick();
        Host.settle();
    }

    private static RecyclerView sheetList(Dialog sheet) {
        return sheet.findViewById(R.id.rvLabels);
    }

    private static CheckBox checkBox(Dialog sheet, String label) {
        return row(sheetList(sheet), R.id.txtLabel, label).findViewById(R.id.chkLabels);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        // Only the child views the RecyclerView currently holds are read, so a row outside them
        // would be missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            out.add(text.getText().toString());
        }
        return out;
    }

    /**
     * Returns the first held row whose textId view matches exactly, so Wor never finds Work; with
     * no match, the error lists the texts that were there.
     */
    private static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, textId));
    }
}
