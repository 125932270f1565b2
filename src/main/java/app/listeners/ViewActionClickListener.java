/*
 * Click listener that, by kind, closes the home search, sets the rating stars to 1, hides the
 * labels screen's delete dialog row, or cancels text extraction. Each kind casts target to its own
 * type: MainEditorBinding, HomeActivity, MainScreenBinding or TextExtractorActivity.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainEditorBinding;
import app.viewbinding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;
import androidx.appcompat.app.AlertDialog;
import kotlinx.coroutines.Job;

import java.util.List;

public final class ViewActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs.
    public final int kind;
    public final Object target;

    public ViewActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainEditorBinding binding = (MainEditorBinding) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                binding.plainInput.getText().clear();
                // isSearchActive is a static field, so the reset is shared by every HomeActivity
                // instance.
                HomeActivity.isSearchActive = false;
                View imgSortBy = binding.buttonSeven;
                Intrinsics.checkNotNullExpressionValue(imgSortBy, "imgSortBy");
                // 0 is View.VISIBLE, so the sort button reappears once search is closed.
                imgSortBy.setVisibility(0);
                FrameLayout llSearch = binding.frameBody;
                Intrinsics.checkNotNullExpressionValue(llSearch, "llSearch");
                // Sets the search frame's end margin to 8 dp, converted to pixels by dpToPx.
                PdfAppUtils.setEndMargin(llSearch, PdfAppUtils.dpToPx(8));
                break;
            }
            case 1: {
                HomeActivity this$0 = (HomeActivity) this.target;
                HomeActivity.Companion companion2 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setRatingStars(1);
                // Stars and backPressCount are set together with the count one above the stars, as
                // in HomeNavClickListener2's three-star case.
                this$0.backPressCount = 2;
                break;
            }
            case 2: {
                MainScreenBinding binding2 = (MainScreenBinding) this.target;
                int i = PDFLabelsActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(binding2, "$this_run");
                View llDialogDelete = binding2.rowOne;
                Intrinsics.checkNotNullExpressionValue(llDialogDelete, "llDialogDelete");
                llDialogDelete.setVisibility(8);
                break;
            }
            default:
                TextExtractorActivity this$02 = (TextExtractorActivity) this.target;
                int i2 = TextExtractorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Set first, so code that checks isCancelled sees the cancel before the dialog
                // closes and the job is cancelled.
                this$02.isCancelled = true;
                AlertDialog dialog = this$02.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Job job = this$02.extractJob;
                if (job != null) {
                    // Coroutine cancellation is cooperative, so the job may still run briefly
                    // after this call.
                    job.cancel(null);
                }
                List<String> list = this$02.recentsList;
                if (list == null) {
                    return;
                }
                // The list is cleared in place, and a null list makes the method return early.
                list.clear();
                break;
        }
    }
}
