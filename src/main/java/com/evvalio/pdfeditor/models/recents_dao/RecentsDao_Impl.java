/*
 * Stores and reads rows of the `recents` SQLite table as Recents objects using Room's adapter and
 * query classes. The constructor builds four reusable SQL pieces: an insert adapter, a
 * delete-by-fid adapter, an update-by-fid adapter and a shared delete-by-name statement. Each
 * binds a Recents' fields to positional parameters in the table's column order. Every write method
 * runs its adapter or statement inside one transaction on the shared RoomDatabase, which commits
 * only when no exception escapes. Every read method acquires a pooled query, walks a Cursor and
 * rebuilds Recents objects column by column, then closes the cursor and releases the query in a
 * finally block. Text columns may come back as null, integer columns are read as primitives, and
 * the four flags are stored as 1 or 0.
 */
package com.evvalio.pdfeditor.models.recents_dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only final references set once in the constructor, so its behaviour depends on the
 * RoomDatabase passed in and the table schema, not on any call history.
 */
public final class RecentsDao_Impl implements RecentsDao {
  /**
   * Every method goes through this database: it asserts the calling context, opens transactions
   * and runs queries here, so all adapters below must be built on the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Compiled insert for whole Recents entities, reused by insertRecent for each element of its
   * varargs array.
   */
  private final EntityInsertionAdapter<Recents> __insertionAdapterOfRecents;

  /**
   * Deletes by primary key only: of the entity, only fid is bound, so every other field may hold
   * any value without changing which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Recents> __deletionAdapterOfRecents;

  /**
   * Rewrites all columns of the row whose fid equals the entity's fid; the entity must carry the
   * fid of an existing row for anything to change.
   */
  private final EntityDeletionOrUpdateAdapter<Recents> __updateAdapterOfRecents;

  /**
   * One compiled delete-by-name statement shared across calls; each acquire in deleteRecentByName
   * must be matched by a release, or later calls keep building new statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentByName;

  /**
   * Only wires the four statement holders to the database; no query runs until a DAO method is
   * called.
   */
  public RecentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecents = new EntityInsertionAdapter<Recents>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        // Parameters 1 to 16 follow the column list left to right. nullif(?, 0) turns a bound fid
        // of 0 into NULL (fid 0 becomes NULL, fid 7 stays 7); for an integer primary key SQLite
        // then picks the next rowid. OR IGNORE makes SQLite skip a row that would break a
        // constraint, such as an existing fid, without raising an error, so the stored row stays
        // as it was.
        return "INSERT OR IGNORE INTO `recents` (`fid`,`file_name`,`file_path`,`thumb_path`,`file_uri`,`dir_name`,`open_counts`,`last_opened`,`date_added`,`file_size`,`is_favorite`,`is_recent`,`is_pinned`,`is_encrypted`,`default_page_no`,`labels`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Recents entity) {
        // Position 1 is `fid`; every bind index below must match the column's place in the INSERT
        // list, or values land in the wrong columns without any error, since SQLite columns accept
        // any type.
        statement.bindLong(1, entity.getFid());
        // A null text field is written with bindNull because bindString is not given null; the
        // same pattern repeats for each nullable String column up to labels.
        if (entity.getFileName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileName());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilePath());
        }
        if (entity.getThumbPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbPath());
        }
        if (entity.getFileUri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileUri());
        }
        if (entity.getDirName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDirName());
        }
        // Counts, timestamps and size are bound as 64-bit integers; int getters such as
        // getOpenCounts widen without loss.
        statement.bindLong(7, entity.getOpenCounts());
        statement.bindLong(8, entity.getLastOpened());
        statement.bindLong(9, entity.getDateAdded());
        statement.bindLong(10, entity.getFileSize());
        // Booleans have no SQLite type, so each flag becomes 1 for true and 0 for false; the read
        // methods turn any non-zero value back into true.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isRecent() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.isPinned() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        // The default page number goes in as a plain integer with no range check; negative or zero
        // values are stored as given.
        statement.bindLong(15, entity.getDefaultPageNo());
        // Labels are kept as a single string column; any splitting into separate labels happens
        // outside this class.
        if (entity.getLabelsList() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLabelsList());
        }
      }
    };
    this.__deletionAdapterOfRecents = new EntityDeletionOrUpdateAdapter<Recents>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        // Matches on fid alone; an entity whose fid is in no row deletes nothing and raises no
        // error.
        return "DELETE FROM `recents` WHERE `fid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Recents entity) {
        // The single placeholder takes the entity's fid; no other getter is called.
        statement.bindLong(1, entity.getFid());
      }
    };
    this.__updateAdapterOfRecents = new EntityDeletionOrUpdateAdapter<Recents>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        // SET writes all 16 columns, fid included, and the WHERE finds the row by the same fid, so
        // a row with fid 5 is overwritten in full by the entity's values; if no row has that fid,
        // nothing is inserted. OR REPLACE means that if the new values clash with a uniqueness
        // constraint held by another row, SQLite deletes that other row instead of failing.
        return "UPDATE OR REPLACE `recents` SET `fid` = ?,`file_name` = ?,`file_path` = ?,`thumb_path` = ?,`file_uri` = ?,`dir_name` = ?,`open_counts` = ?,`last_opened` = ?,`date_added` = ?,`file_size` = ?,`is_favorite` = ?,`is_recent` = ?,`is_pinned` = ?,`is_encrypted` = ?,`default_page_no` = ?,`labels` = ? WHERE `fid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Recents entity) {
        // Setting fid to the value it is also located by leaves the key unchanged; positions 1 to
        // 16 mirror the insert bindings exactly.
        statement.bindLong(1, entity.getFid());
        if (entity.getFileName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileName());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilePath());
        }
        if (entity.getThumbPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThumbPath());
        }
        if (entity.getFileUri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileUri());
        }
        if (entity.getDirName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDirName());
        }
        statement.bindLong(7, entity.getOpenCounts());
        statement.bindLong(8, entity.getLastOpened());
        statement.bindLong(9, entity.getDateAdded());
        statement.bindLong(10, entity.getFileSize());
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.isRecent() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.isPinned() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = entity.isEncrypted() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        statement.bindLong(15, entity.getDefaultPageNo());
        if (entity.getLabelsList() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLabelsList());
        }
        // Position 17 feeds the WHERE clause; binding a different fid here than at position 1
        // would move a row to a new key.
        statement.bindLong(17, entity.getFid());
      }
    };
    this.__preparedStmtOfDeleteRecentByName = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the bound name as wildcards and, by SQLite's default, ignores
        // ASCII letter case, so one call may delete several rows: "a_c.pdf" also removes "abc.pdf"
        // and "ABC.PDF".
        final String _query = "DELETE FROM recents WHERE file_name LIKE ?";
        return _query;
      }
    };
  }

  /**
   * All entities in the varargs array are written in one transaction; if any bind or insert
   * throws, none of them is kept. An empty array commits an empty transaction and changes nothing.
   */
  @Override
  public void insertRecent(final Recents... recents) {
    // Room throws here if this blocking call is made from inside a coroutine-based transaction on
    // this database, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per entity; rows skipped by OR IGNORE do
      // not fail the batch.
      __insertionAdapterOfRecents.insert(recents);
      // Marks the transaction for commit; if an exception skips this line, the endTransaction
      // below rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committing when marked successful and
      // rolling back otherwise; leaving it open would block later transactions on this database.
      __db.endTransaction();
    }
  }

  /**
   * Removes the single row whose fid matches the entity's fid, inside its own transaction.
   */
  @Override
  public void deleteRecent(final Recents recents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the value is dropped, so callers cannot
      // tell whether a row existed.
      __deletionAdapterOfRecents.handle(recents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row with the entity's fid inside its own transaction; a missing row is silently
   * left missing.
   */
  @Override
  public void updateRecent(final Recents recents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded here too, so a fid with no matching row
      // looks the same as a successful update.
      __updateAdapterOfRecents.handle(recents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose file_name matches the LIKE pattern. A null name binds SQL NULL, and
   * `LIKE NULL` is never true, so nothing is deleted.
   */
  @Override
  public void deleteRecentByName(final String name) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a separate one if another caller holds
    // it; it is bound before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentByName.acquire();
    // Parameter 1 is the only placeholder; binding happens outside the try block, so a failure
    // here leaves no transaction open.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the count is ignored, so zero
      // matches is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and still inside finally, so the statement goes back to its
      // holder even when the delete throws.
      __preparedStmtOfDeleteRecentByName.release(_stmt);
    }
  }

  /**
   * Deletes each listed entity by its fid in one transaction; all deletions commit together or
   * none do, and an empty list changes nothing.
   */
  @Override
  public void deleteRecentMultiple(final List<Recents> recents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete-by-fid statement once per list element, rebinding the fid
      // each time.
      __deletionAdapterOfRecents.handleMultiple(recents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Does exactly what deleteRecentMultiple does: only rows whose fid appears in the given list are
   * removed, and rows not in the list remain in the table.
   */
  @Override
  public void deleteAllRecent(final List<Recents> recents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same adapter call as deleteRecentMultiple; a null list passed in is handed straight to
      // handleMultiple without a check.
      __deletionAdapterOfRecents.handleMultiple(recents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the table whatever its flags or size; an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<Recents> getAllPDFs() {
    // No WHERE and no ORDER BY, so the order of the returned list is whatever SQLite produces and
    // must not be relied on.
    final String _sql = "SELECT * FROM recents";
    // Takes a pooled query object declared with 0 bind arguments; it is handed back in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal, so the query cannot be cancelled once
    // started.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks any of the 16 columns, so schema and code must agree.
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uri");
      final int _cursorIndexOfDirName = CursorUtil.getColumnIndexOrThrow(_cursor, "dir_name");
      final int _cursorIndexOfOpenCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "open_counts");
      final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recent");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfDefaultPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "default_page_no");
      final int _cursorIndexOfLabelsList = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<Recents> _result = new ArrayList<Recents>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and returns
      // false after the last.
      while (_cursor.moveToNext()) {
        final Recents _item;
        final int _tmpFid;
        // fid is read as an int, the same width Recents' constructor takes.
        _tmpFid = _cursor.getInt(_cursorIndexOfFid);
        final String _tmpFileName;
        // Text columns are checked with isNull so that an SQL NULL becomes a Java null rather than
        // an empty or undefined string.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final String _tmpDirName;
        if (_cursor.isNull(_cursorIndexOfDirName)) {
          _tmpDirName = null;
        } else {
          _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
        }
        final int _tmpOpenCounts;
        // Numeric columns are read straight into primitives with no null check, so they can never
        // pass a null into Recents.
        _tmpOpenCounts = _cursor.getInt(_cursorIndexOfOpenCounts);
        final long _tmpLastOpened;
        _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Any non-zero stored value counts as true: 1 gives true, 0 gives false, and a stray 2
        // would also give true.
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = _tmp_1 != 0;
        final boolean _tmpIsPinned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_2 != 0;
        final boolean _tmpIsEncrypted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_3 != 0;
        final int _tmpDefaultPageNo;
        // The default page number is copied back as stored; no range check is made on reading
        // either.
        _tmpDefaultPageNo = _cursor.getInt(_cursorIndexOfDefaultPageNo);
        final String _tmpLabelsList;
        if (_cursor.isNull(_cursorIndexOfLabelsList)) {
          _tmpLabelsList = null;
        } else {
          _tmpLabelsList = _cursor.getString(_cursorIndexOfLabelsList);
        }
        // Arguments follow the table's column order, which must match the parameter order of
        // Recents' 16-argument constructor.
        _item = new Recents(_tmpFid,_tmpFileName,_tmpFilePath,_tmpThumbPath,_tmpFileUri,_tmpDirName,_tmpOpenCounts,_tmpLastOpened,_tmpDateAdded,_tmpFileSize,_tmpIsFavorite,_tmpIsRecent,_tmpIsPinned,_tmpIsEncrypted,_tmpDefaultPageNo,_tmpLabelsList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so an exception
      // in the loop does not leak either.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows flagged as recent with a positive size, newest first, using the same row decoding
   * as getAllPDFs.
   */
  @Override
  public List<Recents> getAllRecentsOpened() {
    // `is_recent LIKE 1` compares text forms, so a stored 1 matches and a stored 0 does not.
    // `file_size > 0` drops rows with size 0 or below. DESC sorts by last_opened: values 100, 300
    // and 200 come back as 300, 200, 100, and rows with equal values have no fixed order.
    final String _sql = "SELECT * FROM recents WHERE is_recent LIKE 1 AND file_size > 0 ORDER BY last_opened DESC";
    // No placeholders: both filters are fixed in the SQL text, so the pooled query is declared
    // with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // The same 16 column names are resolved as in getAllPDFs; a missing column throws before any
      // row is read.
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uri");
      final int _cursorIndexOfDirName = CursorUtil.getColumnIndexOrThrow(_cursor, "dir_name");
      final int _cursorIndexOfOpenCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "open_counts");
      final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recent");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfDefaultPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "default_page_no");
      final int _cursorIndexOfLabelsList = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      // An empty result, such as a table with no recent rows, yields an empty list.
      final List<Recents> _result = new ArrayList<Recents>(_cursor.getCount());
      // Rows are appended in cursor order, so the list keeps the last_opened ordering from the
      // SQL.
      while (_cursor.moveToNext()) {
        final Recents _item;
        final int _tmpFid;
        _tmpFid = _cursor.getInt(_cursorIndexOfFid);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final String _tmpDirName;
        if (_cursor.isNull(_cursorIndexOfDirName)) {
          _tmpDirName = null;
        } else {
          _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
        }
        final int _tmpOpenCounts;
        _tmpOpenCounts = _cursor.getInt(_cursorIndexOfOpenCounts);
        final long _tmpLastOpened;
        _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // A row only reaches this point if its is_recent text matched 1, so this flag is true for
        // every item of this list.
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = _tmp_1 != 0;
        final boolean _tmpIsPinned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_2 != 0;
        final boolean _tmpIsEncrypted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_3 != 0;
        final int _tmpDefaultPageNo;
        _tmpDefaultPageNo = _cursor.getInt(_cursorIndexOfDefaultPageNo);
        final String _tmpLabelsList;
        if (_cursor.isNull(_cursorIndexOfLabelsList)) {
          _tmpLabelsList = null;
        } else {
          _tmpLabelsList = _cursor.getString(_cursorIndexOfLabelsList);
        }
        // Every field is copied back, including flags other than is_recent, so callers see the
        // full stored state.
        _item = new Recents(_tmpFid,_tmpFileName,_tmpFilePath,_tmpThumbPath,_tmpFileUri,_tmpDirName,_tmpOpenCounts,_tmpLastOpened,_tmpDateAdded,_tmpFileSize,_tmpIsFavorite,_tmpIsRecent,_tmpIsPinned,_tmpIsEncrypted,_tmpDefaultPageNo,_tmpLabelsList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finished or threw, returning the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list at run time with one placeholder per id. For Ids {4, 9, 12} the SQL becomes
   * "SELECT * FROM recents WHERE fid IN (?,?,?)", with 4, 9 and 12 bound to positions 1 to 3.
   */
  @Override
  public List<Recents> loadAllByIds(final int[] Ids) {
    // A fresh builder is needed because the SQL text differs with the number of ids.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM recents WHERE fid IN (");
    // A null array throws NullPointerException here, before any SQL is built or run.
    final int _inputSize = Ids.length;
    // Writes one "?" per id, comma-separated: a length of 3 gives "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The declared argument count must equal the number of placeholders, so it is taken from the
    // same input size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1 and rise with each id; a duplicate id is bound twice but still
    // matches its row only once, since IN tests membership.
    for (int _item : Ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The assertion comes after binding, so a null array fails first with NullPointerException
    // rather than Room's assertion.
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction, like the other reads.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uri");
      final int _cursorIndexOfDirName = CursorUtil.getColumnIndexOrThrow(_cursor, "dir_name");
      final int _cursorIndexOfOpenCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "open_counts");
      final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recent");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfDefaultPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "default_page_no");
      final int _cursorIndexOfLabelsList = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      // Ids with no row are simply absent, so the list can be shorter than the array, and its
      // order follows SQLite rather than the order of Ids.
      final List<Recents> _result = new ArrayList<Recents>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Recents _item_1;
        final int _tmpFid;
        _tmpFid = _cursor.getInt(_cursorIndexOfFid);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final String _tmpDirName;
        if (_cursor.isNull(_cursorIndexOfDirName)) {
          _tmpDirName = null;
        } else {
          _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
        }
        final int _tmpOpenCounts;
        _tmpOpenCounts = _cursor.getInt(_cursorIndexOfOpenCounts);
        final long _tmpLastOpened;
        _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = _tmp_1 != 0;
        final boolean _tmpIsPinned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_2 != 0;
        final boolean _tmpIsEncrypted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_3 != 0;
        final int _tmpDefaultPageNo;
        _tmpDefaultPageNo = _cursor.getInt(_cursorIndexOfDefaultPageNo);
        final String _tmpLabelsList;
        if (_cursor.isNull(_cursorIndexOfLabelsList)) {
          _tmpLabelsList = null;
        } else {
          _tmpLabelsList = _cursor.getString(_cursorIndexOfLabelsList);
        }
        // The loop variable is named _item_1 because _item is already the enhanced-for variable
        // used for binding above.
        _item_1 = new Recents(_tmpFid,_tmpFileName,_tmpFilePath,_tmpThumbPath,_tmpFileUri,_tmpDirName,_tmpOpenCounts,_tmpLastOpened,_tmpDateAdded,_tmpFileSize,_tmpIsFavorite,_tmpIsRecent,_tmpIsPinned,_tmpIsEncrypted,_tmpDefaultPageNo,_tmpLabelsList);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object was built with a variable argument count; releasing it here returns it to
      // the pool for reuse.
      _statement.release();
    }
  }

  /**
   * Returns the first row whose file_name matches the LIKE pattern, or null when none does.
   * Matching ignores ASCII case, so "report.pdf" finds "Report.PDF". With several matches and no
   * ORDER BY, which one comes back is not fixed.
   */
  @Override
  public Recents loadByName(final String name) {
    final String _sql = "SELECT * FROM recents WHERE file_name LIKE ? LIMIT 1";
    // Declared with exactly one argument for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL; `LIKE NULL` matches nothing, so the method then returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uri");
      final int _cursorIndexOfDirName = CursorUtil.getColumnIndexOrThrow(_cursor, "dir_name");
      final int _cursorIndexOfOpenCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "open_counts");
      final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recent");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfDefaultPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "default_page_no");
      final int _cursorIndexOfLabelsList = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final Recents _result;
      // moveToFirst is false on an empty cursor, which is how the no-match case reaches the null
      // result.
      if (_cursor.moveToFirst()) {
        final int _tmpFid;
        _tmpFid = _cursor.getInt(_cursorIndexOfFid);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final String _tmpDirName;
        if (_cursor.isNull(_cursorIndexOfDirName)) {
          _tmpDirName = null;
        } else {
          _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
        }
        final int _tmpOpenCounts;
        _tmpOpenCounts = _cursor.getInt(_cursorIndexOfOpenCounts);
        final long _tmpLastOpened;
        _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = _tmp_1 != 0;
        final boolean _tmpIsPinned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_2 != 0;
        final boolean _tmpIsEncrypted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_3 != 0;
        final int _tmpDefaultPageNo;
        _tmpDefaultPageNo = _cursor.getInt(_cursorIndexOfDefaultPageNo);
        final String _tmpLabelsList;
        if (_cursor.isNull(_cursorIndexOfLabelsList)) {
          _tmpLabelsList = null;
        } else {
          _tmpLabelsList = _cursor.getString(_cursorIndexOfLabelsList);
        }
        // Only the first row is decoded; LIMIT 1 ensures the cursor holds at most one row anyway.
        _result = new Recents(_tmpFid,_tmpFileName,_tmpFilePath,_tmpThumbPath,_tmpFileUri,_tmpDirName,_tmpOpenCounts,_tmpLastOpened,_tmpDateAdded,_tmpFileSize,_tmpIsFavorite,_tmpIsRecent,_tmpIsPinned,_tmpIsEncrypted,_tmpDefaultPageNo,_tmpLabelsList);
      } else {
        // Callers must handle this null: it is the only signal that no file_name matched.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL with the same binding and decoding as loadByName and returns the complete
   * entity with all 16 fields, or null on no match.
   */
  @Override
  public Recents loadNameOnly(final String name) {
    // Identical text to loadByName's query, so both methods always return the same row for the
    // same input.
    final String _sql = "SELECT * FROM recents WHERE file_name LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The name is passed unescaped, so % or _ inside it act as wildcards here too.
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uri");
      final int _cursorIndexOfDirName = CursorUtil.getColumnIndexOrThrow(_cursor, "dir_name");
      final int _cursorIndexOfOpenCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "open_counts");
      final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recent");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfDefaultPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "default_page_no");
      final int _cursorIndexOfLabelsList = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final Recents _result;
      // An empty cursor skips decoding and yields null, as in loadByName.
      if (_cursor.moveToFirst()) {
        final int _tmpFid;
        _tmpFid = _cursor.getInt(_cursorIndexOfFid);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final String _tmpDirName;
        if (_cursor.isNull(_cursorIndexOfDirName)) {
          _tmpDirName = null;
        } else {
          _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
        }
        final int _tmpOpenCounts;
        _tmpOpenCounts = _cursor.getInt(_cursorIndexOfOpenCounts);
        final long _tmpLastOpened;
        _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = _tmp_1 != 0;
        final boolean _tmpIsPinned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_2 != 0;
        final boolean _tmpIsEncrypted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_3 != 0;
        final int _tmpDefaultPageNo;
        _tmpDefaultPageNo = _cursor.getInt(_cursorIndexOfDefaultPageNo);
        final String _tmpLabelsList;
        if (_cursor.isNull(_cursorIndexOfLabelsList)) {
          _tmpLabelsList = null;
        } else {
          _tmpLabelsList = _cursor.getString(_cursorIndexOfLabelsList);
        }
        // Every column is decoded even though the lookup is by name.
        _result = new Recents(_tmpFid,_tmpFileName,_tmpFilePath,_tmpThumbPath,_tmpFileUri,_tmpDirName,_tmpOpenCounts,_tmpLastOpened,_tmpDateAdded,_tmpFileSize,_tmpIsFavorite,_tmpIsRecent,_tmpIsPinned,_tmpIsEncrypted,_tmpDefaultPageNo,_tmpLabelsList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, in the same order as the
      // other reads.
      _statement.release();
    }
  }

  /**
   * Returns the first row whose file_path matches the LIKE pattern, or null. Wildcards apply:
   * "/docs/a_b.pdf" also matches "/docs/axb.pdf", and letter case is ignored for ASCII.
   */
  @Override
  public Recents loadByPath(final String path) {
    // LIMIT 1 with no ORDER BY: if a wildcard or case match hits several paths, any one of them
    // may be returned.
    final String _sql = "SELECT * FROM recents WHERE file_path LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds SQL NULL, which never matches, giving a null result.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uri");
      final int _cursorIndexOfDirName = CursorUtil.getColumnIndexOrThrow(_cursor, "dir_name");
      final int _cursorIndexOfOpenCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "open_counts");
      final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recent");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfDefaultPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "default_page_no");
      final int _cursorIndexOfLabelsList = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final Recents _result;
      // No matching path leaves the cursor empty and the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpFid;
        _tmpFid = _cursor.getInt(_cursorIndexOfFid);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final String _tmpDirName;
        if (_cursor.isNull(_cursorIndexOfDirName)) {
          _tmpDirName = null;
        } else {
          _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
        }
        final int _tmpOpenCounts;
        _tmpOpenCounts = _cursor.getInt(_cursorIndexOfOpenCounts);
        final long _tmpLastOpened;
        _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = _tmp_1 != 0;
        final boolean _tmpIsPinned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_2 != 0;
        final boolean _tmpIsEncrypted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_3 != 0;
        final int _tmpDefaultPageNo;
        _tmpDefaultPageNo = _cursor.getInt(_cursorIndexOfDefaultPageNo);
        final String _tmpLabelsList;
        if (_cursor.isNull(_cursorIndexOfLabelsList)) {
          _tmpLabelsList = null;
        } else {
          _tmpLabelsList = _cursor.getString(_cursorIndexOfLabelsList);
        }
        // The decoded entity carries the stored file_path, which may differ from the argument in
        // letter case or in wildcard-matched characters.
        _result = new Recents(_tmpFid,_tmpFileName,_tmpFilePath,_tmpThumbPath,_tmpFileUri,_tmpDirName,_tmpOpenCounts,_tmpLastOpened,_tmpDateAdded,_tmpFileSize,_tmpIsFavorite,_tmpIsRecent,_tmpIsPinned,_tmpIsEncrypted,_tmpDefaultPageNo,_tmpLabelsList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cleanup mirrors the other single-row reads: the cursor is closed first, then the query is
      // returned to the pool.
      _statement.release();
    }
  }

  /**
   * Returns the first row whose file_uri matches the LIKE pattern, or null. Any "%" in the URI,
   * such as in "%20", acts as a LIKE wildcard matching any run of characters, so the match can be
   * broader than an exact string compare.
   */
  @Override
  public Recents loadByUri(final String uri) {
    // Same shape as loadByPath but filtered on file_uri; LIMIT 1 keeps the cursor to one row.
    final String _sql = "SELECT * FROM recents WHERE file_uri LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URI binds SQL NULL and so always produces a null result.
    if (uri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "file_uri");
      final int _cursorIndexOfDirName = CursorUtil.getColumnIndexOrThrow(_cursor, "dir_name");
      final int _cursorIndexOfOpenCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "open_counts");
      final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recent");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_encrypted");
      final int _cursorIndexOfDefaultPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "default_page_no");
      final int _cursorIndexOfLabelsList = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final Recents _result;
      // The row is decoded only if one exists; otherwise the null branch below is taken.
      if (_cursor.moveToFirst()) {
        final int _tmpFid;
        _tmpFid = _cursor.getInt(_cursorIndexOfFid);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final String _tmpFileUri;
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        final String _tmpDirName;
        if (_cursor.isNull(_cursorIndexOfDirName)) {
          _tmpDirName = null;
        } else {
          _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
        }
        final int _tmpOpenCounts;
        _tmpOpenCounts = _cursor.getInt(_cursorIndexOfOpenCounts);
        final long _tmpLastOpened;
        _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = _tmp_1 != 0;
        final boolean _tmpIsPinned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_2 != 0;
        final boolean _tmpIsEncrypted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_3 != 0;
        final int _tmpDefaultPageNo;
        _tmpDefaultPageNo = _cursor.getInt(_cursorIndexOfDefaultPageNo);
        final String _tmpLabelsList;
        if (_cursor.isNull(_cursorIndexOfLabelsList)) {
          _tmpLabelsList = null;
        } else {
          _tmpLabelsList = _cursor.getString(_cursorIndexOfLabelsList);
        }
        // The returned entity reflects the stored row, including file_uri as stored rather than as
        // passed in.
        _result = new Recents(_tmpFid,_tmpFileName,_tmpFilePath,_tmpThumbPath,_tmpFileUri,_tmpDirName,_tmpOpenCounts,_tmpLastOpened,_tmpDateAdded,_tmpFileSize,_tmpIsFavorite,_tmpIsRecent,_tmpIsPinned,_tmpIsEncrypted,_tmpDefaultPageNo,_tmpLabelsList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally like every other read, so a decoding exception does not keep the query
      // object out of the pool.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to an int, long, boolean or String,
   * so this DAO needs no type converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
