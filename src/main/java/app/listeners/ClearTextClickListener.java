/*
 * Handles two clicks chosen by mode. Mode 0 moves the home editor's pager to page 3. Any other
 * mode closes the prefix dialog: it hides the keyboard, hides the dialog's panel and clears the
 * typed prefix.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainEditorBinding;
import app.viewbinding.PrefixDialogBinding;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public ClearTextClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final MainEditorBinding binding = (MainEditorBinding) owner;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                binding.pager.setCurrentItem(3);

                break;
            }
            default: {
                final PrefixDialogBinding binding = (PrefixDialogBinding) owner;
                int DEFAULT_DIALOG_FLAG = PDFSplitActivity.DEFAULT_DIALOG_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                PdfAppUtils.hideKeyboard(view);
                View llPrefix = binding.llDialogPrefix;
                Intrinsics.checkNotNullExpressionValue(llPrefix, "llDialogPrefix");
                // 8 is View.GONE, so the panel also gives up its layout space.
                llPrefix.setVisibility(8);
                Editable prefixText = binding.prefixInput.getText();
                // getText can return null, so the clear is guarded. Clearing means the dialog
                // starts with an empty prefix the next time it is shown.
                if (prefixText != null) {
                    prefixText.clear();
                }

            }
        }
    }
}
