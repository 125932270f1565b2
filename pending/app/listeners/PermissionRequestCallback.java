package app.listeners;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import java.util.Iterator;
import java.util.Map;

/**
 * Handles the result of a multi-permission request.
 */
public final class PermissionRequestCallback implements ActivityResultCallback {
    public final BasePermissionActivity activity;

    public PermissionRequestCallback(BasePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BasePermissionActivity activity = this.activity;
        Map perms = (Map) obj;
        // An empty result map leaves all true, so no dialog is shown.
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
        Log.e("TAG", ":granted " + all + " | Should show: " + activity.shouldShowRequestPermissionRationale(activity.permissions[0]));
        // Each denial adds one to askCount. Only the first permission decides between the
        // rationale dialog and the settings dialog.
        if (!all) {
            activity.askCount++;
            Log.e("TAG", "askCount: " + activity.askCount);
            if (activity.shouldShowRequestPermissionRationale(activity.permissions[0])) {
                activity.showRationaleDialog();
            } else {
                activity.showSettingsDialog();
            }
        }
    }
}
