package com.evvalio.pdfeditor.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The reader as a user reaches it and what it leaves behind (recents rows, preferences). */
public final class Readers {
    private Readers() {
    }

    /** Home's All PDF tab, listed. */
    public static HomeActivity homeOnAllPdf() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        home.findViewById(R.id.flAllPDF).performClick();
        Host.settle();
        return home;
    }

    /** Taps the All PDF row of the file and returns the screen that tap starts. */
    public static Intent tapRow(HomeActivity home, String fileName) {
        RecyclerView list = home.findViewById(R.id.rvAllPdf);
        View found = null;
        List<String> titles = titles(list);
        for (int i = 0; i < titles.size(); i++) {
            if (fileName.equals(titles.get(i)) || fileName.equals(titles.get(i) + ".pdf")) {
                found = list.getChildAt(i);
            }
        }
        assertNotNull("All PDF lists " + fileName, found);
        found.performClick();
        Host.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the row opens a screen", next);
        return next;
    }

    /** The titles a list of PDF rows shows (Recents, All PDF). */
    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txtPDFTitle)).getText().toString());
        }
        return out;
    }

    /** The reader, launched with the intent a list row sends for the file. */
    public static PDFReaderActivity open(File pdf) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PDFReaderActivity.class)
                .putExtra("pdfPath", pdf.getAbsolutePath()).putExtra("pdfTitle", pdf.getName()).putExtra("defaultPage", 0);
        return launch(intent);
    }

    public static PDFReaderActivity launch(Intent intent) {
        PDFReaderActivity reader = Robolectric.buildActivity(PDFReaderActivity.class, intent).setup().get();
        Host.settle();
        return reader;
    }

    /** The page counter ("n of N"). */
    public static String page(PDFReaderActivity reader) {
        return ((TextView) reader.findViewById(R.id.txtPageNo)).getText().toString();
    }

    /** A finger's tap at (x, y) in the view, then the time a single tap needs to be confirmed. */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        Host.settle();
    }

    /** A tap at the view's centre (the reader's toolbar buttons act on touch, not click). */
    public static void tap(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    public static RecentsDao recents() {
        return Room.databaseBuilder(ApplicationProvider.getApplicationContext(), RecentsDB.class, "recents.db")
                .allowMainThreadQueries().build().recentsDao();
    }

    public static Recents row(File pdf) {
        return recents().loadByPath(pdf.getAbsolutePath());
    }

    /** The app's preferences file. */
    public static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("PDFTOOLS_PREFS", Context.MODE_PRIVATE);
    }
}
