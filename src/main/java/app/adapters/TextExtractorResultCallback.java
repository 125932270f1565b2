/*
 * Handles the result of the PDF selection screen for TextExtractorActivity. It takes the documents
 * chosen in the static PDFSelectActivity.resultPdfs and makes the first one current. It records
 * that entry's file path and opens the entry by URI with a cleared password.
 */
package app.adapters;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class TextExtractorResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object activity;

    public TextExtractorResultCallback(final Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final ActivityResult o) {
        final Object activity = this.activity;
        final ActivityResult result = (ActivityResult) o;
        final TextExtractorActivity.Companion tag = TextExtractorActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only a result whose getResultCode() is -1 changes anything; a null or any other result leaves the
        // activity untouched.
        if (result != null && result.getResultCode() == -1) {
            ((TextExtractorActivity) activity).password = "";
            final PDFSelectActivity.Companion companion = PDFSelectActivity.Companion;
            // The static list is stored by reference, not copied.
            final List<Recents> selected = PDFSelectActivity.resultPdfs;
            ((TextExtractorActivity) activity).recentsItems = selected;
            // Throws if resultPdfs is null, after the password has already been cleared.
            Intrinsics.checkNotNullParameter(selected, "<this>");
            // An empty list throws with recentsItems already pointing at it and currentRecents
            // unchanged.
            if (selected.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            ((TextExtractorActivity) activity).currentRecents = selected.get(0);
            final Recents recent = ((TextExtractorActivity) activity).currentRecents;
            // A null first entry or a null URI string stops here without opening anything or
            // setting pdfPath.
            if (recent != null) {
                final String fileUri = recent.getFileUri();
                if (fileUri != null) {
                    final Uri parse = Uri.parse(fileUri);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    final Recents current = ((TextExtractorActivity) activity).currentRecents;
                    ((TextExtractorActivity) activity).pdfPath = String.valueOf(current != null ? current.getFilePath() : null);
                    ((TextExtractorActivity) activity).openPdf(parse, ((TextExtractorActivity) activity).password);
                }
            }
        }
    }
}
