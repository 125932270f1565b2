/*
 * Receives the PDF picker's result for EncDecPDFActivity. On an OK result it empties all six
 * password, confirmation, hint and owner fields, adopts PDFSelectActivity.resultPdfs as the
 * activity's recentsList, makes its first entry the current one, and launches LoadPdfInfoCoroutine
 * for that entry's URI on the activity's lifecycle scope.
 */
package app.pdf.tasks;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PdfPickResultCallback implements ActivityResultCallback {
    public final EncDecPDFActivity activity;

    public PdfPickResultCallback(EncDecPDFActivity encDecPDFActivity) {
        this.activity = encDecPDFActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EncDecPDFActivity encDecPDFActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        EncDecPDFActivity.Companion companion = EncDecPDFActivity.companion;
        Intrinsics.checkNotNullParameter(encDecPDFActivity, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or null result leaves the fields and the current
        // file unchanged.
        if (activityResult != null && activityResult.getResultCode() == -1) {
            // Fields are cleared before the new file loads, so nothing typed for the previous file
            // carries over.
            encDecPDFActivity.getBinding().edtPassword.getText().clear();
            encDecPDFActivity.getBinding().edtConfirmPassword.getText().clear();
            encDecPDFActivity.getBinding().edtPasswordUnlock.getText().clear();
            encDecPDFActivity.getBinding().edtHint.getText().clear();
            encDecPDFActivity.getBinding().edtOwnerPassword.getText().clear();
            encDecPDFActivity.getBinding().edtOwnerConfirmPassword.getText().clear();
            // The activity keeps a reference to the same static list, not a copy; get(0) needs at
            // least one picked PDF and throws IndexOutOfBoundsException on an empty list.
            Recents recents = (encDecPDFActivity.recentsList = PDFSelectActivity.resultPdfs).get(0);
            encDecPDFActivity.currentRecents = recents;
            if (recents != null) {
                String fileUri = recents.getFileUri();
                if (fileUri != null) {
                    // The launched load receives the activity, this parsed URI and a fresh
                    // BooleanRef, which starts false.
                    Uri uriParse = Uri.parse(fileUri);
                    Intrinsics.checkNotNullExpressionValue(uriParse, "parse(this)");
                    // Runs on the activity's lifecycle scope, so it is cancelled when the screen
                    // is destroyed. A null entry or URI skips loading.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(encDecPDFActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadPdfInfoCoroutineKt.LoadPdfInfoCoroutine(encDecPDFActivity, uriParse, new BooleanRef(), continuation));
                }
            }
        }
    }
}
