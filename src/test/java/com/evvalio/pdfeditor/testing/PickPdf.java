package com.evvalio.pdfeditor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The app's own PDF picker, as a user goes through it, and what screens show in passing. */
public final class PickPdf {
    private PickPdf() {
    }

    /**
     * The caller has just opened PDFSelectActivity for a result: runs that screen, taps the row
     * whose title is the file's name without ".pdf", and hands its result back to the caller.
     */
    public static void choose(Activity caller, String fileName) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("the caller opened the PDF picker", request);
        assertEquals(PDFSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        PDFSelectActivity picker = Robolectric.buildActivity(PDFSelectActivity.class, request.intent).setup().get();
        Host.settle();
        RecyclerView rows = picker.findViewById(R.id.rvAllPdf);
        String title = fileName.replaceAll("\\.pdf$", "");
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            if (hasText(rows.getChildAt(i), title)) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull("the picker lists " + fileName, row);
        row.performClick();
        Host.settle();
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
    }

    /** The text of the snackbar the activity shows, or null. */
    public static String snackbarText(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
