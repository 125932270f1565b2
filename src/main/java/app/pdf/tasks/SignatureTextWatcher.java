/*
 * Keeps the OK control of a GotoPageDialogBinding in step with its text field. Non-empty text
 * gives the button a blue tint and white label text. Empty or null text gives the label the
 * _818181 color and removes the button tint. Only afterTextChanged does any work, and the other
 * two callbacks are empty.
 */
package app.pdf.tasks;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import app.viewbinding.GotoPageDialogBinding;

import kotlin.Unit;
import androidx.core.content.ContextCompat;

public final class SignatureTextWatcher implements TextWatcher {
    public final AddSignatureActivity activity;
    public final GotoPageDialogBinding binding;

    @Override
    public void afterTextChanged(Editable s) {
        Unit unit;
        if (s != null) {
            Object sharedLock = ContextCompat.class;
            // The enabled look is applied first, and the length check below then keeps it or
            // switches to the disabled look, so the final state depends only on the length.
            binding.okButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue)));
            binding.okText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            // For example, typing "1" gives length 1 and the blue look, and deleting it gives
            // length 0 and the disabled look.
            if (s.length() > 0) {
                binding.okButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.blue)));
                binding.okText.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
            } else {
                binding.okText.setTextColor(ContextCompat.getColor(this.activity, R.color._818181));
                // A null tint list removes the tint, so the button falls back to its untinted
                // background.
                binding.okButton.setBackgroundTintList(null);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when s was null, so a null Editable gets the same disabled look as
        // empty text.
        if (unit == null) {
            Object sharedLock = ContextCompat.class;
            binding.okText.setTextColor(ContextCompat.getColor(this.activity, R.color._818181));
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
