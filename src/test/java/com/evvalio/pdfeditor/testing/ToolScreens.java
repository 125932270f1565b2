package com.evvalio.pdfeditor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The ways into a tool that a user takes: the Tools tab's tiles and the in-app PDF picker. */
public final class ToolScreens {
    private ToolScreens() {
    }

    /** Opens Home, goes to the Tools tab, taps the tile and returns the screen it starts. */
    public static Intent fromToolsTab(int tileId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        home.findViewById(R.id.flTools).performClick();
        Host.settle();
        View tile = home.findViewById(tileId);
        assertNotNull("the Tools tab shows the tile", tile);
        tile.performClick();
        Host.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tile starts a screen", next);
        return next;
    }

    /**
     * Taps the tool's "select PDF" field, opens the picker it started, taps the row of the file
     * and hands the picker's result back to the tool. Returns the picker.
     */
    public static PDFSelectActivity pick(Activity tool, int fieldId, String fileName) {
        tap(tool.findViewById(fieldId));
        ShadowActivity.IntentForResult request = shadowOf(tool).getNextStartedActivityForResult();
        assertNotNull("the field opens the picker", request);
        assertEquals(PDFSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        PDFSelectActivity picker = Robolectric.buildActivity(PDFSelectActivity.class, request.intent).setup().get();
        Host.settle();
        row(picker, fileName).performClick();
        Host.settle();
        shadowOf(tool).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
        return picker;
    }

    /** A finger's tap on the view: down and up at its centre (some fields act on touch, not click). */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        Host.settle();
    }

    /** The picker's row that shows the file (its title is the name without ".pdf"). */
    public static View row(PDFSelectActivity picker, String fileName) {
        RecyclerView list = picker.findViewById(R.id.rvAllPdf);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ((((TextView) row.findViewById(R.id.txtPDFTitle)).getText() + ".pdf").equals(fileName)) {
                return row;
            }
        }
        fail("the picker lists " + fileName);
        return null;
    }
}
