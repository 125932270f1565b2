/*
 * Click handler that closes a dialog in PDFReaderActivity and opens EncDecPDFActivity on the PDF
 * the reader currently has open.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

public final class EncryptPdfClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final PDFReaderActivity activity;

    public EncryptPdfClickListener( AlertDialog dialog, PDFReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before the launch, so it is closed even if the launch throws.
        dialog.dismiss();

        // Launched through the reader's filePickerLauncher rather than startActivity, so the
        // encryption screen's result reaches that launcher's callback in PDFReaderActivity; the
        // path travels in the pdfPath extra.
        ActivityResultLauncher filePickerLauncher = activity.filePickerLauncher;
        Intent intent = new Intent(activity, EncDecPDFActivity.class);
        intent.putExtra("pdfPath", activity.pdfPath);
        filePickerLauncher.launch(intent);
    }
}
