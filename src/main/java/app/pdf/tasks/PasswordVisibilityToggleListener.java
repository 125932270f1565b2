/*
 * Checkbox listener that shows or masks the typed password in the encrypted-PDF dialog, on the
 * merge screen (code 0) or the text extractor screen (any other code). Both branches do the same
 * work. Checked installs HideReturnsTransformationMethod, which shows the characters, and
 * unchecked installs PasswordTransformationMethod, which masks them.
 */
package app.pdf.tasks;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordVisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int $action;
    public final DialogEncryptedBinding $this_run;

    public PasswordVisibilityToggleListener(DialogEncryptedBinding dialogEncryptedBinding, int i) {
        this.$action = i;
        this.$this_run = dialogEncryptedBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.$action) {
            case 0:
                {
                    DialogEncryptedBinding binding = this.$this_run;
                    int code = PDFMergeActivity.requestCode;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    // The transformation is swapped on each toggle, so the field redraws its
                    // existing text in the new form.
                    binding.edtPassword.setTransformationMethod(!z ? PasswordTransformationMethod.getInstance()
                            : HideReturnsTransformationMethod.getInstance());
                    AppCompatEditText editText = binding.edtPassword;
                    Intrinsics.checkNotNullExpressionValue(editText, "edtPassword");
                    // Puts the caret back after the last character, so further typing continues at
                    // the end after the swap.
                    PdfAppUtils.moveCursorToEnd(editText);
                    return;
                }
            default:
                {
                    // Same steps as code 0, for the text extractor screen's dialog.
                    DialogEncryptedBinding binding = this.$this_run;
                    int code = TextExtractorActivity.requestCode;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    binding.edtPassword.setTransformationMethod(!z ? PasswordTransformationMethod.getInstance()
                            : HideReturnsTransformationMethod.getInstance());
                    AppCompatEditText editText = binding.edtPassword;
                    Intrinsics.checkNotNullExpressionValue(editText, "edtPassword");
                    PdfAppUtils.moveCursorToEnd(editText);
                    return;
                }
        }
    }
}
