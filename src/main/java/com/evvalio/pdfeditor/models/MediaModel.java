/*
 * Describes one media item, built either from just a file name or from a content Uri that is
 * resolved to a file path, a MediaStore Uri, a modification time and a row id. The Uri constructor
 * runs three lookups in order: path resolution through UriPaths, then two separate ContentResolver
 * queries on the same Uri. Other code then reads and updates the rest of the fields through the
 * accessors, such as selection state, bitmap, thumbnail path and key. The type checks ask the
 * ContentResolver for the MIME type on each call rather than caching it.
 */
package com.evvalio.pdfeditor.models;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import file.UriPaths;

import app.pdf.util.PdfAppUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaModel {
    private Uri appendedIdUri;
    private Bitmap bmp;
    private long dateAdded;
    private String dirName;
    private String fileName;
    private long id;
    private boolean isEncrypted;
    /**
     * Boxed so it can hold null through setVideo; starts as FALSE, and the Uri constructor
     * replaces it only when a MediaStore Uri is found.
     */
    private Boolean isVideo = Boolean.FALSE;
    private int key;
    private String path;
    private boolean selected;
    private String thumbPath;
    private Uri uri;

    public final Uri getAppendedIdUri() {
        return this.appendedIdUri;
    }

    public final Bitmap getBmp() {
        return this.bmp;
    }

    public final long getDateAdded() {
        return this.dateAdded;
    }

    public final String getDirName() {
        return this.dirName;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getId() {
        return this.id;
    }

    public final int getKey() {
        return this.key;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getThumbPath() {
        return this.thumbPath;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final boolean isEncrypted() {
        return this.isEncrypted;
    }

    public final Boolean isVideo() {
        return this.isVideo;
    }

    public final void setAppendedIdUri(Uri appendedIdUri) {
        this.appendedIdUri = appendedIdUri;
    }

    public final void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }

    public final void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public final void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public final void setEncrypted(boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setKey(int key) {
        this.key = key;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final void setVideo(Boolean isVideo) {
        this.isVideo = isVideo;
    }

    public MediaModel(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
    }

    /**
     * Returns false when uri is null; otherwise it matches the resolver's MIME type against the
     * "image" prefix.
     */
    public final boolean isTypeImage(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Uri uri = this.uri;
        boolean z = false;
        if (uri != null) {
            String type = ctx.getContentResolver().getType(uri);
            // A null MIME type becomes the text "null" through String.valueOf, which fails the
            // prefix test, so an unknown type yields false.
            z = StringsKt.startsWith(String.valueOf(type), "image", false);
            Unit unit = Unit.INSTANCE;
        }
        return uri != null ? z : false;
    }

    /**
     * Same as isTypeImage but against the "video" prefix; a null uri or an unknown type gives
     * false.
     */
    public final boolean isTypeVideo(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Uri uri = this.uri;
        boolean z = false;
        if (uri != null) {
            String type = ctx.getContentResolver().getType(uri);
            z = StringsKt.startsWith(String.valueOf(type), "video", false);
            Unit unit = Unit.INSTANCE;
        }
        return uri != null ? z : false;
    }

    /**
     * The fields set here depend on which lookups succeed. When no real path is found, path,
     * fileName, dirName and appendedIdUri stay null, but both queries below still run against uri.
     */
    public MediaModel(Context ctx, Uri uri) {
        Long mediaId = null;
        Long dateModified = null;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(uri, "uri");
        String realPathFromUri = UriPaths.getRealPathFromUri(ctx, uri);
        if (realPathFromUri != null) {
            this.path = realPathFromUri;
            // fileName and dirName both come from the resolved path, e.g. "/sdcard/Docs/a.jpg"
            // gives "a.jpg" and "/sdcard/Docs".
            this.fileName = new File(String.valueOf(this.path)).getName();
            this.dirName = new File(String.valueOf(this.path)).getParent();
            Uri findMediaUri = PdfAppUtils.findMediaUri(ctx, String.valueOf(this.path));
            if (findMediaUri != null) {
                this.appendedIdUri = findMediaUri;
                String type = ctx.getContentResolver().getType(findMediaUri);
                // isVideo is decided from the MIME type of the MediaStore Uri, not of the Uri
                // passed in.
                this.isVideo = Boolean.valueOf(StringsKt.startsWith(String.valueOf(type), "video", false));
            }
        }
        // Only the first row is read; date_modified is stored in dateAdded, which stays 0 when the
        // query returns null or no rows.
        Cursor query = ctx.getContentResolver().query(uri, new String[]{"_data", "date_modified"}, null, null, null);
        if (query != null) {
            Cursor cursor = query;
            try {
                if (cursor.moveToFirst()) {
                    dateModified = Long.valueOf(cursor.getLong(query.getColumnIndexOrThrow("date_modified")));
                }
            } catch (Throwable error) {
                try {
                    // On an error the cursor is closed with that error attached before it
                    // propagates.
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(cursor, error);
                    throw rethrown;
                }
            }
        }
        // The normal path closes the first cursor here; closeFinally does nothing for a null
        // receiver, so a null query result is fine.
        CloseableKt.closeFinally(query, null);
        if (dateModified != null) {
            this.dateAdded = dateModified.longValue();
        }
        // A second query on the same Uri reads _id; id stays 0 when there is no row.
        Cursor idQuery = ctx.getContentResolver().query(uri, new String[]{"_data", "_id"}, null, null, null);
        if (idQuery != null) {
            Cursor idCursor = idQuery;
            try {
                if (idCursor.moveToFirst()) {
                    mediaId = Long.valueOf(idCursor.getLong(idQuery.getColumnIndexOrThrow("_id")));
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(idCursor, error);
                    throw rethrown;
                }
            }
        }
        CloseableKt.closeFinally(idQuery, null);
        if (mediaId != null) {
            this.id = mediaId.longValue();
        }
    }

    @Override
    public String toString() {
        // The leading newline puts each entry on its own line when a list of these is printed.
        return "\n" + this.fileName;
    }
}
