/*
 * Submit handler for the password dialog of an encrypted PDF, on the merge screen (code 0) or the
 * text extractor screen (any other code). When the field has text, it hides the keyboard, stores
 * the password on the activity and in a holder, and launches a coroutine on the main dispatcher
 * that tries the password. That coroutine is ShowEncryptedDialogTaskKt for merge and
 * PasswordRetryTask for the extractor. An empty field shows an error only when the container has
 * no background tint list. The dialog holder, binding and URI are passed along to that step.
 */
package app.pdf.tasks;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.listeners.BaseFilesPermissionActivity;
import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final int $action;
    public final DialogEncryptedBinding $this_run;
    public final BaseFilesPermissionActivity this$0;
    /**
     * Holder for the dialog itself, read by the coroutine step rather than fixed at construction.
     */
    public final Ref.ObjectRef $alertDialogEncrypted;
    public final Uri $pdfUri;

    public PasswordSubmitClickListener(DialogEncryptedBinding dialogEncryptedBinding, BaseFilesPermissionActivity baseFilesPermissionActivity, Ref.ObjectRef alertDialogEncrypted, Uri pdfUri, int i) {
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
                    Ref.ObjectRef dialogRef = this.$alertDialogEncrypted;
                    Uri pdfUri = this.$pdfUri;
                    int code = PDFMergeActivity.requestCode;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(dialogRef, "$alertDialogEncrypted");
                    Intrinsics.checkNotNullParameter(pdfUri, "$pdfUri");
                    // A new holder that starts as the empty string on each click and receives the
                    // typed text only in the non-empty branch.
                    Ref.ObjectRef passwordRef = new Ref.ObjectRef<>();
                    passwordRef.element = "";
                    // A fresh flag on each click, starting false, handed to the coroutine step.
                    Ref.BooleanRef passwordFlag = new Ref.BooleanRef();
                    if ((String.valueOf(binding.edtPassword.getText()).length() > 0 ? 1 : 0) != 0) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        PdfAppUtils.hideKeyboard(view);
                        String password = String.valueOf(binding.edtPassword.getText());
                        passwordRef.element = password;
                        // The merge screen keeps the password in its currentPath field.
                        activity.currentPath = password;
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // The merge branch builds its scope from Dispatchers.getMain(), unlike the extractor
                        // branch, which uses the activity's lifecycle scope.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowEncryptedDialogTaskKt.showEncryptedDialog(passwordFlag, dialogRef, activity, passwordRef, binding, pdfUri, continuation));
                    } else if ((String.valueOf(binding.edtPassword.getText()).length() == 0 ? 1 : empty) != 0
                            && binding.passwordContainer.getBackgroundTintList() == null) {
                        // Reached only for an empty field whose container has no background tint
                        // list. With a tint set, an empty submit shows nothing.
                        binding.edtPassword.setError("Password cannot be empty.");
                    }
                    return;
                }
            default:
                {
                    DialogEncryptedBinding binding = this.$this_run;
                    TextExtractorActivity activity = (TextExtractorActivity) this.this$0;
                    Ref.ObjectRef dialogRef = this.$alertDialogEncrypted;
                    Uri pdfUri = this.$pdfUri;
                    int code = TextExtractorActivity.requestCode;
                    Intrinsics.checkNotNullParameter(binding, "$this_run");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(dialogRef, "$alertDialogEncrypted");
                    Intrinsics.checkNotNullParameter(pdfUri, "$pdfUri");
                    // Same holder and flag setup as the merge branch, rebuilt on each click.
                    Ref.ObjectRef passwordRef = new Ref.ObjectRef<>();
                    passwordRef.element = "";
                    Ref.BooleanRef passwordFlag = new Ref.BooleanRef();
                    if ((String.valueOf(binding.edtPassword.getText()).length() > 0 ? 1 : 0) != 0) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        PdfAppUtils.hideKeyboard(view);
                        String password = String.valueOf(binding.edtPassword.getText());
                        passwordRef.element = password;
                        // The text extractor screen keeps the password in its password field.
                        activity.password = password;
                        // The lifecycle scope cancels the retry if the activity is destroyed.
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new PasswordRetryTask(passwordFlag, dialogRef, activity, passwordRef, binding, pdfUri).run(continuation));
                    } else if ((String.valueOf(binding.edtPassword.getText()).length() == 0 ? 1 : empty) != 0
                            && binding.passwordContainer.getBackgroundTintList() == null) {
                        binding.edtPassword.setError("Password cannot be empty.");
                    }
                    return;
                }
        }
    }
}
