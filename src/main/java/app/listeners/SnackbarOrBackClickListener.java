/*
 * Mode 0 treats host as a Snackbar and dismisses it; any other mode treats host as the file-select
 * screen and runs its back-press handling.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;

public final class SnackbarOrBackClickListener implements View.OnClickListener {
    /**
     * host is cast on each click, so its type must match the mode given to the constructor.
     */
    public final Object host;
    public final int mode;

    public SnackbarOrBackClickListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Snackbar it = (Snackbar) this.host;
                it.dismiss();
                return;
            }
            default: {
                PDFSelectActivity this$0 = (PDFSelectActivity) this.host;
                this$0.onBackPressed();
                return;
            }
        }
    }

}
