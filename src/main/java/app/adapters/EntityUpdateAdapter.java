/*
 * Base for update or delete statements: a subclass supplies the SQL through createQuery and fills
 * the parameters from one entity in bind. Each handle method borrows the shared statement with
 * acquire, then binds and runs it once per entity and adds up the rows changed. It always returns
 * the statement with release in a finally block, even when bind or execution throws.
 */
package app.adapters;

import java.util.Iterator;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityUpdateAdapter<T> extends SharedSQLiteStatement
{
    public EntityUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    public abstract void bind(final SupportSQLiteStatement statement, final T entity);

    @Override
    public abstract String createQuery();

    /**
     * Returns the number of rows changed by the single update or delete.
     */
    public final int handle(final T t) {
        final SupportSQLiteStatement acquire = this.acquire();
        try {
            this.bind(acquire, t);
            return acquire.executeUpdateDelete();
        }
        finally {
            this.release(acquire);
        }
    }

    public final int handleMultiple(final Iterable<? extends T> iterable) {
        final SupportSQLiteStatement acquire = this.acquire();
        try {
            final Iterator<? extends T> iterator = iterable.iterator();
            int n = 0;
            while (iterator.hasNext()) {
                // The same statement is reused across entities, so bind must set every parameter
                // for each one.
                this.bind(acquire, iterator.next());
                n += acquire.executeUpdateDelete();
            }
            // Sum of rows changed: three entities changing 1, 0 and 2 rows give 3, and an empty
            // iterable gives 0.
            return n;
        }
        finally {
            this.release(acquire);
        }
    }

    public final int handleMultiple(final T[] array) {
        final SupportSQLiteStatement acquire = this.acquire();
        try {
            // A null array throws here, still inside try, so the statement is still released.
            int i = array.length;
            int n = 0;
            for (int j = 0; j < i; ++j) {
                this.bind(acquire, array[j]);
                n += acquire.executeUpdateDelete();
            }
            return n;
        }
        finally {
            this.release(acquire);
        }
    }
}
