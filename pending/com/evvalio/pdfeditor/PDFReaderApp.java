package com.evvalio.pdfeditor;

import androidx.lifecycle.o_2;
import androidx.lifecycle.y;

import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.utils.ads.AppOpenAdManager;

import e.f_2;

import e1.b_2;

import app.adapters.p_2;
import app.adapters.r_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.pdf.util.DatabaseMigrations;

public final class PDFReaderApp extends b_2 implements o_2 {
    public static PDFReaderApp instance;
    public static final Companion singletonHolder = new Companion();

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Switch the default mode and re-apply it to every live delegate
        if (f_2.p != 1) {
            f_2.p = 1;
            // The loop holds the lock on f_2.y so f_2.x cannot change while it is walked;
            // references whose target has been collected are skipped.
            synchronized (f_2.y) {
                Iterator<WeakReference<f_2>> iterator = f_2.x.iterator();
                while (iterator.hasNext()) {
                    f_2 delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        y.g0.d0.a(this);
        new AppOpenAdManager(this);
        r_2.a_2 databaseBuilder = p_2.a(this, RecentsDB.class, "recents.db");
        // The migration is registered on the builder before b() builds the database.
        databaseBuilder.a(DatabaseMigrations.RECENTS_INDEX_MIGRATION);
        RecentsDB recentsDB = (RecentsDB) databaseBuilder.b();
        recentsDB.recentsDao();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    public static final class Companion {
        public final synchronized PDFReaderApp getInstance() {
            // Before onCreate has run, each call returns a new PDFReaderApp that is never stored
            // in instance.
            return PDFReaderApp.instance == null ? new PDFReaderApp() : PDFReaderApp.instance;
        }
    }
}
