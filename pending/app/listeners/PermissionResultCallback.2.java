package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evvalio.pdfeditor.ui.activities.FilesPermissionActivity;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the result of the file-permission screen.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Object> {
    public final FilesPermissionActivity activity;

    public PermissionResultCallback(FilesPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        FilesPermissionActivity activity = this.activity;
        ActivityResult result = (ActivityResult) object;
        int flag = FilesPermissionActivity.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK. Any other code leaves this screen open so the user can try
        // again.
        int resultOk = -1;
        int resultCode = result.p;
        if (resultCode == resultOk) {
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            // Finishing after the start removes the permission screen from the back stack.
            activity.finish();
        }

    }
}
