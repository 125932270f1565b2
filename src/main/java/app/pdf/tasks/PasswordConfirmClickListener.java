/*
 * Validates the password field of the encrypted-PDF dialog and, when it holds text, hides the
 * keyboard and launches encryptedSplitCoroutine on the activity's lifecycle scope with the main
 * dispatcher. The coroutine receives the password, a result flag, the dialog holder, the URI and
 * the binding; an empty field only shows an error.
 */
package app.pdf.tasks;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.LifecycleOwnerKt;
import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Confirm handler for the encrypted-PDF dialog. It hands the typed password to encryptedSplitCoroutine
 * together with the dialog reference and the PDF URI.
 */
public final class PasswordConfirmClickListener implements View.OnClickListener {
    /**
     * Passed on as the holder rather than its content, so the coroutine reads whatever dialog it
     * refers to when it runs.
     */
    public final Ref.ObjectRef alertDialogEncrypted;
    public final PDFSplitActivity activity;
    public final DialogEncryptedBinding binding;
    public final Uri pdfUri;

    public PasswordConfirmClickListener(DialogEncryptedBinding dialogEncryptedBinding, PDFSplitActivity pDFSplitActivity, Ref.ObjectRef objectRef, Uri uri) {
        this.binding = dialogEncryptedBinding;
        this.activity = pDFSplitActivity;
        this.alertDialogEncrypted = objectRef;
        this.pdfUri = uri;
    }

    @Override
    public final void onClick(View view) {
        DialogEncryptedBinding binding = this.binding;
        PDFSplitActivity activity = this.activity;
        Ref.ObjectRef alertDialogEncrypted = this.alertDialogEncrypted;
        Uri pdfUri = this.pdfUri;
        int i = PDFSplitActivity.DEFAULT_DIALOG_FLAG;
        // Each check throws if its field is null; the string arguments are only the names shown in
        // that error.
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(alertDialogEncrypted, "$alertDialogEncrypted");
        Intrinsics.checkNotNullParameter(pdfUri, "$pdfUri");
        // These holders let the coroutine lambda share the values: password starts empty and is
        // filled before launch, and checkResult starts false.
        Ref.ObjectRef<String> password = new Ref.ObjectRef<>();
        password.element = "";
        Ref.BooleanRef checkResult = new Ref.BooleanRef();
        int length = String.valueOf(binding.edtPassword.getText()).length();
        // The length counts raw characters with no trimming, so a password of only spaces still
        // launches the coroutine.
        if (length > 0) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            PdfAppUtils.hideKeyboard(view);
            String input = String.valueOf(binding.edtPassword.getText());
            password.element = input;
            activity.currentPdfName = input;
            // Check the password off the click handler
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            CoroutineDispatcher defaultContext = Dispatchers.getDefault();
            // launch returns at once and the coroutine runs later on the main dispatcher, so
            // onClick never waits for the check.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> EncryptedSplitCoroutineKt.encryptedSplitCoroutine(activity, checkResult, alertDialogEncrypted, password, pdfUri, binding, continuation));
        } else if (String.valueOf(binding.edtPassword.getText()).length() == 0 && binding.passwordContainer.getBackgroundTintList() == null) {
            binding.edtPassword.setError("Password cannot be empty.");
        }
    }
}
