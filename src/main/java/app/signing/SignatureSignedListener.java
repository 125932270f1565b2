package app.signing;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Listener of the add-signature pad. The pad's strokes are read only when OK is pressed
 * (SignatureCropClickListener), so nothing has to happen while the user signs.
 */
public final class SignatureSignedListener implements SignaturePad.OnSignedListener {
    @Override
    public void onStartSigning() {
    }

    @Override
    public void onSigned() {
    }

    @Override
    public void onClear() {
    }
}
