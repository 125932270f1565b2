/*
 * Handles the OK click in the password dialog for an encrypted PDF on the annotation screen. A
 * non-empty password is stored on the activity as pendingTitle and passed, with the dialog holder,
 * binding and PDF Uri, to a DrawPasswordJob launched on the main dispatcher in the activity's
 * lifecycle scope. An empty password shows an error on the field, but only while the OK button has
 * no background tint.
 */
package app.pdf.tasks;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.DialogEncryptedBinding;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.DrawAnnotationActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PasswordSubmitListener implements View.OnClickListener {

    public final DrawAnnotationActivity activity;
    public final DialogEncryptedBinding binding;
    /**
     * A Ref holder rather than the dialog itself, so every party sharing the holder sees whatever
     * dialog it currently points to.
     */
    public final Ref.ObjectRef encryptedDialog;
    public final Uri pdfUri;


    @Override
    public final void onClick(View view) {
        DialogEncryptedBinding dialogEncryptedBinding = this.binding;
        DrawAnnotationActivity drawAnnotationActivity = this.activity;
        Ref.ObjectRef ref = this.encryptedDialog;
        Uri uri = this.pdfUri;
        String currentPath = DrawAnnotationActivity.currentPdfPath;
        // New holders are made on each click; the job receives the password through passwordRef
        // and a fresh false flag through booleanRef.
        Ref.ObjectRef passwordRef = new Ref.ObjectRef();
        passwordRef.element = "";
        BooleanRef booleanRef = new BooleanRef();
        if (String.valueOf(dialogEncryptedBinding.edtPassword.getText()).length() > 0) {
            PdfAppUtils.hideKeyboard(view);
            String password = String.valueOf(dialogEncryptedBinding.edtPassword.getText());
            passwordRef.element = password;
            drawAnnotationActivity.pendingTitle = password;
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(drawAnnotationActivity);
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new DrawPasswordJob(booleanRef, ref, drawAnnotationActivity, passwordRef, dialogEncryptedBinding, uri).run(continuation));
        } else if (String.valueOf(dialogEncryptedBinding.edtPassword.getText()).length() == 0 && dialogEncryptedBinding.rlOk.getBackgroundTintList() == null) {
            dialogEncryptedBinding.edtPassword.setError("Password cannot be empty.");
        }
    }

    public PasswordSubmitListener(DialogEncryptedBinding dialogEncryptedBinding, DrawAnnotationActivity drawAnnotationActivity, Ref.ObjectRef ref, Uri uri) {
        this.binding = dialogEncryptedBinding;
        this.activity = drawAnnotationActivity;
        this.encryptedDialog = ref;
        this.pdfUri = uri;
    }
}
