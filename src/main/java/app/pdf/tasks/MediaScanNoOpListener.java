/*
 * Gives media scan requests a completion callback that does nothing; the two shared instances
 * differ only in a constructor argument that is ignored, so they behave alike.
 */
package app.pdf.tasks;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Scan-completion listener that ignores the result. */
public final class MediaScanNoOpListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanNoOpListener FIRST = new MediaScanNoOpListener(0);
    public static final MediaScanNoOpListener SECOND = new MediaScanNoOpListener(1);

    public MediaScanNoOpListener(int kind) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
