package app.pdf.tasks;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import coroutine.context.DispatcherHolder;
import scheduler.CoroutineContextKey;
import scopes.LifecycleScopes;
import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;

/**
 * Confirm handler for the encrypted-PDF dialog. It hands the typed password to PasswordCheckTask
 * together with the dialog reference and the PDF URI.
 */
public final class PasswordConfirmClickListener implements View.OnClickListener {
    public final p9.m alertDialogEncrypted;
    public final PDFSplitActivity activity;
    public final DialogEncryptedBinding binding;
    public final Uri pdfUri;

    public PasswordConfirmClickListener(DialogEncryptedBinding dialogEncryptedBinding, PDFSplitActivity pDFSplitActivity, p9.m objectRef, Uri uri) {
        this.binding = dialogEncryptedBinding;
        this.activity = pDFSplitActivity;
        this.alertDialogEncrypted = objectRef;
        this.pdfUri = uri;
    }

    @Override
    public final void onClick(View view) {
        DialogEncryptedBinding binding = this.binding;
        PDFSplitActivity activity = this.activity;
        p9.m alertDialogEncrypted = this.alertDialogEncrypted;
        Uri pdfUri = this.pdfUri;
        int i = PDFSplitActivity.DEFAULT_DIALOG_FLAG;
        p4.o_2.e(binding, "$this_run");
        p4.o_2.e(activity, "this$0");
        p4.o_2.e(alertDialogEncrypted, "$alertDialogEncrypted");
        p4.o_2.e(pdfUri, "$pdfUri");
        p9.m<String> password = new p9.m<>();
        password.p = "";
        p9.k_2 checkResult = new p9.k_2();
        // The password is not trimmed, unlike the split prefix, so spaces count toward the length.
        int length = String.valueOf(binding.edtPassword.getText()).length();
        if (length > 0) {
            p4.o_2.d(view, "it");
            PdfAppUtils.hideKeyboard(view);
            String input = String.valueOf(binding.edtPassword.getText());
            password.p = input;
            // The activity gets the password before the check has run.
            activity.passwordInput = input;
            // Check the password off the click handler
            LifecycleCoroutineScope scope = LifecycleScopes.getScope(activity);
            CoroutineContextKey defaultContext = x9.h0.a;
            j0.d_2.f(scope, DispatcherHolder.dispatcher, new PasswordCheckTask(checkResult, alertDialogEncrypted, activity, password, binding, pdfUri, null), 2);
        } else if (String.valueOf(binding.edtPassword.getText()).length() == 0 && binding.passwordContainer.getBackgroundTintList() == null) {
            binding.edtPassword.setError("Password cannot be empty.");
        }
    }
}
