/*
 * Handles three clicks selected by mode, each casting owner and extra to the screen and view
 * binding it expects. Mode 0 opens the rename-label panel, prefilled with the current label, and
 * focuses its text field. Mode 1 advances the annotation viewer one page. If something has been
 * drawn, it shows the save dialog instead. Any other mode opens the prefix dialog on the
 * image-to-PDF screen, or shows a short message when no images are picked.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainScreenBinding;
import app.viewbinding.DrawAnnotationBinding;
import app.viewbinding.ActivityImageToPdfBinding;
import com.google.android.material.snackbar.Snackbar;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object extra;

    public DialogClickListener2(Object owner, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final MainScreenBinding binding = (MainScreenBinding) owner;
                final PDFLabelsActivity activity = (PDFLabelsActivity) extra;
                int noPosition = PDFLabelsActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View imgMore = binding.imgMore;
                Intrinsics.checkNotNullExpressionValue(imgMore, "imgMore");
                // 0 is View.VISIBLE and 8 is View.GONE: the more icon comes back and the rename
                // frame gives way to the rename dialog.
                imgMore.setVisibility(0);
                View flRename = binding.flRename;
                Intrinsics.checkNotNullExpressionValue(flRename, "flRename");
                flRename.setVisibility(8);
                View llDialogRenameLabel = binding.llDialogRenameLabel;
                Intrinsics.checkNotNullExpressionValue(llDialogRenameLabel, "llDialogRenameLabel");
                llDialogRenameLabel.setVisibility(0);
                // Prefilling with searchLabel starts the field from the label being renamed.
                binding.edtRenameLabel.setText(activity.searchLabel);
                binding.edtRenameLabel.requestFocus();
                AppCompatEditText edtRenameLabel = binding.edtRenameLabel;
                Intrinsics.checkNotNullExpressionValue(edtRenameLabel, "edtRenameLabel");
                // Focus is requested directly above and again through the deferred helper.
                PdfAppUtils.requestFocusDeferred(edtRenameLabel);
                break;
            }
            case 1: {
                DrawAnnotationActivity activity = (DrawAnnotationActivity) this.owner;
                DrawAnnotationBinding binding = (DrawAnnotationBinding) this.extra;
                String tag = DrawAnnotationActivity.TAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // The flags are set before the checks, so they record a forward move even when the
                // save dialog is shown or the last page is reached.
                activity.canGoNext = true;
                activity.canGoPrevious = false;
                // While hasDrawn is set the page does not change; the save dialog is shown
                // instead.
                if (activity.hasDrawn) {
                    activity.showSaveDialog();
                } else if (activity.currentPage != binding.pdfView.getPageCount() - 1) {
                    // false turns off the jump animation.
                    binding.pdfView.jumpTo(activity.currentPage + 1, false);
                }
                break;
            }
            default: {
                final ImageToPDFActivity activity = (ImageToPDFActivity) owner;
                final ActivityImageToPdfBinding binding = (ActivityImageToPdfBinding) extra;
                int flag = ImageToPDFActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                boolean isEmpty = activity.pickedImages.isEmpty();
                if (isEmpty) {
                    // -1 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(null, activity.getBinding().rootView, "Please select Pdfs first.", -1)
                            .show();
                } else {
                    View llDialogPrefix = binding.llDialogPrefix;
                    Intrinsics.checkNotNullExpressionValue(llDialogPrefix, "llDialogPrefix");
                    llDialogPrefix.setVisibility(0);
                }

                break;
            }
        }
    }
}
