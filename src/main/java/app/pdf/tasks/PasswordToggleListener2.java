/*
 * Checkbox listener that switches the encrypted dialog's password field between plain and masked
 * text, then asks for focus on that field through PdfAppUtils.requestFocusDeferred.
 */
package app.pdf.tasks;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    public final DialogEncryptedBinding $this_run;

    public PasswordToggleListener2(DialogEncryptedBinding dialogEncryptedBinding) {
        this.$this_run = dialogEncryptedBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DialogEncryptedBinding dialogEncryptedBinding = this.$this_run;
        int defaultIndex = PDFToImageActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(dialogEncryptedBinding, "$this_run");
        // Checked shows the characters through HideReturnsTransformationMethod; unchecked masks
        // them again with PasswordTransformationMethod.
        dialogEncryptedBinding.edtPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        AppCompatEditText edtPassword = dialogEncryptedBinding.edtPassword;
        Intrinsics.checkNotNullExpressionValue(edtPassword, "edtPassword");
        // Runs on every change, checked or not, so the password field gets a focus request either
        // way.
        PdfAppUtils.requestFocusDeferred(edtPassword);
    }
}
