/*
 * One click handler for two screens, with type choosing the branch. On the drawing screen it hides
 * the dialog layout. If an exit is pending it leaves the activity; otherwise it clears the canvas
 * and moves the PDF view one page forward or back according to canGoNext. On the image-to-PDF
 * screen it checks the trimmed prefix. When the prefix is non-empty it starts the conversion
 * coroutine in the activity's lifecycle scope, stores its Job in pdfJob, hides the prefix layout
 * and the keyboard, and clears the input.
 */
package app.pdf.tasks;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;

import app.viewbinding.SdDialogBinding;
import app.viewbinding.PrefixDialogBinding;
import app.viewbinding.ActivityImageToPdfBinding;
import app.pdf.util.PdfAppUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * type decides what the two parts hold. 0 means an SdDialogBinding, then a DrawAnnotationActivity.
 * Any other value means an ImageToPDFActivity, then an ActivityImageToPdfBinding. Note that the order is
 * swapped between the two cases.
 */
public final class PageNavOrPrefixClickListener implements View.OnClickListener {
    /**
     * Only 0 is handled as its own case. Every other value takes the image-to-PDF branch.
     */
    public final int type;

    public final Object firstPart, secondPart;

    public PageNavOrPrefixClickListener(Object firstPart, Object secondPart, int type) {
        this.type = type;

        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public final void onClick(View view) {
        int index = type;

        switch (index) {
            case 0: {

                Object object = firstPart;
                Object object2 = secondPart;
                SdDialogBinding this_run = ((SdDialogBinding) object);
                DrawAnnotationActivity this$0 = ((DrawAnnotationActivity) object2);

                this_run.llDialogSD.setVisibility(View.GONE);
                // After onBackPressed the handler stops, so the steps below do not run while the
                // activity is exiting.
                if (this$0.isExiting) {
                    this$0.hasDrawn = false;
                    this$0.onBackPressed();
                    break;
                }
                // hasDrawn is reset because the canvas is cleared next, which matches the exit
                // branch above.
                this$0.hasDrawn = false;
                this_run.drawView.clearCanvas();
                // canGoNext picks the direction, and the ends are guarded. For example, with 10
                // pages, index 9 stays put going forward and index 0 stays put going back; any
                // other index moves by one.
                if (this$0.canGoNext) {
                    if (this$0.currentPage != this_run.pdfView.getPageCount() - 1) {
                        this_run.pdfView.jumpTo(this$0.currentPage + 1, false);
                    }
                } else if (this$0.currentPage != 0) {
                    this_run.pdfView.jumpTo(this$0.currentPage - 1, false);
                }

                break;
            }

            default: {

                ImageToPDFActivity this$0 = ((ImageToPDFActivity) firstPart);
                ActivityImageToPdfBinding this_run = ((ActivityImageToPdfBinding) secondPart);

                // The prefix is trimmed, so input made only of spaces counts as empty.
                this$0.prefix = StringsKt.trim(String.valueOf(this_run.etPrefix.getText()))
                                .toString();

                // An empty prefix keeps the dialog open and shows an inline error instead of
                // starting the conversion.
                if (this$0.prefix.length() <= 0) {
                    this_run.etPrefix.setError("Please Enter the Prefix.");
                    this_run.etPrefix.requestFocus();
                } else {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this$0);
                    // The Job is kept on the activity in pdfJob. The coroutine runs on the main
                    // dispatcher and is cancelled along with the activity's lifecycle.
                    this$0.pdfJob = BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> ImageConvertCoroutineKt.imageConvertCoroutine(this$0, continuation));
                    View llDialogPrefix = this_run.llDialogPrefix;
                    llDialogPrefix.setVisibility(8);
                    PdfAppUtils.hideKeyboard(view);
                    // The field is cleared only after its trimmed value was copied into
                    // this$0.prefix, so the value the conversion uses is kept.
                    Editable text = this_run.etPrefix.getText();
                    if (text != null) {
                        text.clear();
                        break;
                    }
                }
                break;
            }
        }
    }
}
