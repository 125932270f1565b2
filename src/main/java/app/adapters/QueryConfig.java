/*
 * Immutable holder of the settings used to build a Room database: context, name, open-helper
 * factory, migration container, callbacks, executors, version and flags. The constructor stores
 * the given values. It always sets multiInstanceInvalidation to false and both typeConverters and
 * autoMigrationSpecs to empty immutable lists.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class QueryConfig {
    public final SupportSQLiteOpenHelper.Factory callback;
    public final Context context;
    public final List<RoomDatabase.Callback> migrations;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final String databaseName;
    public final boolean multiInstance;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean allowMigrationFallback;
    public final boolean requireMigration;
    public final boolean multiInstanceInvalidation;
    public final int version;
    public final List<Object> typeConverters;
    public final List<AutoMigrationSpec> autoMigrationSpecs;

    @SuppressLint({"LambdaLast"})
    public QueryConfig(final Context context, final String databaseName, final SupportSQLiteOpenHelper.Factory callback, final RoomDatabase.MigrationContainer migrationContainer, final List migrations, final boolean multiInstance, final int version, final Executor queryExecutor, final Executor transactionExecutor, final boolean requireMigration, final boolean allowMigrationFallback) {
        this.callback = callback;
        this.context = context;
        this.databaseName = databaseName;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.multiInstance = multiInstance;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = false;
        this.requireMigration = requireMigration;
        this.allowMigrationFallback = allowMigrationFallback;
        this.typeConverters = Collections.emptyList();
        this.autoMigrationSpecs = Collections.emptyList();
    }

    /**
     * Returns false when n is above n2 and allowMigrationFallback is set; otherwise it returns
     * requireMigration. With n 3, n2 2 and the fallback set, the result is false. With n 1 and n2
     * 2, it equals requireMigration whatever the fallback.
     */
    public final boolean isMigrationAllowed(final int n, final int n2) {
        boolean b = true;
        if (n > n2 && this.allowMigrationFallback) {
            return false;
        }
        return this.requireMigration && b;
    }
}
