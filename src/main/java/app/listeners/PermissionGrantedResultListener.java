/*
 * Handles results from BasePermissionActivity's StartActivityForResult registration. On RESULT_OK
 * (-1) it shows a short toast; other result codes are ignored.
 */
package app.listeners;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PermissionGrantedResultListener implements ActivityResultCallback {
    public final BasePermissionActivity activity;

    public PermissionGrantedResultListener(BasePermissionActivity basePermissionActivity) {
        this.activity = basePermissionActivity;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;

        if (result.getResultCode() == -1) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, "Permission granted!", 0).show();
        }
    }
}
