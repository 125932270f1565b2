/*
 * Shows or masks the password field of the encrypted-file dialog on the signature screen as its
 * check box changes, then passes the field to PdfAppUtils.requestFocusDeferred.
 */
package app.pdf.tasks;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogEncryptedBinding binding;

    public PasswordToggleListener(DialogEncryptedBinding dialogEncryptedBinding) {
        this.binding = dialogEncryptedBinding;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DialogEncryptedBinding dialogEncryptedBinding = this.binding;
        String str = AddSignatureActivity.currentFilePath;
        // The dialog binding is fixed at construction; a null binding makes this check throw
        // before the field is touched.
        Intrinsics.checkNotNullParameter(dialogEncryptedBinding, "$this_run");
        // z true selects HideReturnsTransformationMethod so the password is readable; false
        // restores PasswordTransformationMethod to mask it.
        dialogEncryptedBinding.edtPassword.setTransformationMethod(!z ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        AppCompatEditText appCompatEditText = dialogEncryptedBinding.edtPassword;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "edtPassword");
        PdfAppUtils.requestFocusDeferred(appCompatEditText);
    }
}
