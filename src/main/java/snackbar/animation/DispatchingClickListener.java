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
     * kind 0 expects a Snackbar and an OnClickListener. Any other kind expects a Ref.ObjectRef and an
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
                // The caller's listener runs before snackbar.dismiss().
                listener.onClick(view);
                snackbar.dismiss();
                return;
            default:
                kotlin.jvm.internal.Ref.ObjectRef alertDialogEncrypted = (kotlin.jvm.internal.Ref.ObjectRef) first;
                final Activity activity = (AddSignatureActivity) second;
                // The keyboard is hidden and the dialog dismissed before the activity finishes.
                PdfAppUtils.hideKeyboard(view);
                // element must be null or an androidx.appcompat.app.AlertDialog.
                final androidx.appcompat.app.AppCompatDialog alertDialog = (androidx.appcompat.app.AlertDialog) alertDialogEncrypted.element;
                if(alertDialog != null){
                    alertDialog.dismiss();
                }
                activity.finish();
                return;
        }
    }
}
