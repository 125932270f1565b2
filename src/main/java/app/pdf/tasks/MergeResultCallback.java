/*
 * Handles the result of the PDF selection screen for the merge activity: on RESULT_OK it takes the
 * first entry of the static PDFSelectActivity.resultPdfs list, stores it as the selected recent
 * and opens its URI with an empty password. Any other result, or a null one, leaves the activity
 * unchanged.
 */
package app.pdf.tasks;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MergeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PDFMergeActivity activity;

    public MergeResultCallback(PDFMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult o) {
        PDFMergeActivity activity = this.activity;
        ActivityResult result = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            // The password is cleared first so a password from an earlier file is not reused for
            // this one.
            activity.password = "";
            Recents recents = (Recents) PDFSelectActivity.resultPdfs.get(0);
            activity.setSelectedRecent(recents);
            // The selected recent is set even when the entry is null; opening happens only when
            // both the entry and its URI string are non-null.
            if (recents != null) {
                String fileUri = recents.getFileUri();
                if (fileUri != null) {
                    Uri uri = Uri.parse(fileUri);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    activity.openPdf(uri, activity.password);
                }
            }
        }
    }
}
