/*
 * Click handler for three small taps, chosen by the action code. Codes 0 and 1 hide the keyboard
 * and close the password dialog on the merge and text extractor screens. Any other code sets a
 * two-star rating and a back-press count on the home screen. The single Object field holds the
 * dialog's Ref for codes 0 and 1 and the HomeActivity otherwise.
 */
package app.pdf.tasks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;
import app.pdf.util.PdfAppUtils;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PasswordDialogClickListener implements View.OnClickListener {
    public final int $action;
    public final Object $this_run;

    public PasswordDialogClickListener(Object obj, int i) {
        this.$action = i;
        this.$this_run = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                {
                    Ref.ObjectRef dialogRef = (Ref.ObjectRef) this.$this_run;
                    int code = PDFMergeActivity.requestCode;
                    Intrinsics.checkNotNullParameter(dialogRef, "$alertDialogEncrypted");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Runs before the dismiss, while the clicked view is still attached to the
                    // dialog.
                    PdfAppUtils.hideKeyboard(view);
                    // The Ref is read at click time, so a dialog stored after this listener was
                    // built is seen. A null value is skipped.
                    AppCompatDialog dialog = (AlertDialog) dialogRef.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    // Same steps as code 0, applied to the text extractor screen's dialog.
                    Ref.ObjectRef dialogRef = (Ref.ObjectRef) this.$this_run;
                    int code = TextExtractorActivity.requestCode;
                    Intrinsics.checkNotNullParameter(dialogRef, "$alertDialogEncrypted");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    PdfAppUtils.hideKeyboard(view);
                    AppCompatDialog dialog = (AlertDialog) dialogRef.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    HomeActivity home = (HomeActivity) this.$this_run;
                    HomeActivity.Companion companion = HomeActivity.Companion;
                    Intrinsics.checkNotNullParameter(home, "this$0");
                    // setRatingStars(2) and backPressCount 3 are set together on this click, so
                    // change them as a pair.
                    home.setRatingStars(2);
                    home.backPressCount = 3;
                    return;
                }
        }
    }
}
