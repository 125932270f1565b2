/*
 * Shows a short toast when an activity started for a result comes back with RESULT_OK.
 */
package app.listeners;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback2 implements ActivityResultCallback {
    public final BaseFilesPermissionActivity activity;

    public PermissionResultCallback2(BaseFilesPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseFilesPermissionActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; every other code, including a cancel, is ignored.
        if (activityResult.getResultCode() == -1) {
            Toast.makeText(activity, "Permission granted!", 0).show();
        }
    }
}
