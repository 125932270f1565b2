/*
 * Sets up the process-wide state when the app starts. onCreate stores this object in a static
 * field, fixes the night mode to off, and registers the app as an observer of the process
 * lifecycle. It then creates the app-open ad manager and builds the Room recents database with an
 * index migration. Companion.getInstance hands out the stored object, and onLowMemory requests a
 * garbage collection.
 */
package com.evvalio.pdfeditor;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.utils.ads.AppOpenAdManager;

import androidx.appcompat.app.AppCompatDelegate;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.pdf.util.DatabaseMigrations;

public final class PDFReaderApp extends Application implements LifecycleObserver {
    public static PDFReaderApp instance;
    public static final Companion singletonHolder = new Companion();

    @Override
    public final void onCreate() {
        super.onCreate();
        // This is set first, so PDFReaderApp.instance and Companion.getInstance return this object
        // from this point in onCreate onward.
        instance = this;
        // Switch the default mode and re-apply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        new AppOpenAdManager(this);
        RoomDatabase.Builder<RecentsDB> databaseBuilder = Room.databaseBuilder(this, RecentsDB.class, "recents.db");
        // The migration is registered on the builder before build() builds the database.
        databaseBuilder.addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION);
        RecentsDB recentsDB = (RecentsDB) databaseBuilder.build();
        recentsDB.recentsDao();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    public static final class Companion {
        public final synchronized PDFReaderApp getInstance() {
            // Until onCreate has set instance, each call returns a newly constructed PDFReaderApp
            // that is not stored, so two such calls give two different objects.
            return PDFReaderApp.instance == null ? new PDFReaderApp() : PDFReaderApp.instance;
        }
    }
}
