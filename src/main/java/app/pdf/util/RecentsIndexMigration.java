/*
 * Room migration from schema version 1 to 2 that adds a unique index on recents.file_path.
 */
package app.pdf.util;

public final class RecentsIndexMigration extends androidx.room.migration.Migration {
  public RecentsIndexMigration() {
    super(1, 2);
  }

  @Override
  public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
    // Fails if existing rows share a file_path; IF NOT EXISTS skips an index already present.
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_recents_file_path ON recents (file_path)");
  }
}
