/*
 * Shows or masks the confirm-password field of the encrypt/decrypt screen as its check box
 * changes, then passes that field to PdfAppUtils.requestFocusDeferred.
 */
package app.pdf.tasks;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.ActivityEncDecPdfBinding;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityEncDecPdfBinding binding;

    public ConfirmPasswordToggleListener(ActivityEncDecPdfBinding encDecPasswordBinding) {
        this.binding = encDecPasswordBinding;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ActivityEncDecPdfBinding encDecPasswordBinding = this.binding;
        EncDecPDFActivity.Companion companion = EncDecPDFActivity.companion;
        // The binding is fixed at construction; a null binding makes this check throw before the
        // field is touched.
        Intrinsics.checkNotNullParameter(encDecPasswordBinding, "$this_run");
        // The flag z is the new checked state: true selects HideReturnsTransformationMethod so the
        // typed characters are readable, false selects PasswordTransformationMethod to mask them
        // again.
        encDecPasswordBinding.edtPasswordConfirm.setTransformationMethod(!z ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        EditText editText = encDecPasswordBinding.edtPasswordConfirm;
        Intrinsics.checkNotNullExpressionValue(editText, "edtPasswordConfirm");
        PdfAppUtils.requestFocusDeferred(editText);
    }
}
