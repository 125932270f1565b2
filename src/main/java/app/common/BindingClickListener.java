package app.common;

import android.view.View;

import app.viewbinding.SignaturePadBinding;

/**
 * A click on a view of a dialog binding. kind says what the binding is and what the click does;
 * kind 3 is the Clear button of the add-signature pad (dialog_add_signature): it wipes the pad.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final Object binding;
    public final int kind;

    public BindingClickListener(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((SignaturePadBinding) binding).signaturePad.clear();
        }
    }
}
