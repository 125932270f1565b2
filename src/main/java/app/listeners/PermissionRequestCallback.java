/*
 * Receives a multiple-permission request result as a map from permission name to granted flag. On
 * any denial it counts the attempt, then either asks again or shows the settings dialog.
 */
package app.listeners;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import java.util.Iterator;
import java.util.Map;

public final class PermissionRequestCallback implements ActivityResultCallback {
    public final BaseFilesPermissionActivity activity;

    public PermissionRequestCallback(BaseFilesPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseFilesPermissionActivity activity = this.activity;
        Map perms = (Map) obj;
        // all starts true, so an empty result map counts as fully granted; any single false entry
        // clears it.
        boolean all = true;
        Iterator it = perms.entrySet().iterator();
        while (true) {
            if (it.hasNext()) {
                if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                    all = false;
                }
            } else {
                break;
            }
        }
        // This log line calls shouldShowRequestPermissionRationale for the first permission; the
        // same check is made again below to choose a branch.
        Log.e("TAG", ":granted " + all + " | Should show: " + activity.shouldShowRequestPermissionRationale(activity._storagePermissions[0]));
        // Each denial adds one to askCount. Only the first permission decides between asking
        // again and the settings dialog.
        if (!all) {
            activity.storageState++;
            Log.e("TAG", "askCount: " + activity.storageState);
            if (activity.shouldShowRequestPermissionRationale(activity._storagePermissions[0])) {
                activity._requestStoragePermission();
            } else {
                activity._showPermissionDialog();
            }
        }
    }
}
