/*
 * Checks the all-files access flow. Before every test, withoutAccess sets the host to report no
 * all-files access and builds FilesPermissionActivity. tapContinue checks the settings intent that
 * Continue starts, and comeBack plays the return from that page: pause and stop, deliver a
 * canceled result, then restart, start and resume. Whether the screen moves on to Home depends on
 * the access state set with Host.allFilesAccess before comeBack, since the result code is canceled
 * in both outcomes.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.ui.activities.FilesPermissionActivity;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Storage permission: the all-files access screen (Continue, coming back from the system settings
 * with or without access, Cancel) and the dialog a screen shows when access was taken away.
 */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {
    /**
     * Kept as a controller rather than an activity, so comeBack can drive the screen through its
     * lifecycle.
     */
    private ActivityController<FilesPermissionActivity> screen;

    @Before
    public void withoutAccess() {
        Host.setUp();
        // Access is turned off before the screen is built, so the screen starts in the state that
        // asks for it.
        Host.allFilesAccess(false);
        screen = Robolectric.buildActivity(FilesPermissionActivity.class).setup();
        Host.settle();
    }

    /** Continue opens the system's all-files access page for this app. */
    private Intent tapContinue() {
        FilesPermissionActivity activity = screen.get();
        assertTrue(activity.findViewById(R.id.rlContinue).performClick());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertNotNull("Continue opens a settings page", settings);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The data URI names this app's package, built from getPackageName rather than written
        // out.
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
        return settings;
    }

    /** The user comes back from the settings page, which answers RESULT_CANCELED like the real one. */
    private void comeBack(Intent settings) {
        screen.pause().stop();
        // The result is delivered before the screen restarts and resumes, so by the time settle
        // returns, both its result handling and its resume handling have run.
        shadowOf(screen.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        screen.restart().start().resume();
        Host.settle();
    }

    @Test
    public void continueThenAccessGrantedOpensHome() {
        Intent settings = tapContinue();
        // Access is granted while the user is on the settings page; the result is still canceled,
        // so moving on to Home can only come from the access state.
        Host.allFilesAccess(true);
        comeBack(settings);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull("Home opens once access is granted", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the permission screen closes", screen.get().isFinishing());
    }

    @Test
    public void continueThenAccessRefusedStaysOnTheScreen() {
        Intent settings = tapContinue();
        // Access stays refused: nothing is started and the screen remains open for another try.
        comeBack(settings);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void cancelLeaves() {
        FilesPermissionActivity activity = screen.get();
        // Cancel finishes the screen without starting anything, not even Home.
        assertTrue(activity.findViewById(R.id.btnCancel).performClick());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A screen resumed without all-files access asks for it again; its Settings button leads there. */
    @Test
    public void homeWithoutAccessShowsThePermissionDialog() {
        // The false access state from withoutAccess still holds, so a resumed Home shows an
        // AlertDialog titled Permission required; its positive button closes the dialog and starts
        // the same settings intent that Continue starts.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("a dialog asks for the permission", latest instanceof AlertDialog && latest.isShowing());
        // The title is read through AppCompat's alertTitle id because the dialog is an androidx
        // AlertDialog.
        TextView title = latest.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Permission required", title.getText().toString());
        assertTrue(((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        Host.settle();
        assertFalse(latest.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals(Uri.parse("package:" + home.getPackageName()), settings.getData());
    }
}
