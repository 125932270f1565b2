/*
 * Abstract SupportSQLiteStatement that adds only a public QueryCallback field, read by the type-0
 * branch of ColorPickerRunnable.
 */
package app.adapters;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class StatementHolder implements SupportSQLiteStatement {
    public androidx.room.RoomDatabase.QueryCallback delegate;
}
