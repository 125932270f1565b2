/*
 * Show/mask toggle reused for two password fields, picked by the kind set at construction. Kind 0
 * treats binding as the encrypt/decrypt screen's binding and toggles its new-password field; any
 * other kind treats it as an encrypted-file dialog binding and toggles its password field. In both
 * cases the field is then passed to PdfAppUtils.requestFocusDeferred.
 */
package app.pdf.tasks;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;
import app.viewbinding.ActivityEncDecPdfBinding;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchablePasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object binding;
    public final int kind;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                // For kind 0 the binding must be an ActivityEncDecPdfBinding, or this cast throws
                // ClassCastException.
                ActivityEncDecPdfBinding encDecPasswordBinding = (ActivityEncDecPdfBinding) this.binding;
                EncDecPDFActivity.Companion companion = EncDecPDFActivity.companion;
                Intrinsics.checkNotNullParameter(encDecPasswordBinding, "$this_run");
                // z true shows the text through HideReturnsTransformationMethod; false masks it
                // with PasswordTransformationMethod.
                encDecPasswordBinding.edtPasswordNew.setTransformationMethod(!z ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                EditText editText = encDecPasswordBinding.edtPasswordNew;
                Intrinsics.checkNotNullExpressionValue(editText, "edtPasswordNew");
                PdfAppUtils.requestFocusDeferred(editText);
                break;
            default:
                // Every kind other than 0 lands here, so binding must then be a
                // DialogEncryptedBinding.
                DialogEncryptedBinding dialogEncryptedBinding = (DialogEncryptedBinding) this.binding;
                int dialogFlag = PDFSplitActivity.DEFAULT_DIALOG_FLAG;
                Intrinsics.checkNotNullParameter(dialogEncryptedBinding, "$this_run");
                dialogEncryptedBinding.edtPassword.setTransformationMethod(!z ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                AppCompatEditText appCompatEditText = dialogEncryptedBinding.edtPassword;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "edtPassword");
                PdfAppUtils.requestFocusDeferred(appCompatEditText);
                break;
        }
    }

    public SwitchablePasswordToggleListener(Object binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }
}
