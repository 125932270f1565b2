/*
 * Click listener that runs one of three activity actions chosen by kind: confirming the home
 * screen's exit dialog, abandoning an image-to-PDF conversion, or opening the PDF picker from the
 * signature screen. The target must be the activity type its kind expects, or the cast fails.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.SignatureHomeActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.Job;

public final class DialogConfirmClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs.
    public final int kind;
    public final AppCompatActivity target;

    public DialogConfirmClickListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeActivity this$0 = (HomeActivity) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Set before dismissing, because HomeDismissListener, when attached to this
                // dialog, reads the flag on dismiss and finishes the activity instead of loading
                // the exit ad.
                this$0.isExitAdShown = true;
                AlertDialog dialog = this$0.exitDialog;
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
                return;
            case 1:
                ImageToPDFActivity this$02 = (ImageToPDFActivity) this.target;
                int i = ImageToPDFActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AlertDialog dialog2 = this$02.prefixDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                Job job = this$02.pdfJob;
                if (job != null) {
                    // Coroutine cancellation is cooperative, so the conversion job is only asked
                    // to stop before its files are deleted below.
                    job.cancel(null);
                }
                this$02.getDestFile().delete();
                this$02.getTargetFile().delete();
                // Passes the deleted target path to the scanner so the media store can update its
                // record of it.
                MediaScannerConnection.scanFile(this$02, new String[]{this$02.getTargetFile().getAbsolutePath()}, null, null);
                return;
            default:
                SignatureHomeActivity this$03 = (SignatureHomeActivity) this.target;
                int i2 = SignatureHomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The picked file comes back through filePickerLauncher's registered result
                // callback.
                this$03.filePickerLauncher.launch(new Intent(this$03, PDFSelectActivity.class));
                return;
        }
    }
}
