/*
 * Reloads the current document in PDFReaderActivity when a launched activity returns RESULT_OK,
 * using the activity's stored pdfUri and password; other result codes do nothing.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

public final class PdfReaderResultListener implements ActivityResultCallback<ActivityResult> {
    public final PDFReaderActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        PDFReaderActivity readerActivity = activity;
        ActivityResult it = (ActivityResult) result;
        // A null result or a missing pdfUri is ignored. Any exception thrown while loading is
        // logged instead of propagating out of the callback.
        if (it != null) {
            try {
                if (it.getResultCode() == -1) {
                    Uri pdfFile = readerActivity.pdfUri;
                    if (pdfFile != null) {
                        readerActivity.loadPdf(pdfFile, readerActivity.password);
                    }
                }
            } catch (Exception e) {
                Log.e("TAG", "error msg  : " + e.getMessage());
            }
        }
    }

    public PdfReaderResultListener(PDFReaderActivity pdfReaderActivity) {
        activity = pdfReaderActivity;
    }
}
