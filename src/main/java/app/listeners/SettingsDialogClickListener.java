/*
 * Positive-button handler for the storage permission dialog of BasePermissionActivity. It closes
 * the dialog, then calls the activity's own requestStoragePermissions on API 30 and above, or
 * opens the system app details screen below that.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final BasePermissionActivity activity;

    public SettingsDialogClickListener(BasePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        // From API 30 the activity's own request method handles access, so no details screen is
        // opened.
        if (Build.VERSION.SDK_INT >= 30) {
            activity.requestStoragePermissions();
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts with a null fragment gives package:<package name>, which opens this app's
        // entry in system settings.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
