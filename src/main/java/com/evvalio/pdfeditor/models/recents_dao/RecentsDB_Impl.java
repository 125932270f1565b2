/*
 * Room implementation of RecentsDB for schema version 2, holding a single recents table.
 * createOpenHelper passes a delegate that creates, drops, opens and validates that table, then
 * hands the configuration to the factory from the DatabaseConfiguration. The invalidation tracker
 * watches only recents, clearAllTables empties it, and recentsDao lazily builds one shared
 * RecentsDao_Impl. No auto-migrations or auto-migration specs are declared, and the type
 * converters required by the DAO come from RecentsDao_Impl.
 */
package com.evvalio.pdfeditor.models.recents_dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RecentsDB_Impl extends RecentsDB {
    /**
     * Volatile so the unsynchronised first check in recentsDao sees a fully built instance
     * published by another thread.
     */
    private volatile RecentsDao _recentsDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 passed to the delegate is the schema version that Room compares against the stored
        // database version.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL, and fid is the auto-incremented primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recents` (`fid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT NOT NULL, `file_path` TEXT NOT NULL, `thumb_path` TEXT NOT NULL, `file_uri` TEXT NOT NULL, `dir_name` TEXT NOT NULL, `open_counts` INTEGER NOT NULL, `last_opened` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_recent` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_encrypted` INTEGER NOT NULL, `default_page_no` INTEGER NOT NULL, `labels` TEXT NOT NULL)");
                // Unique index, so no two rows can share a file_path.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recents_file_path` ON `recents` (`file_path`)");
                // Room keeps the schema identity hash in row 42 of its master table and compares
                // it with the expected hash when the database is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '222a81cd7420d46a3eec23922f6c7430')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `recents`");
                // The callbacks are only null-checked here; no per-callback drop hook is invoked.
                if (RecentsDB_Impl.this.mCallbacks != null) {
                    int _size = RecentsDB_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(RecentsDB_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (RecentsDB_Impl.this.mCallbacks != null) {
                    int _size = RecentsDB_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(RecentsDB_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker is set up before user
                // callbacks run, so those callbacks can already use both.
                RecentsDB_Impl.this.mDatabase = db;
                RecentsDB_Impl.this.internalInitInvalidationTracker(db);
                if (RecentsDB_Impl.this.mCallbacks != null) {
                    int _size = RecentsDB_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RecentsDB_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before migrations run; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected recents layout, where fid has primary-key position 1 and
                // every other column has 0, then compares it with what SQLite reports.
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(16);
                _columns.put("fid", new TableInfo.Column("fid", "INTEGER", true, 1, null, 1));
                _columns.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
                _columns.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
                _columns.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", true, 0, null, 1));
                _columns.put("file_uri", new TableInfo.Column("file_uri", "TEXT", true, 0, null, 1));
                _columns.put("dir_name", new TableInfo.Column("dir_name", "TEXT", true, 0, null, 1));
                _columns.put("open_counts", new TableInfo.Column("open_counts", "INTEGER", true, 0, null, 1));
                _columns.put("last_opened", new TableInfo.Column("last_opened", "INTEGER", true, 0, null, 1));
                _columns.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, 1));
                _columns.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, 1));
                _columns.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
                _columns.put("is_recent", new TableInfo.Column("is_recent", "INTEGER", true, 0, null, 1));
                _columns.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
                _columns.put("is_encrypted", new TableInfo.Column("is_encrypted", "INTEGER", true, 0, null, 1));
                _columns.put("default_page_no", new TableInfo.Column("default_page_no", "INTEGER", true, 0, null, 1));
                _columns.put("labels", new TableInfo.Column("labels", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(1);
                _indices.add(new TableInfo.Index("index_recents_file_path", true, Arrays.asList("file_path"), Arrays.asList("ASC")));
                TableInfo _infoRecents = new TableInfo("recents", _columns, _foreignKeys, _indices);
                TableInfo _existingRecents = TableInfo.read(db, "recents");
                // Any difference in columns, types, nullability or the index fails validation, and
                // the message shows the expected and the found layout.
                if (!_infoRecents.equals(_existingRecents)) {
                    return new RoomOpenHelper.ValidationResult(false, "recents(com.evvalio.pdfeditor.models.recents_dao.Recents).\n Expected:\n" + _infoRecents + "\n Found:\n" + _existingRecents);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "222a81cd7420d46a3eec23922f6c7430", "8a0342ab64b061f347c7a945ff7ec43b");
        Context _context = config.context;
        String name = config.name;
        // A null context is rejected before the SQLite helper configuration is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only the recents table is observed, and there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recents");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Must not run on the main thread; the delete itself is done inside a transaction.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recents`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint writes the WAL back into the main file so that the following
            // VACUUM can reclaim the space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Only the DAO declares converter needs, and they are taken from RecentsDao_Impl.
        _typeConvertersMap.put(RecentsDao.class, RecentsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list: no schema upgrade is done automatically.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override // com.evvalio.pdfeditor.models.recents_dao.RecentsDB
    public RecentsDao recentsDao() {
        RecentsDao recentsDao;
        if (this._recentsDao != null) {
            return this._recentsDao;
        }
        synchronized (this) {
            if (this._recentsDao == null) {
                this._recentsDao = new RecentsDao_Impl(this);
            }
            recentsDao = this._recentsDao;
        }
        return recentsDao;
    }
}
