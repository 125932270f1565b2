package app.listeners;

import android.net.Uri;
import android.view.View;

import app.viewbinding.DialogEncryptedBinding;

import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final DialogEncryptedBinding binding;
    public final PDFReaderActivity activity;
    public final p9.m encryptedDialog;
    public final Uri pdfUri;

    public PasswordSubmitClickListener( DialogEncryptedBinding binding,
                                        PDFReaderActivity activity,
                                        p9.m encryptedDialog,
                                        Uri pdfUri) {
        this.binding = binding;
        this. activity = activity;
        this.encryptedDialog = encryptedDialog;
        this.pdfUri = pdfUri;
    }

    @Override
    public final void onClick(View view) {
        p4.Intrinsics.checkNotNullParameter(binding, "$this_run");
        p4.Intrinsics.checkNotNullParameter(activity, "this$0");
        p4.Intrinsics.checkNotNullParameter(encryptedDialog, "$alertDialogEncrypted");
        p4.Intrinsics.checkNotNullParameter(pdfUri, "$pdfUri");


        p9.m<String> validPassword = new p9.m<>();
        validPassword.p = "";
        p9.k_2 isPasswordValid = new p9.k_2();

        if ((String.valueOf(binding.edtPassword.getText()).length() > 0)) {
            validPassword.p = String.valueOf(binding.edtPassword.getText());
            activity.password = String.valueOf(validPassword.p);
            activity.getPrefs().putString("pwdss", activity.password);
            j0.d_2.f(
                    o.b_2.f(activity),
                    aa.n_2.a,
                    new ReaderPasswordJob(isPasswordValid, encryptedDialog, activity, pdfUri, validPassword, binding, null),
                    2
            );

        } else if ((String.valueOf(binding.edtPassword.getText()).length() == 0) && binding.rlOk.getBackgroundTintList() == null) {
            binding.edtPassword.setError("Password cannot be empty.");
        }
    }


}
