/*
 * Abstract SupportSQLiteDatabase that adds only a public QueryCallback field, read by the type-0
 * branches to report statements.
 */
package app.adapters;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class CursorHolder implements SupportSQLiteDatabase {
    public androidx.room.RoomDatabase.QueryCallback delegate;
}
