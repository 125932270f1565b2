/*
 * When the dialog it is attached to is dismissed, this finishes the HomeActivity if its
 * isExitAdShown flag is set, and otherwise calls loadNativeExitAd on it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final HomeActivity activity;

    public DialogDismissListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        HomeActivity activity = this.activity;

        if (activity.isExitAdShown)
            activity.finish();
        else
            activity.loadNativeExitAd();
    }

}
