/*
 * Shows or masks a password field when a check box or switch changes, then moves focus back to
 * that field. Kind 0 works on the password field of the encrypted-file dialog binding; any other
 * kind works on the old-password field of the encrypt/decrypt screen binding.
 */
package app.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;
import app.viewbinding.ActivityEncDecPdfBinding;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                DialogEncryptedBinding binding = (DialogEncryptedBinding) target;
                // Checked shows plain text through HideReturnsTransformationMethod; unchecked
                // masks it again with PasswordTransformationMethod.
                binding.edtPassword.setTransformationMethod(!isChecked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                AppCompatEditText editTextPassword = binding.edtPassword;
                // Focus returns to the edited field through PdfAppUtils' deferred request rather
                // than staying on the toggle.
                PdfAppUtils.requestFocusDeferred(editTextPassword);
                return;
            }
            default: {
                ActivityEncDecPdfBinding binding2 = (ActivityEncDecPdfBinding) target;
                // Same rule as kind 0, applied to the old-password field.
                binding2.edtPasswordOld.setTransformationMethod(!isChecked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                EditText editTextPassword2 = binding2.edtPasswordOld;
                PdfAppUtils.requestFocusDeferred(editTextPassword2);
                return;
            }
        }
    }

    public PasswordVisibilityListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

}
