/*
 * Handles the OK button of the password dialog on the PDF-to-image screen. A non-empty password is
 * saved in the activity, the keyboard is hidden, and EncryptedFileCheckTask is launched on the
 * main dispatcher in the activity's lifecycle scope with the binding, URI, a new flag and the
 * shared dialog reference. An empty password only sets an error on the field, and only while the
 * OK button has no background tint list.
 */
package app.pdf.tasks;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class PdfToImageOpenClickListener implements View.OnClickListener {
    public final DialogEncryptedBinding binding;
    public final PDFToImageActivity activity;
    public final Ref.ObjectRef dialog;
    public final Uri pdfUri;

    public PdfToImageOpenClickListener(DialogEncryptedBinding dialogEncryptedBinding, PDFToImageActivity pDFToImageActivity, Ref.ObjectRef ref, Uri uri) {
        this.binding = dialogEncryptedBinding;
        this.activity = pDFToImageActivity;
        this.dialog = ref;
        this.pdfUri = uri;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.binding, "$this_run");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.dialog, "$alertDialogEncrypted");
        Intrinsics.checkNotNullParameter(this.pdfUri, "$pdfUri");
        // Each click creates its own flag, starting false, and hands it to the task.
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        if (String.valueOf(this.binding.edtPassword.getText()).length() > 0) {
            this.activity.password = String.valueOf(this.binding.edtPassword.getText());
            AppCompatEditText appCompatEditText = this.binding.edtPassword;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "edtPassword");
            PdfAppUtils.hideKeyboard(appCompatEditText);
            PDFToImageActivity pDFToImageActivity = this.activity;
            // Launching in the lifecycle scope ties the task to the activity, so it is cancelled
            // if the activity is destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pDFToImageActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new EncryptedFileCheckTask(pDFToImageActivity, this.binding, this.pdfUri, booleanRef, this.dialog).run(continuation));
            return;
        }
        // When the OK button already carries a tint list, an empty field gets no error message.
        if (String.valueOf(this.binding.edtPassword.getText()).length() == 0 && this.binding.rlOk.getBackgroundTintList() == null) {
            this.binding.edtPassword.setError("Password cannot be empty.");
        }
    }
}
