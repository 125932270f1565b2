/*
 * Keeps media-store rows in memory and answers the app's content queries from them. Tests call add
 * with a file they wrote; it gives the row a new _id or reuses the existing one, and fills the
 * columns the store carries, deriving type, title and bucket from the file. query returns only
 * rows whose file still exists and that match the Uri's id, its table and the selection. It sorts
 * them by one column and copies them into a MatrixCursor. The rows and the id counter are static,
 * so they outlive provider instances until reset clears them and restarts ids at 1.
 */
package com.evvalio.pdfeditor.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's media store, as the host serves it to the app: the files table (PDFs) and the
 * images table, read from the files a test wrote to external storage. Registered under the
 * "media" authority; selections of the form "col = ?" joined by AND are understood.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Shared by every provider instance and the static helpers. Insertion order is the order query
     * returns when no sort is given.
     */
    static final List<Map<String, Object>> ROWS = new ArrayList<>();
    /**
     * Next _id to hand out. Ids only grow until reset, so a removed row's id is not given out
     * again.
     */
    static long nextId = 1;

    public static synchronized void reset() {
        ROWS.clear();
        nextId = 1;
    }

    /** Adds (or refreshes) the row of a file and returns its files-table Uri. */
    public static synchronized Uri add(File file) {
        // Looked up by absolute path, so adding the same file twice refreshes its row and keeps
        // its _id.
        Map<String, Object> row = find(file.getAbsolutePath());
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("_id", nextId++);
            ROWS.add(row);
        }
        String name = file.getName();
        // Like the device's store, the type follows the extension in any letter case.
        String mime = name.toLowerCase(java.util.Locale.ROOT).endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "text/plain";
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        // Only the last extension is dropped: "three.pdf" gives "three", "a.b.pdf" gives "a.b",
        // and a name without a dot is kept whole.
        row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put("mime_type", mime);
        row.put("_size", file.length());
        // Seconds rather than the milliseconds File reports; for example 12345 ms becomes 12.
        row.put("date_modified", file.lastModified() / 1000);
        row.put("date_added", file.lastModified() / 1000);
        File parent = file.getParentFile();
        // A folder is keyed by the hash of its path, so every file in one folder shares a
        // bucket_id.
        row.put("bucket_id", parent == null ? 0L : (long) parent.getAbsolutePath().hashCode());
        row.put("bucket_display_name", parent == null ? "" : parent.getName());
        return filesUri((Long) row.get("_id"));
    }

    public static synchronized void remove(String path) {
        // find returns null for an unknown path, and removing null from the list changes nothing.
        ROWS.remove(find(path));
    }

    static Map<String, Object> find(String path) {
        for (Map<String, Object> row : ROWS) {
            if (path.equals(row.get("_data"))) {
                return row;
            }
        }
        return null;
    }

    static Uri filesUri(long id) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/file"), id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Three tests run in order. A numeric last segment must equal the row's _id. A Uri with an
     * images segment admits only image/ types. Each selection clause must equal the row's column
     * as text. So "mime_type = ? AND title = ?" with args application/pdf and three matches the
     * row of three.pdf, and "title = 'three'" works the same because the quotes are stripped.
     */
    private static boolean matches(Map<String, Object> row, Uri uri, String selection, String[] args) {
        List<String> segments = uri.getPathSegments();
        String last = segments.get(segments.size() - 1);
        if (last.matches("\\d+") && !String.valueOf(row.get("_id")).equals(last)) {
            return false;
        }
        if (segments.contains("images") && !String.valueOf(row.get("mime_type")).startsWith("image/")) {
            return false;
        }
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        // Each ? takes the next arg in turn, so args must follow the order in which the ? marks
        // appear.
        String[] parts = selection.split("(?i)\\s+and\\s+");
        int arg = 0;
        for (String part : parts) {
            String[] pair = part.split("=");
            String column = pair[0].trim();
            String value = pair[1].trim();
            if ("?".equals(value)) {
                value = args[arg++];
            } else {
                value = value.replace("'", "");
            }
            if (!value.equals(String.valueOf(row.get(column)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : ROWS) {
            // A row whose file was deleted from disk is left out here, even though it stays in
            // ROWS.
            if (new File(String.valueOf(row.get("_data"))).exists() && matches(row, uri, selection, args)) {
                found.add(row);
            }
        }
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            // Only the first two words count: the column, then DESC in any case; anything else
            // sorts ascending.
            String[] sort = sortOrder.trim().split("\\s+");
            Comparator<Map<String, Object>> byColumn = Comparator.comparing(row -> String.valueOf(row.get(sort[0])));
            // Numeric columns compare as longs, so 10 sorts after 9 instead of before it as text
            // would. The type is judged from the first found row only.
            if (row0IsNumber(found, sort[0])) {
                byColumn = Comparator.comparingLong(row -> ((Number) row.get(sort[0])).longValue());
            }
            found.sort(sort.length > 1 && sort[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        }
        // Without a projection, the columns are the first stored row's keys, or just _id when
        // nothing is stored. A requested column a row lacks comes back as null.
        String[] columns = projection != null ? projection : ROWS.isEmpty() ? new String[] {"_id"} : ROWS.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static boolean row0IsNumber(List<Map<String, Object>> rows, String column) {
        return !rows.isEmpty() && rows.get(0).get(column) instanceof Number;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (Map<String, Object> row : ROWS) {
            // Matched on the last segment alone, so the table named in the Uri plays no part here.
            if (String.valueOf(row.get("_id")).equals(uri.getLastPathSegment())) {
                return ParcelFileDescriptor.open(new File(String.valueOf(row.get("_data"))), ParcelFileDescriptor.parseMode(mode));
            }
        }
        // An unknown id fails with the FileNotFoundException the ContentProvider signature
        // declares.
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Only _data is read from the values; the file itself fills the other columns, and an
        // existing row for that path is refreshed instead of duplicated.
        return add(new File(values.getAsString("_data")));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        int before = ROWS.size();
        // Unlike query, delete also removes matching rows whose file is gone; the count returned
        // is how many rows left the list.
        ROWS.removeIf(row -> matches(row, uri, selection, args));
        return before - ROWS.size();
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = 0;
        for (Map<String, Object> row : ROWS) {
            if (matches(row, uri, selection, args)) {
                for (String key : values.keySet()) {
                    // Values are copied as given, so a column can be overwritten or added. Rows
                    // whose file is gone are updated too.
                    row.put(key, values.get(key));
                }
                count++;
            }
        }
        return count;
    }
}
