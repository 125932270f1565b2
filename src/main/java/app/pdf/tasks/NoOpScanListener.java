/*
 * Shared, stateless MediaScannerConnection listener that ignores every scan completion, for
 * callers that must pass a listener.
 */
package app.pdf.tasks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener INSTANCE = new NoOpScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
