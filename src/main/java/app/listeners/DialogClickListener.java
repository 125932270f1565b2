/*
 * Handles two clicks chosen by mode. Mode 0 saves a label rename on the labels screen, and any
 * other mode backs out of the draw-annotation screen. The rename trims the typed name and rejects
 * a blank one. It then updates the first label whose text equals the activity's searchLabel,
 * starts the rename coroutine on the activity's lifecycle scope, and hides the rename panel.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DrawAnnotationBinding;
import app.viewbinding.MainScreenBinding;
import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import java.util.Iterator;
import java.util.Objects;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DialogClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int mode;

    public DialogClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainScreenBinding $this$run = (MainScreenBinding) first;
                PDFLabelsActivity this$0 = (PDFLabelsActivity) second;
                PdfAppUtils.toggleSoftKeyboard(view);
                // Whitespace-only input counts as no label: "  " trims to length 0, so the field
                // shows an error and the panel stays open.
                boolean hasLabel = StringsKt.trim(String.valueOf($this$run.edtRenameLabel.getText())).toString().length() > 0;
                if (!hasLabel) {
                    $this$run.edtRenameLabel.setError("Please add label name");
                    $this$run.edtRenameLabel.requestFocus();
                    return;
                }
                String searchLabel = this$0.searchLabel;
                String label = StringsKt.trim(String.valueOf($this$run.edtRenameLabel.getText())).toString();
                // Find the label that is being renamed
                Iterator<Labels> it = this$0.labelsList.iterator();
                // match stays null when no label equals searchLabel, including when labelsList is
                // empty.
                Object match;
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    Object candidate = it.next();
                    if (Objects.equals(((Labels) candidate).getLabel(), searchLabel)) {
                        match = candidate;
                        break;
                    }
                }
                Labels labels = (Labels) match;
                if (labels != null) {
                    // The name changes in memory first; the coroutine then gets the new name, the
                    // matched label and the old searchLabel.
                    labels.setLabel(label);
                }
                if (labels != null) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this$0);
                    // The coroutine runs on the activity's lifecycleScope, so it is cancelled if
                    // the activity is destroyed.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> RenameLabelSuspendLambdaKt.renameLabel(this$0, label, labels, labels, searchLabel, continuation));
                } else {
                    Toast.makeText(this$0, "Label not renamed.", 0).show();
                }
                View view2 = $this$run.llDialogRenameLabel;
                // 8 is View.GONE; the panel hides whether or not a match was found.
                view2.setVisibility(8);
                break;

            default:
                DrawAnnotationActivity this$02 = (DrawAnnotationActivity) first;
                DrawAnnotationBinding $this$run2 = (DrawAnnotationBinding) second;
                // canGoPrevious is cleared and canGoNext set on every click in this mode, before
                // either branch runs.
                this$02.canGoPrevious = false;
                this$02.canGoNext = true;
                // If something has been drawn, loadNativeExitAd is called instead of moving pages.
                // Otherwise the pager steps back one page, e.g. from currentPage 3 to index 2, and
                // stays put on page 0.
                if (this$02.hasDrawn) {
                    this$02.loadNativeExitAd();
                } else {
                    int previousPage = this$02.currentPage;
                    if (previousPage != 0) {
                        $this$run2.viewPager.jumpTo(previousPage - 1, false);
                    }
                }
                break;
        }
    }

}
