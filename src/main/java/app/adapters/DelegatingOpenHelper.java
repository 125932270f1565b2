/*
 * Forwards the database name and the write-ahead-logging setting to a wrapped
 * SupportSQLiteOpenHelper and exposes that helper through getDelegate. It closes through a
 * separate DelegateCloseable. Both fields are public and set from outside, so each must be
 * assigned before the calls that read it, or those calls fail with a NullPointerException.
 */
package app.adapters;

import java.io.IOException;
import java.util.Objects;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class DelegatingOpenHelper implements SupportSQLiteOpenHelper, androidx.room.DelegatingOpenHelper
{
    public SupportSQLiteOpenHelper delegate;
    public DelegateCloseable closeable;

    @Override
    public final SupportSQLiteOpenHelper getDelegate()
    {
        return this.delegate;
    }

    @Override
    public final void close() {
        try {
            this.closeable.close();
        } catch (IOException ex) {
            // rethrow never returns normally. The IOException reaches the caller unchanged even
            // though close declares no checked exception; the throw keyword only lets the method
            // compile.
            throw rethrow(ex);
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(this.closeable);
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(final boolean b) {
        this.delegate.setWriteAheadLoggingEnabled(b);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Generics are erased, so this cast is not checked at run time and the original throwable
        // is thrown as is.
        throw (T) thrown;
    }

    public abstract static class DelegateCloseable implements SupportSQLiteDatabase {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}
