/*
 * Click listener that, by kind, moves the home pager to page index 2, hides the keyboard and the
 * labels dialog row, or opens the PDF picker from EncDecPDFActivity. Kinds 0 and 1 expect a
 * MainEditorBinding as target, and any other kind expects an EncDecPDFActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainEditorBinding;
import kotlin.jvm.internal.Intrinsics;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs.
    public final int kind;
    public final Object target;

    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainEditorBinding binding = (MainEditorBinding) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // Index 2 is the third page, counted from zero.
                binding.pager.setCurrentItem(2);
                return;
            case 1:
                MainEditorBinding binding2 = (MainEditorBinding) this.target;
                HomeActivity.Companion companion2 = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(binding2, "$this_run");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                PdfAppUtils.hideKeyboard(view);
                View rowTwo = binding2.rowTwo;
                Intrinsics.checkNotNullExpressionValue(rowTwo, "llDialogLabels");
                // Hides the row with View.GONE (8) after dismissing the keyboard from the clicked
                // view.
                rowTwo.setVisibility(8);
                return;
            default:
                EncDecPDFActivity this$0 = (EncDecPDFActivity) this.target;
                EncDecPDFActivity.Companion companion3 = EncDecPDFActivity.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The picker opens only while isActive is true; otherwise the click does nothing.
                if (this$0.isActive) {
                    // The chosen file comes back through the launcher's registered result
                    // callback.
                    this$0.filePickerLauncher.launch(new Intent(this$0, PDFSelectActivity.class));
                }
                return;
        }
    }
}
