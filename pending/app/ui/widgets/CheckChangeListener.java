/*
 * Routes a CompoundButton check change to one of two behaviours picked by kind, with target cast
 * to the matching type when the event fires. Kind 0 expects target to be a Chip and relays the
 * event to that chip's h0 and g0 fields. Any other kind expects a DialogEncryptedBinding and
 * switches its password field between masked and plain text. A target of the wrong type only
 * fails, with a ClassCastException, at the moment a check change arrives.
 */
package app.ui.widgets;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;

import com.google.android.material.chip.Chip;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import kotlin.jvm.internal.Intrinsics;

import p6.h_2;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0: forwards a chip's check change, otherwise toggles password visibility
    public final int kind;
    public final Object target;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // Both chip fields are optional. h0 is invoked before g0 receives the original
                // button and state, and a null in either is skipped.
                Chip chip = (Chip) this.target;
                h_2<Chip> internalListener = chip.h0;
                if (internalListener != null) {
                    internalListener.a();
                }
                CompoundButton.OnCheckedChangeListener userListener = chip.g0;
                if (userListener != null) {
                    userListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            default:
                String pdfPath = DrawAnnotationActivity.currentPdfPath;
                final DialogEncryptedBinding dialogEncryptedBinding = (DialogEncryptedBinding) this.target;
                Intrinsics.checkNotNullParameter(dialogEncryptedBinding, "$this_run");
                // Checked shows the typed characters and unchecked masks them, so the box state
                // means "show password".
                dialogEncryptedBinding.edtPassword.setTransformationMethod(!isChecked ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                AppCompatEditText appCompatEditText = dialogEncryptedBinding.edtPassword;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "edtPassword");
                PdfAppUtils.requestFocusDeferred(appCompatEditText);
                return;
        }
    }

    public CheckChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
