/*
 * Holds the one shared recents index migration instance for Room.
 */
package app.pdf.util;

public final class DatabaseMigrations {
  public static final RecentsIndexMigration RECENTS_INDEX_MIGRATION = new RecentsIndexMigration();
}
