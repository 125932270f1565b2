/*
 * Dialog button handler that closes the dialog and then sends the user toward storage access. From
 * API 30 (Android 11) on, it calls the activity's requestStoragePermission; on older versions it
 * opens the system app-details settings page for this package, where permissions can be granted by
 * hand.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    public final BaseStoragePermissionActivity activity;

    public AppSettingsDialogListener(BaseStoragePermissionActivity baseStoragePermissionActivity) {
        this.activity = baseStoragePermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseStoragePermissionActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        if (Build.VERSION.SDK_INT >= 30) {
            owner.requestStoragePermission();
        } else {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A "package" scheme Uri built from the app's own package name makes the settings
            // screen open this app's page.
            intent.setData(Uri.fromParts("package", owner.getPackageName(), null));
            owner.startActivity(intent);
        }
    }
}
