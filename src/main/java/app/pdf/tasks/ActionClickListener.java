/*
 * Click handler shared by two screens, picked by the action code given at construction. Code 0
 * treats the held activity as the merge screen: it closes that screen's dialog and cancels its
 * running job. Any other code treats the activity as the text extractor screen and asks the system
 * to open the folder that holds extracted text. The activity is cast inside each branch, so the
 * code passed in must match the activity's type, or the click throws ClassCastException.
 */
package app.pdf.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.listeners.BaseFilesPermissionActivity;
import app.pdf.util.PdfAppUtils;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

import java.io.File;
import java.util.Objects;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 selects the merge cancel and every other value selects the
     * folder open.
     */
    public final int $action;
    public final BaseFilesPermissionActivity $this_startClickListener;

    public ActionClickListener(BaseFilesPermissionActivity baseFilesPermissionActivity, int i) {
        this.$action = i;
        this.$this_startClickListener = baseFilesPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                {
                    PDFMergeActivity mergeActivity = (PDFMergeActivity) this.$this_startClickListener;
                    int code = PDFMergeActivity.requestCode;
                    Intrinsics.checkNotNullParameter(mergeActivity, "this$0");
                    // The dialog is closed before the job is cancelled, so the progress UI goes
                    // away even when no job exists. Each null check lets a click arrive before
                    // that field is set.
                    AppCompatDialog progressDialog = mergeActivity.alertDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Job mergeJob = mergeActivity.pdfJob;
                    if (mergeJob != null) {
                        // A null cause makes the job use the default CancellationException.
                        mergeJob.cancel((CancellationException) null);
                    }
                    return;
                }
            default:
                {
                    Context context = (TextExtractorActivity) this.$this_startClickListener;
                    File dir = PdfAppUtils.textExtractedDir;
                    int code = TextExtractorActivity.requestCode;
                    Objects.requireNonNull(context);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The data is the folder's absolute path plus a trailing separator, with no
                    // scheme. For a dir of /a/b the URI is /a/b/.
                    Uri uri = Uri.parse(dir.getAbsolutePath() + File.separator);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(dir.absolutePath + File.separator)");
                    // The intent matches only apps that declare this type, which is why the
                    // resolve check below guards the start.
                    intent.setDataAndType(uri, "resource/folder");
                    // Only offer the chooser when some app can open the folder
                    if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                        context.startActivity(Intent.createChooser(intent, "Open folder"));
                    }
                    return;
                }
        }
    }
}
