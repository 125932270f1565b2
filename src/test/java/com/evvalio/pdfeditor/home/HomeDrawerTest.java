/*
 * Drives Home's drawer under Robolectric and checks where each entry leads: Settings with its
 * version and privacy policy rows, the Rate us star row, and Share app. Each test gets a fresh
 * HomeActivity from startHome, and every tap goes through tap, which clicks and then calls
 * Host.settle before anything is asserted. Robolectric does not launch the screens Home starts, so
 * the tests read each started intent from the shadow and build the target activity from that same
 * intent. The network is set with HostNetwork before Settings opens, because the policy row
 * behaves differently online and offline.
 */
package com.evvalio.pdfeditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostNetwork;
import com.evvalio.pdfeditor.testing.Screens;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PolicyActivity;
import com.evvalio.pdfeditor.ui.activities.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's drawer: Settings (version, privacy policy online or not), Rate us (no, five, three stars), Share app. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {
    /**
     * The Home screen built anew in startHome for each test; the drawer taps and ratingShown read
     * it.
     */
    private HomeActivity home;

    @Before
    public void startHome() {
        // isSearchActive is static, so it outlives a single activity; it is reset before each Home
        // is built so every test starts from the same value.
        HomeActivity.isSearchActive = false;
        Host.setUp();
        // setup() runs create, start, post-create, resume and visible, so the drawer's views exist
        // and can be clicked.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
    }

    private static void tap(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a row that is wired to
        // nothing fails here rather than in some later, less clear check.
        assertTrue(activity.findViewById(id).performClick());
        Host.settle();
    }

    /** Settings from the drawer, launched as Android would. */
    private SettingsActivity openSettings() {
        tap(home, R.id.llSettings);
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is read once and a later call sees the next one or null.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("Settings opens", next);
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // Building Settings from Home's own intent gives it the component and extras a real launch
        // would carry.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        Host.settle();
        return settings;
    }

    @Test
    public void settingsShowsTheAppVersion() {
        SettingsActivity settings = openSettings();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.txtVersion)).getText().toString());
    }

    @Test
    public void privacyPolicyOnlineOpensThePolicyPage() {
        // Wifi is set before Settings opens, so the policy row sees an online state when it is
        // clicked.
        HostNetwork.wifi();
        SettingsActivity settings = openSettings();
        tap(settings, R.id.llPolicy);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the policy page opens when online", next);
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, next).setup().get();
        Host.settle();
        WebView web = policy.findViewById(R.id.webView);
        // The WebView shadow records the URL last passed to loadUrl, so this checks that the page
        // asked for the address in the privacy_policy_url string resource.
        assertEquals(policy.getString(R.string.privacy_policy_url), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void privacyPolicyOfflineShowsTheNoInternetSnackbar() {
        HostNetwork.none();
        SettingsActivity settings = openSettings();
        tap(settings, R.id.llPolicy);
        assertNull("nothing opens offline", shadowOf(settings).getNextStartedActivity());
        // Screens.texts collects every text under the window's decor view, so the check passes
        // wherever in the window the no-internet message appears.
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.no_internet_msg)));
    }

    private boolean ratingShown() {
        // The rating row is a view in Home's own layout, not a dialog, so its visibility tells
        // whether it is open.
        return home.findViewById(R.id.llDialogRating).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rateUsWithoutAStarAsksForOne() {
        tap(home, R.id.llRateUs);
        assertTrue("Rate us shows the stars", ratingShown());
        // cellNine tapped with no other cell tapped first gives the rate_us_star toast, leaves the
        // row open and starts nothing.
        tap(home, R.id.cellNine);
        assertEquals(home.getString(R.string.rate_us_star), ShadowToast.getTextOfLatestToast());
        assertTrue("the stars stay", ratingShown());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateUsWithFiveStarsOpensTheStorePage() {
        tap(home, R.id.llRateUs);
        // cellFourteen then cellNine closes the row and starts an ACTION_VIEW intent; the expected
        // market URI is built from getPackageName, so it holds for whatever package the build
        // uses.
        tap(home, R.id.cellFourteen);
        tap(home, R.id.cellNine);
        assertFalse(ratingShown());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertNotNull("five stars open the store", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), store.getData());
    }

    @Test
    public void rateUsWithThreeStarsShowsTheFeedbackDialog() {
        tap(home, R.id.llRateUs);
        // cellTwelve then cellNine also closes the row, but starts nothing and shows the feedback
        // dialog instead.
        tap(home, R.id.cellTwelve);
        tap(home, R.id.cellNine);
        assertFalse(ratingShown());
        assertNull("fewer stars do not open the store", shadowOf(home).getNextStartedActivity());
        // getLatestDialog returns the most recently created dialog; the null check in the assert
        // covers the case where no dialog was created at all.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback != null && feedback.isShowing());
        assertTrue(Screens.texts(feedback.getWindow().getDecorView()).contains(home.getString(R.string.feedback_text)));
    }

    @Test
    public void shareAppOpensATextChooser() {
        tap(home, R.id.llShareApp);
        // Home starts a chooser, not the send intent itself; the send intent rides inside the
        // chooser as EXTRA_INTENT, so its action, type, text and subject are read from there.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(home.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
