package app.pdf.tasks;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import app.viewbinding.GotoPageDialogBinding;

import kotlin.Unit;

/**
 * Colours okButton by whether the entered text is empty.
 */
public final class SignatureTextWatcher implements TextWatcher {
    public final AddSignatureActivity activity;
    public final GotoPageDialogBinding binding;

    @Override
    public void afterTextChanged(Editable s) {
        Unit unit;
        if (s != null) {
            Object sharedLock = c0.a_2.a;
            // Both colours set here are overwritten by one of the branches below, so only
            // emptiness decides the final look.
            binding.okButton.setBackgroundTintList(ColorStateList.valueOf(c0.a_2.d_2.a(activity, R.color.blue)));
            binding.okText.setTextColor(c0.a_2.d_2.a(activity, R.color.white));
            if (s.length() > 0) {
                binding.okButton.setBackgroundTintList(ColorStateList.valueOf(c0.a_2.d_2.a(this.activity, R.color.blue)));
                binding.okText.setTextColor(c0.a_2.d_2.a(this.activity, R.color.white));
            } else {
                // Empty text greys the label and clears the button tint.
                binding.okText.setTextColor(c0.a_2.d_2.a(this.activity, R.color._818181));
                binding.okButton.setBackgroundTintList(null);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null Editable gets the same disabled look as empty text.
        if (unit == null) {
            Object sharedLock = c0.a_2.a;
            binding.okText.setTextColor(c0.a_2.d_2.a(this.activity, R.color._818181));
            binding.okButton.setBackgroundTintList(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public SignatureTextWatcher(GotoPageDialogBinding gotoPageDialogBinding, AddSignatureActivity addSignatureActivity) {
        this.binding = gotoPageDialogBinding;
        this.activity = addSignatureActivity;
    }
}
