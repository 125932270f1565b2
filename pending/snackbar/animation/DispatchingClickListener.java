package snackbar.animation;

import android.app.Activity;
import android.view.View;

import app.pdf.util.PdfAppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import java.util.Objects;

/**
 * Gemeinsamer Klick-Listener; {@code kind} wählt die Aktion.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * kind 0 expects a Snackbar and an OnClickListener. Any other kind expects a p9.m and an
     * AddSignatureActivity. Mismatched types throw ClassCastException.
     */
    public DispatchingClickListener(
            Object first,
            Object second,
            int kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                Snackbar snackbar = (Snackbar) first;
                View.OnClickListener listener = (View.OnClickListener) second;
                Objects.requireNonNull(snackbar);
                // The caller's listener runs before snackbar.b(1).
                listener.onClick(view);
                snackbar.b(1);
                return;
            default:
                p9.m alertDialogEncrypted = (p9.m) first;
                final Activity activity = (AddSignatureActivity) second;
                // The keyboard is hidden and the dialog dismissed before the activity finishes.
                PdfAppUtils.hideKeyboard(view);
                // p must be null or an androidx.appcompat.app.b_2.
                final e.m alertDialog = (androidx.appcompat.app.b_2) alertDialogEncrypted.p;
                if(alertDialog != null){
                    alertDialog.dismiss();
                }
                activity.finish();
                return;
        }
    }
}
