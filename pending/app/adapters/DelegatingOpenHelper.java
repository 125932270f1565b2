package app.adapters;

import java.io.IOException;
import java.util.Objects;

import sqlite.Database;
import sqlite.OpenHelper;

/**
 * Forwards name and write-ahead logging calls to delegate, but close goes to closeable instead.
 */
public final class DelegatingOpenHelper implements OpenHelper, OpenHelperDelegate
{
    public OpenHelper delegate;
    public DelegateCloseable closeable;

    @Override
    public final OpenHelper getDelegate()
    {
        return this.delegate;
    }

    @Override
    public final void close() {
        try {
            this.closeable.close();
        } catch (IOException ex) {
            // An IOException from closeable escapes unwrapped and undeclared.
            throw rethrow(ex);
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final Database getTransaction() {
        Objects.requireNonNull(this.closeable);
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(final boolean b) {
        this.delegate.setWriteAheadLoggingEnabled(b);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the exception propagates as the same object and
        // type.
        throw (T) thrown;
    }

    public static final class DelegateCloseable implements Database {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}
