/*
 * Checkbox listener for EncDecPDFActivity that shows or masks the edtPasswordUnlock field, then
 * requests focus on it through PdfAppUtils.requestFocusDeferred.
 */
package app.pdf.tasks;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.ActivityEncDecPdfBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordUnlockToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityEncDecPdfBinding $this_run;

    public PasswordUnlockToggleListener(ActivityEncDecPdfBinding dialogEncDecBinding) {
        this.$this_run = dialogEncDecBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ActivityEncDecPdfBinding dialogEncDecBinding = this.$this_run;
        EncDecPDFActivity.Companion companion = EncDecPDFActivity.companion;
        Intrinsics.checkNotNullParameter(dialogEncDecBinding, "$this_run");
        // Checked reveals the text with HideReturnsTransformationMethod; unchecked restores the
        // dots of PasswordTransformationMethod.
        dialogEncDecBinding.edtPasswordUnlock.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        EditText edtPasswordUnlock = dialogEncDecBinding.edtPasswordUnlock;
        Intrinsics.checkNotNullExpressionValue(edtPasswordUnlock, "edtPasswordUnlock");
        // The focus request runs on every change, checked or unchecked, so the unlock field gets
        // it either way.
        PdfAppUtils.requestFocusDeferred(edtPasswordUnlock);
    }
}
