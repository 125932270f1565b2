/*
 * Checks Home's shell: what a recreated or a destroyed Home does, which pager page each bottom tab
 * selects, the order in which Back closes the open layers, and how leaving works online and
 * offline. startHome only resets state; each test calls launch itself, so it can set the network
 * through HostNetwork first. Back is driven by calling onBackPressed directly, and the exit dialog
 * is read through ShadowDialog.getLatestDialog. The offline test moves the main looper's clock
 * forward to step past the window allowed between two Backs.
 */
package com.evvalio.pdfeditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostNetwork;
import com.evvalio.pdfeditor.testing.Screens;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** Home: the four tabs, Back closing one layer at a time, and the exit (dialog online, two Backs offline). */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    /**
     * Set by launch; tap and shown read it, so launch must run before either is used.
     */
    private HomeActivity home;

    @Before
    public void startHome() {
        // The static search flag is reset before Host.setUp so no test inherits a search state
        // left by another.
        HomeActivity.isSearchActive = false;
        Host.setUp();
    }

    private HomeActivity launch() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        return home;
    }

    private void tap(int id) {
        assertTrue(home.findViewById(id).performClick());
        Host.settle();
    }

    private boolean shown(int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aRecreatedHomeHandsOverToANewOneAndAClosedHomeStopsListening() {
        // recreate rebuilds the activity; the recreated Home starts a new HomeActivity and
        // finishes itself, and the controller's current instance is checked for both.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.recreate();
        home = controller.get();
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the recreated home makes way for the new one", home.isFinishing());

        // Second part: text is typed into a Home's search field, that Home is destroyed, and then
        // the close.search local broadcast is sent; the text is still there, so the destroyed Home
        // no longer acts on the broadcast.
        ActivityController<HomeActivity> closed = Robolectric.buildActivity(HomeActivity.class).setup();
        EditText search = closed.get().findViewById(R.id.edtSearch);
        search.setText("alpha");
        closed.pause().stop().destroy();
        // sendBroadcastSync delivers on this thread before it returns, so the text can be checked
        // at once.
        LocalBroadcastManager.getInstance(closed.get()).sendBroadcastSync(new Intent("close.search"));
        assertEquals("alpha", search.getText().toString());
    }

    @Test
    public void tabsSwitchThePager() {
        launch();
        ViewPager2 pager = home.findViewById(R.id.viewPagerHome);
        // The three arrays pair by index: tapping tabs[i] must select page pages[i] and show only
        // labels[i]. All PDF maps to page 1 and Recents to page 0, so the pager's order is not the
        // tab row's order.
        int[] tabs = {R.id.flAllPDF, R.id.flTools, R.id.flFavourite, R.id.flRecents};
        int[] labels = {R.id.txtAllPDF, R.id.txtTools, R.id.txtFavourite, R.id.txtRecents};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
            for (int j = 0; j < labels.length; j++) {
                // i == j is the expected visibility: only the tapped tab's label is visible, and
                // the other three are not.
                assertEquals("tab label " + j + " after tapping tab " + i, i == j, shown(labels[j]));
            }
        }
    }

    @Test
    public void backClosesRatingThenSearchThenSortThenShowsExit() {
        // Online is set so that the last Back shows the exit dialog, not the offline exit message.
        HostNetwork.wifi();
        launch();
        tap(R.id.llRateUs);
        EditText search = home.findViewById(R.id.edtSearch);
        search.setText("report");
        // The sort panel is opened by setting its visibility, giving Back three layers to close:
        // rating row, search text, sort panel.
        home.findViewById(R.id.llDialogSort).setVisibility(View.VISIBLE);

        // The first Back closes only the rating row and leaves the search text as typed.
        home.onBackPressed();
        assertFalse("the rating row closes first", shown(R.id.llDialogRating));
        assertEquals("report", search.getText().toString());

        home.onBackPressed();
        // The second Back clears the search but leaves the sort panel open, so search is handled
        // before sort.
        assertEquals("then the search is cleared", "", search.getText().toString());
        assertTrue(shown(R.id.llDialogSort));

        home.onBackPressed();
        assertFalse("then the sort panel closes", shown(R.id.llDialogSort));

        // With nothing left open, Back shows the exit dialog; settle is called before the dialog
        // is read.
        home.onBackPressed();
        Host.settle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue("at the root Back shows the exit dialog", exit != null && exit.isShowing());
        assertNotNull(exit.findViewById(R.id.btnYes));
    }

    @Test
    public void exitDialogNoStaysYesCloses() {
        HostNetwork.wifi();
        launch();
        home.onBackPressed();
        Host.settle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit != null && exit.isShowing());
        assertTrue(Screens.texts(exit.getWindow().getDecorView()).contains(home.getString(R.string.home_exit_title)));

        // No dismisses the dialog without finishing Home; the next Back shows the same dialog
        // object again, so the reference kept from the first Back is reused for Yes.
        assertTrue(exit.findViewById(R.id.btnNo).performClick());
        Host.settle();
        assertFalse("No dismisses the dialog", exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Host.settle();
        assertTrue(exit.isShowing());
        assertTrue(exit.findViewById(R.id.btnYes).performClick());
        Host.settle();
        assertTrue("Yes closes the app", home.isFinishing());
    }

    @Test
    public void offlineExitNeedsTwoBacksWithinTwoSeconds() {
        HostNetwork.none();
        launch();
        home.onBackPressed();
        Host.settle();
        assertTrue(Screens.texts(home.getWindow().getDecorView()).contains(home.getString(R.string.exit_text)));
        assertFalse(home.isFinishing());

        // idleFor moves the main looper's clock 2100 ms, just past two seconds, so the first
        // Back's window has run out and the next Back counts as a first one again.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        home.onBackPressed();
        assertFalse("a Back after two seconds starts over", home.isFinishing());
        home.onBackPressed();
        assertTrue("a second Back within two seconds closes the app", home.isFinishing());
    }
}
