package com.evvalio.pdfeditor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The home screen as a user sees it: its tabs, the rows of a tab's list and a row's "more" sheet. */
public final class HomeScreen {
    public final ActivityController<HomeActivity> controller;
    public final HomeActivity home;

    private HomeScreen(ActivityController<HomeActivity> controller) {
        this.controller = controller;
        this.home = controller.get();
    }

    /** Launches Home as the splash screen does and lets the lists load. */
    public static HomeScreen launch() {
        HomeScreen screen = new HomeScreen(Robolectric.buildActivity(HomeActivity.class).setup());
        Host.settle();
        return screen;
    }

    /** Taps a tab (R.id.flRecents, flAllPDF, flFavourite) and lets its list load. */
    public HomeScreen tab(int tabId) {
        click(home.findViewById(tabId));
        return this;
    }

    /** The user comes back to Home from another screen: the visible tab reloads. */
    public HomeScreen comeBack() {
        controller.pause().stop().restart().start().resume();
        Host.settle();
        return this;
    }

    /** The list of the tab on screen. */
    public RecyclerView list() {
        int page = ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.viewPagerHome)).getCurrentItem();
        View root = page == 0 ? home.recentsFragment.getView() : page == 1 ? home.searchFragment.getView() : home.favouriteFragment.getView();
        return root.findViewById(page == 0 ? R.id.rvRecents : R.id.rvAllPdf);
    }

    /** A view of the tab on screen (llEmpty, llSearchEmpty, ...). */
    public View tabView(int id) {
        return ((View) list().getParent()).findViewById(id);
    }

    /** The titles of the rows shown, top to bottom (empty when the list is hidden). */
    public List<String> titles() {
        RecyclerView list = list();
        List<String> titles = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
            return titles;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            titles.add(holder == null ? "?" : ((TextView) holder.itemView.findViewById(R.id.txtPDFTitle)).getText().toString());
        }
        return titles;
    }

    /** The row showing a title. */
    public View row(String title) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.txtPDFTitle)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles());
    }

    /** Taps a row's "more" icon and returns the sheet that opens. */
    public Dialog more(String title) {
        click(row(title).findViewById(R.id.imgMore));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a row: outside selection mode it opens the file. Returns the screen it started. */
    public android.content.Intent open(String title) {
        click(row(title));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens a row's file in the reader and comes back to Home. */
    public HomeScreen openAndReturn(String title) {
        android.content.Intent reader = open(title);
        if (reader == null) {
            throw new AssertionError("tapping " + title + " opened nothing");
        }
        return comeBack();
    }

    /** Long-presses the row "from" and drags the finger down to the row "to". */
    public HomeScreen select(String from, String to) {
        View first = row(from);
        first.performLongClick();
        Host.settle();
        View last = row(to);
        RecyclerView list = list();
        float x = first.getX() + first.getWidth() / 2f;
        float y0 = first.getY() + first.getHeight() / 2f;
        float y1 = last.getY() + last.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, (y0 + y1) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, x, y1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x, y1, 0));
        Host.settle();
        return this;
    }

    /** The titles of the rows that show the selection tick. */
    public List<String> ticked() {
        List<String> out = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.imgPDFIconTick).getVisibility() == View.VISIBLE) {
                out.add(((TextView) child.findViewById(R.id.txtPDFTitle)).getText().toString());
            }
        }
        return out;
    }

    /** Sort icon, then the two radio buttons, then Done. */
    public HomeScreen sort(int byId, int orderId) {
        press(home.findViewById(R.id.imgSortBy));
        click(home.findViewById(byId));
        click(home.findViewById(orderId));
        click(home.findViewById(R.id.rlDone));
        return this;
    }

    /** Types into the search field. */
    public HomeScreen search(String text) {
        type(home.findViewById(R.id.edtSearch), text);
        return this;
    }

    /** A finger down and up on a view that acts on touch (the press-animated icons). */
    public static void press(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.settle();
    }

    /** Taps a view and lets what it started finish. */
    public static void click(View view) {
        view.performClick();
        Host.settle();
    }

    /** Types into a field, as the keyboard would. */
    public static void type(View field, String text) {
        ((TextView) field).setText(text);
        Host.settle();
    }

    private RecentsDao dao;

    /** The app's own DAO over the app's recents.db, readable from the test thread. */
    public RecentsDao dao() {
        if (dao == null) {
            dao = androidx.room.Room.databaseBuilder(home, com.evvalio.pdfeditor.models.recents_dao.RecentsDB.class, "recents.db")
                    .addMigrations(app.pdf.util.DatabaseMigrations.RECENTS_INDEX_MIGRATION)
                    .allowMainThreadQueries().build().recentsDao();
        }
        return dao;
    }

    /** The stored row of a file, read through the app's own DAO. */
    public Recents stored(java.io.File file) {
        return dao().loadByPath(file.getAbsolutePath());
    }

    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The texts a view shows. */
    public static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }
}
