/*
 * Dialog button handler for BaseFilesPermissionActivity that closes the dialog and then sends the
 * user toward storage access. From API 30 on, it calls the activity's _requestStoragePermission;
 * on older versions it opens the system app-details settings page for this package.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final BaseFilesPermissionActivity activity;

    public PermissionSettingsListener(BaseFilesPermissionActivity baseFilesPermissionActivity) {
        super();
        this.activity = baseFilesPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseFilesPermissionActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        if (Build.VERSION.SDK_INT >= 30) {
            owner._requestStoragePermission();
        } else {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", owner.getPackageName(), null));
            owner.startActivity(intent);
        }
    }
}
