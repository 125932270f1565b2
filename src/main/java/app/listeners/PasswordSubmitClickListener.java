/*
 * Submit handler for the password dialog of an encrypted PDF in PDFReaderActivity. A non-empty
 * entry is stored on the activity and in its prefs, then ReaderPasswordJob runs on the main
 * dispatcher in the activity's lifecycle scope, receiving the dialog ref, the PDF Uri, the binding
 * and two shared result holders. An empty entry only shows a field error when rlOk has no
 * background tint.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.viewbinding.DialogEncryptedBinding;

import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final DialogEncryptedBinding binding;
    public final PDFReaderActivity activity;
    public final Ref.ObjectRef encryptedDialog;
    public final Uri pdfUri;

    public PasswordSubmitClickListener( DialogEncryptedBinding binding,
                                        PDFReaderActivity activity,
                                        Ref.ObjectRef encryptedDialog,
                                        Uri pdfUri) {
        this.binding = binding;
        this. activity = activity;
        this.encryptedDialog = encryptedDialog;
        this.pdfUri = pdfUri;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(encryptedDialog, "$alertDialogEncrypted");
        Intrinsics.checkNotNullParameter(pdfUri, "$pdfUri");


        // These mutable holders are passed to the job, so the job can read and update the password
        // and the validity flag it shares with this click.
        Ref.ObjectRef<String> validPassword = new Ref.ObjectRef<>();
        validPassword.element = "";
        Ref.BooleanRef isPasswordValid = new Ref.BooleanRef();

        // String.valueOf turns a null Editable into the text "null", so the length check is always
        // made on a non-null string.
        if ((String.valueOf(binding.edtPassword.getText()).length() > 0)) {
            validPassword.element = String.valueOf(binding.edtPassword.getText());
            activity.password = String.valueOf(validPassword.element);
            // The password is written to prefs under the key pwdss before the job checks it, so an
            // entry is stored even if it later proves wrong.
            activity.getPrefs().putString("pwdss", activity.password);
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(activity),
                    Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ReaderPasswordJob(isPasswordValid, encryptedDialog, activity, pdfUri, validPassword, binding).run(continuation)
            );

        } else if ((String.valueOf(binding.edtPassword.getText()).length() == 0) && binding.rlOk.getBackgroundTintList() == null) {
            // Runs only when the field is empty and rlOk has no background tint; an empty field
            // with a tint set does nothing.
            binding.edtPassword.setError("Password cannot be empty.");
        }
    }


}
