package com.evvalio.pdfeditor.convert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.FakeMediaStore;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** What the conversion tests share: the Tools tab, the device's pictures, taps and drags, PDF pages read back. */
final class Screens {
    private Screens() {
    }

    /** Opens Home, goes to the Tools tab, taps the tile and returns the screen it starts. */
    static Intent fromToolsTab(int tileId) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        home.findViewById(R.id.flTools).performClick();
        Host.settle();
        View tile = home.findViewById(tileId);
        assertNotNull("the Tools tab shows the tile", tile);
        tile.performClick();
        Host.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tile opens a screen", next);
        return next;
    }

    /**
     * Runs the main thread until the work started on worker threads has come back (done says so,
     * or ten seconds pass), without moving the clock on; then settles as usual.
     */
    static void settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Host.settle();
    }

    /** A PNG of the given size in Pictures/, known to the media store. */
    static File picture(String name, int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x40);
            }
        }
        ImageIO.write(image, "png", file);
        FakeMediaStore.add(file);
        return file;
    }

    /** A finger's tap: down and up on the view, then what they started. */
    static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.settle();
    }

    /** Drags row from onto row to with a finger: press, hold for a long press, move, lift. */
    static void drag(RecyclerView list, int from, int to) {
        Host.settle();
        View a = list.findViewHolderForAdapterPosition(from).itemView;
        View b = list.findViewHolderForAdapterPosition(to).itemView;
        float x = a.getLeft() + a.getWidth() / 2f;
        float y = a.getTop() + a.getHeight() / 2f;
        // The finger ends a little past the target's centre, so the dragged row crosses it.
        float toX = b.getLeft() + b.getWidth() / 2f + (b.getLeft() - a.getLeft()) / 3f;
        float toY = b.getTop() + b.getHeight() / 2f + (b.getTop() - a.getTop()) / 3f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        for (int step = 1; step <= 10; step++) {
            float px = x + (toX - x) * step / 10f;
            float py = y + (toY - y) * step / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, px, py, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        Host.settle();
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Whether the media store has a row for the file. */
    static boolean inMediaStore(File file) {
        try (Cursor cursor = ApplicationProvider.getApplicationContext().getContentResolver().query(
                MediaStore.Files.getContentUri("external"), null, "_data = ?", new String[] {file.getAbsolutePath()}, null)) {
            return cursor != null && cursor.getCount() == 1;
        }
    }

    /** Width and height of a PDF page, in points. */
    static float[] pageSize(File pdf, int page) throws Exception {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try {
            Rectangle size = reader.getPageSize(page);
            return new float[] {size.getWidth(), size.getHeight()};
        } finally {
            reader.close();
        }
    }

    /** Where a page draws its one image: width, height, x, y (points), from the page's "cm ... Do". */
    static float[] imagePlacement(File pdf, int page) throws Exception {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try {
            String content = new String(reader.getPageContent(page), StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("([-\\d.]+) 0 0 ([-\\d.]+) ([-\\d.]+) ([-\\d.]+) cm\\s*/\\w+ Do").matcher(content);
            assertTrue("page " + page + " draws an image", m.find());
            float[] at = new float[4];
            for (int i = 0; i < 4; i++) {
                at[i] = Float.parseFloat(m.group(i + 1));
            }
            assertFalse("page " + page + " draws one image", m.find());
            return at;
        } finally {
            reader.close();
        }
    }

    /** The texts a screen shows, in view order (a snackbar's too). */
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

    /** Lays the list out at a phone's size so that its rows exist, and returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " is shown", holder);
        return holder.itemView;
    }
}
