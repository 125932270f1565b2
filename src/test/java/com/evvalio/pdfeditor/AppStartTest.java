/*
 * Robolectric tests of the app's first screens. startFromSplash runs the splash activity through
 * its lifecycle, drains the main looper so its posted work runs, and returns the intent it
 * started; each test checks where that intent points after Host has set the device up, and the
 * Home test may print every visible text of the screen it reached.
 */
package com.evvalio.pdfeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.ui.activities.FilesPermissionActivity;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the splash screen waits for its ad (none ever loads here) and goes on to Home
 * when all-files access is granted, else to the permission screen. With -Dstart.print=true it
 * prints the screen it reached and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Launches the splash screen as Android would and returns the activity it starts. */
    static Intent startFromSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Drains the main looper so work the splash posted has run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertTrue("the splash screen closes once it moves on", splash.get().isFinishing());
        return next;
    }

    @Test
    public void withAllFilesAccessSplashLeadsHome() {
        Host.setUp();
        Intent next = startFromSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the splash's own intent, so it sees whatever extras the splash put
        // there.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Boolean.getBoolean reads a system property and is false when it is unset, so nothing
        // prints by default.
        if (Boolean.getBoolean("start.print")) {
            System.out.println("Started: " + home.getClass().getName());
            for (String text : texts(home.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
    }

    @Test
    public void withoutAllFilesAccessSplashLeadsToThePermissionScreen() {
        Host.setUp();
        // Called after setUp, so the denial is what the splash sees when it decides where to go.
        Host.allFilesAccess(false);
        Intent next = startFromSplash();
        assertEquals(FilesPermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Collects texts depth first in child order; a view that is not VISIBLE hides its whole
     * subtree, and empty texts are left out. Buttons and edit fields are TextViews, so their texts
     * count too.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
