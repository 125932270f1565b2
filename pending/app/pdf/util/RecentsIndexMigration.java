package app.pdf.util;

public final class RecentsIndexMigration extends i1.b_2 {
  public RecentsIndexMigration() {
    super(1, 2);
  }

  /**
   * Adds a unique index on file_path. This fails if recents already has duplicate paths.
   */
  @Override
  public final void a(l1.c_2 database) {
    p4.o_2.e(database, "database");
    ((m1.a_2) database).g("CREATE UNIQUE INDEX IF NOT EXISTS index_recents_file_path ON recents (file_path)");
  }
}
