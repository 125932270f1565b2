package app.pdf.tasks;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.listeners.BaseFilesPermissionActivity;
import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

/**
 * Submit handler for the encrypted-PDF dialog, used by merge (action 0) and text extraction (any
 * other action). Both branches follow the same steps.
 */
public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final int $action;
    public final DialogEncryptedBinding $this_run;
    public final BaseFilesPermissionActivity this$0;
    public final p9.m $alertDialogEncrypted;
    public final Uri $pdfUri;

    public PasswordSubmitClickListener(DialogEncryptedBinding dialogEncryptedBinding, BaseFilesPermissionActivity baseFilesPermissionActivity, p9.m alertDialogEncrypted, Uri pdfUri, int i) {
        this.$action = i;
        this.$this_run = dialogEncryptedBinding;
        this.this$0 = baseFilesPermissionActivity;
        this.$alertDialogEncrypted = alertDialogEncrypted;
        this.$pdfUri = pdfUri;
    }

    @Override
    public final void onClick(View view) {
        int action = this.$action;
        int empty = 0;
        switch (action) {
            case 0:
                {
                    DialogEncryptedBinding binding = this.$this_run;
                    PDFMergeActivity activity = (PDFMergeActivity) this.this$0;
                    p9.m dialogRef = this.$alertDialogEncrypted;
                    Uri pdfUri = this.$pdfUri;
                    int code = PDFMergeActivity.requestCode;
                    p4.o_2.e(binding, "$this_run");
                    p4.o_2.e(activity, "this$0");
                    p4.o_2.e(dialogRef, "$alertDialogEncrypted");
                    p4.o_2.e(pdfUri, "$pdfUri");
                    // passwordRef starts as "" so it holds a string even when nothing was typed.
                    // passwordFlag is passed to the check task along with it.
                    p9.m passwordRef = new p9.m<>();
                    passwordRef.p = "";
                    p9.k_2 passwordFlag = new p9.k_2();
                    // Only non-empty input is sent for checking. The text is not trimmed, so
                    // spaces count as input.
                    if ((String.valueOf(binding.edtPassword.getText()).length() > 0 ? 1 : 0) != 0) {
                        p4.o_2.d(view, "it");
                        PdfAppUtils.hideKeyboard(view);
                        String password = String.valueOf(binding.edtPassword.getText());
                        passwordRef.p = password;
                        // Stored on the activity before the check starts, so it stays set even if
                        // the password proves wrong.
                        activity.pdfPassword = password;
                        ba.c_2 dispatcher = x9.h0.a;
                        // The merge branch builds its scope from aa.n_2.a, unlike the extractor
                        // branch, which uses the activity's lifecycle scope.
                        j0.d_2.f(d.b_2.a(aa.n_2.a), null, new MergePasswordCheckTask(passwordFlag, dialogRef, activity, passwordRef, binding, pdfUri, null), 3);
                    } else if ((String.valueOf(binding.edtPassword.getText()).length() == 0 ? 1 : empty) != 0
                            && binding.passwordContainer.getBackgroundTintList() == null) {
                        // Reached only when the field is empty and passwordContainer has no
                        // background tint. A tinted container gets no error.
                        binding.edtPassword.setError("Password cannot be empty.");
                    }
                    return;
                }
            default:
                {
                    DialogEncryptedBinding binding = this.$this_run;
                    TextExtractorActivity activity = (TextExtractorActivity) this.this$0;
                    p9.m dialogRef = this.$alertDialogEncrypted;
                    Uri pdfUri = this.$pdfUri;
                    int code = TextExtractorActivity.requestCode;
                    p4.o_2.e(binding, "$this_run");
                    p4.o_2.e(activity, "this$0");
                    p4.o_2.e(dialogRef, "$alertDialogEncrypted");
                    p4.o_2.e(pdfUri, "$pdfUri");
                    p9.m passwordRef = new p9.m<>();
                    passwordRef.p = "";
                    p9.k_2 passwordFlag = new p9.k_2();
                    if ((String.valueOf(binding.edtPassword.getText()).length() > 0 ? 1 : 0) != 0) {
                        p4.o_2.d(view, "it");
                        PdfAppUtils.hideKeyboard(view);
                        String password = String.valueOf(binding.edtPassword.getText());
                        passwordRef.p = password;
                        activity.pdfPassword = password;
                        // Tied to the activity's lifecycle scope, unlike the merge branch above.
                        LifecycleCoroutineScope scope = o.b_2.f(activity);
                        ba.c_2 dispatcher = x9.h0.a;
                        j0.d_2.f(scope, aa.n_2.a, new ExtractPasswordCheckTask(passwordFlag, dialogRef, activity, passwordRef, binding, pdfUri, null), 2);
                    } else if ((String.valueOf(binding.edtPassword.getText()).length() == 0 ? 1 : empty) != 0
                            && binding.passwordContainer.getBackgroundTintList() == null) {
                        binding.edtPassword.setError("Password cannot be empty.");
                    }
                    return;
                }
        }
    }
}
