package com.evvalio.pdfeditor.testing;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * The device's media scanner, as the host runs it: a scanned file that exists gets (or keeps) its
 * media-store row, a scanned path that is gone loses it, and the caller hears back with the Uri.
 */
@Implements(MediaScannerConnection.class)
public class HostMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            if (path == null) {
                continue;
            }
            File file = new File(path);
            Uri uri = null;
            if (file.exists()) {
                uri = FakeMediaStore.add(file);
            } else {
                FakeMediaStore.remove(path);
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
