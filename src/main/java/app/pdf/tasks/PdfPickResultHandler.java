/*
 * Result callback for the split screen's PDF picker. On success it takes the first entry of
 * PDFSelectActivity's static result list and stores that entry and the list on the activity. It
 * then records the entry's file path and copies the file behind its URI through copyPdfFromUri.
 * Any other result code leaves the activity unchanged.
 */
package app.pdf.tasks;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PdfPickResultHandler implements ActivityResultCallback<ActivityResult> {
    public final PDFSplitActivity activity;

    public PdfPickResultHandler(PDFSplitActivity pDFSplitActivity) {
        this.activity = pDFSplitActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        PDFSplitActivity splitActivity = activity;
        ActivityResult result = (ActivityResult) obj;
        int code = PDFSplitActivity.requestCode;
        Intrinsics.checkNotNullParameter(splitActivity, "this$0");
        // -1 is RESULT_OK
        if (result != null && result.getResultCode() == -1) {
            // The name is cleared first, so copyPdfFromUri receives an empty name rather than the
            // previous file's name.
            splitActivity.currentPdfName = "";
            PDFSelectActivity.Companion companion = PDFSelectActivity.Companion;
            // recentsList now refers to the same list object as the static resultPdfs, not a copy,
            // so later changes to either show in both.
            Recents recents = (splitActivity.recentsList = PDFSelectActivity.resultPdfs).get(0);
            splitActivity.selectedRecents = recents;
            // A null entry or null URI ends here, leaving pdfPath as it was from the previous
            // pick.
            if (recents != null) {
                String fileUri = recents.getFileUri();
                if (fileUri != null) {
                    Uri uri = Uri.parse(fileUri);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    Recents selectedPdf = splitActivity.selectedRecents;
                    // String.valueOf stores the text "null" when the path is null.
                    splitActivity.pdfPath = String.valueOf(selectedPdf != null ? selectedPdf.getFilePath() : null);
                    splitActivity.copyPdfFromUri(uri, splitActivity.currentPdfName);
                }
            }
        }
    }
}
