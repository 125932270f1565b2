/*
 * Handles the confirm button of the go-to-page dialog on the signature screen: it dismisses the
 * dialog, moves the PDF view to the typed page, then calls hideDelayed on the DefaultScrollHandle
 * held in the activity's storageHelper.
 */
package app.pdf.tasks;

import androidx.appcompat.app.AppCompatDialog;

import app.viewbinding.ActivityAddSignatureBinding;
import app.viewbinding.GotoPageDialogBinding;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public final class PageNumberClickListener implements View.OnClickListener {
    public final AddSignatureActivity activity;
    public final GotoPageDialogBinding binding;

    public PageNumberClickListener(AddSignatureActivity addSignatureActivity, GotoPageDialogBinding gotoPageDialogBinding) {
        this.activity = addSignatureActivity;
        this.binding = gotoPageDialogBinding;
    }

    @Override
    public void onClick(View view) {
        AddSignatureActivity addSignatureActivity = this.activity;
        GotoPageDialogBinding gotoPageDialogBinding = this.binding;
        String str = AddSignatureActivity.currentFilePath;
        Intrinsics.checkNotNullParameter(addSignatureActivity, "this$0");
        Intrinsics.checkNotNullParameter(gotoPageDialogBinding, "$this_run");

        // The dialog reference may be null, and the jump still happens in that case.
        AppCompatDialog pageNumberDialog = addSignatureActivity.pageDialog;
        if (pageNumberDialog != null) {
            pageNumberDialog.dismiss();
        }

        // The PDF view's jumpTo takes a zero-based page index, and the true argument asks for an
        // animated jump; the value in storageHelper is cast, so it must be a DefaultScrollHandle.
        ActivityAddSignatureBinding activityBinding = addSignatureActivity.getBinding();
        // The typed number is one-based and is reduced by one before being passed to jumpTo, so input
        // "5" passes 4. Empty or non-numeric text makes parseInt throw NumberFormatException after
        // the dialog is already dismissed.
        activityBinding.pdfView.jumpTo(Integer.parseInt(String.valueOf(gotoPageDialogBinding.pagesInput.getText())) - 1, true);
        ((DefaultScrollHandle) addSignatureActivity.storageHelper.getValue()).hideDelayed();
    }
}
