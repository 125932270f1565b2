/*
 * Stateless dialog click listener, shared through the single INSTANCE. Its onClick takes no action
 * beyond reading HomeActivity.Companion.
 */
package app.listeners;

import android.content.DialogInterface;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public static final HomeDialogClickListener INSTANCE = new HomeDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HomeActivity.Companion companion = HomeActivity.Companion;
    }
}
