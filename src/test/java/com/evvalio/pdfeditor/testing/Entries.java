package com.evvalio.pdfeditor.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Where a user opens a tool: a tile of Home's Tools tab, or the reader's tools dialog. */
public final class Entries {
    private Entries() {
    }

    /** Home → Tools tab → the tile; returns the Intent of the screen it starts. */
    public static Intent fromToolsTab(int tileId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        home.findViewById(R.id.flTools).performClick();
        Host.settle();
        home.findViewById(tileId).performClick();
        Host.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the Tools tile starts a screen", next);
        return next;
    }

    /** The PDF opened in the reader → Tools → the entry; returns the Intent of the screen it starts. */
    public static Intent fromReaderTools(File pdf, int entryId) {
        Intent open = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), PDFReaderActivity.class)
                .putExtra("pdfPath", pdf.getAbsolutePath()).putExtra("pdfTitle", pdf.getName()).putExtra("defaultPage", 0);
        PDFReaderActivity reader = Robolectric.buildActivity(PDFReaderActivity.class, open).setup().get();
        Host.settle();
        Gestures.tap(reader.findViewById(R.id.imgTools));
        Host.settle();
        Dialog tools = ShadowDialog.getLatestDialog();
        tools.findViewById(entryId).performClick();
        Host.settle();
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertNotNull("the reader's tools entry starts a screen", next);
        return next;
    }
}
