/*
 * Receives either a multi-permission result map or an ActivityResult; which one depends on the
 * constructor used. Built with only a BaseStoragePermissionActivity, it requires every map entry
 * to be true. Otherwise it increments the denial counter storageState, then either asks again when
 * the system says a rationale should be shown, or falls back to the activity's own permission
 * dialog. Built with a FilesPermissionActivity, a RESULT_OK starts HomeActivity and finishes the
 * permission screen.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvalio.pdfeditor.ui.activities.FilesPermissionActivity;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two callers: BaseStoragePermissionActivity (multi-permission result map) and
 * FilesPermissionActivity (result of the file-permission screen).
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final BaseStoragePermissionActivity activity;
    /**
     * Non-null only when built through the FilesPermissionActivity constructor; that constructor
     * stores the same object in both fields, so activity is never left unset.
     */
    public final FilesPermissionActivity filesActivity;

    public PermissionResultCallback(BaseStoragePermissionActivity baseStoragePermissionActivity) {
        super();
        this.activity = baseStoragePermissionActivity;
        this.filesActivity = null;
    }

    public PermissionResultCallback(FilesPermissionActivity activity) {
        this.activity = activity;
        this.filesActivity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (this.filesActivity != null) {
            onFilesPermissionResult(result);
            return;
        }
        BaseStoragePermissionActivity owner = this.activity;
        Map perms = (Map) result;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(perms, "perms");
        // Starts at true, so an empty map counts as all granted and nothing further happens.
        // Example: {READ: true, WRITE: false} ends false.
        boolean allGranted = true;
        for (Object entry : perms.entrySet()) {
            // The loop checks every entry without breaking early; a null value would throw while
            // being unboxed.
            if (!((Boolean) ((Map.Entry) entry).getValue())) {
                allGranted = false;
            }
        }

        Log.e("Permission_TAG", ":granted " + allGranted + " | Should show: " + owner.shouldShowRequestPermissionRationale(owner.storagePermissions[0]));
        if (!allGranted) {
            ++owner.storageState;
            Log.e("Permission_TAG", "askCount: " + owner.storageState);
            // Only the first storage permission is consulted. After a denial, false means the
            // system will no longer show its prompt, so the app's own dialog is shown instead of
            // asking again.
            if (owner.shouldShowRequestPermissionRationale(owner.storagePermissions[0])) {
                owner.requestStoragePermission();
            } else {
                Log.e("Permission_TAG", "showPermissionDialog:   .....    3 ");
                owner.showPermissionDialog();
            }
        }

    }

    public final void onFilesPermissionResult(Object object) {
        FilesPermissionActivity activity = this.filesActivity;
        ActivityResult result = (ActivityResult) object;
        int flag = FilesPermissionActivity.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int resultOk = -1;
        int resultCode = result.getResultCode();
        // Any code other than RESULT_OK leaves the permission screen open.
        if (resultCode == resultOk) {
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            // finish removes the permission screen, so Back from HomeActivity does not return to
            // it.
            activity.finish();
        }

    }
}
