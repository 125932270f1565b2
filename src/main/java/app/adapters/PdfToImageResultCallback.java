/*
 * Handles the result of the PDF selection screen for PDFToImageActivity. On success it takes the
 * chosen documents from the static PDFSelectActivity.resultPdfs, makes the first one current, and
 * opens it in the viewer with a cleared password. A null result or any other result code leaves
 * the activity unchanged.
 */
package app.adapters;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PdfToImageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object activity;

    public PdfToImageResultCallback(final Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final ActivityResult o) {
        final Object activity = this.activity;
        final ActivityResult activityResult = (ActivityResult)o;
        final PDFToImageActivity.Companion tag = PDFToImageActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK.
        if (activityResult != null && activityResult.getResultCode() == -1) {
            ((PDFToImageActivity)activity).password = "";
            final PDFSelectActivity.Companion companion = PDFSelectActivity.Companion;
            ((PDFToImageActivity)activity).recentsList = PDFSelectActivity.resultPdfs;
            ((PDFToImageActivity)activity).currentRecent = ((PDFToImageActivity)activity).recentsList.get(0);
            final Recents currentRecent = ((PDFToImageActivity)activity).currentRecent;
            // If the first entry or its URI string is null, nothing opens, though the list and
            // current entry stay set.
            if (currentRecent != null) {
                final String fileUri = currentRecent.getFileUri();
                if (fileUri != null) {
                    final Uri parse = Uri.parse(fileUri);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    ((PDFToImageActivity)activity).createPdfViewer(parse, ((PDFToImageActivity)activity).password);
                }
            }
        }
    }
}
