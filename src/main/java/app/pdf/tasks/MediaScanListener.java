/*
 * Scan-completion callback that ignores the scanned path and Uri; its only action is reading
 * PDFSplitActivity.DEFAULT_DIALOG_FLAG.
 */
package app.pdf.tasks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = PDFSplitActivity.DEFAULT_DIALOG_FLAG;
    }
}
