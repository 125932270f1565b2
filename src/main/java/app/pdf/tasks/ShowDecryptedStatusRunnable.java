/*
 * Main-thread UI step posted by DecryptSuccessTask: it sets the status panel's title and message
 * to the activity's decrypted and pdf_decrypted strings, then shows the llDialogEncrypted layout
 * through ViewUtils.show.
 */
package app.pdf.tasks;

import android.widget.RelativeLayout;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import app.pdf.util.ViewUtils;
import app.viewbinding.ActivityEncDecPdfBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDecryptedStatusRunnable implements Runnable {
    public final EncDecPDFActivity activity;
    public final ActivityEncDecPdfBinding binding;

    public ShowDecryptedStatusRunnable(ActivityEncDecPdfBinding dialogEncDecBinding, EncDecPDFActivity encDecPDFActivity) {
        this.binding = dialogEncDecBinding;
        this.activity = encDecPDFActivity;
    }

    @Override
    public final void run() {
        ActivityEncDecPdfBinding dialogEncDecBinding = this.binding;
        EncDecPDFActivity encDecPDFActivity = this.activity;
        // Text is set before the panel is shown, so it never appears with the previous title and
        // message.
        dialogEncDecBinding.tvTitle.setText(encDecPDFActivity.getString(R.string.decrypted));
        dialogEncDecBinding.tvMessage.setText(encDecPDFActivity.getString(R.string.pdf_decrypted));
        RelativeLayout llDialogEncrypted = dialogEncDecBinding.llDialogEncrypted;
        Intrinsics.checkNotNullExpressionValue(llDialogEncrypted, "llDialogEncrypted");
        ViewUtils.show(llDialogEncrypted);
    }
}
