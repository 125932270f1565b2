package app.listeners;

import android.util.Log;

import java.util.Map;

public final class PermissionResultCallback implements androidx.activity.result.a_2 {
    public final BaseStoragePermissionActivity activity;

    public PermissionResultCallback(BaseStoragePermissionActivity baseStoragePermissionActivity) {
        super();
        this.activity = baseStoragePermissionActivity;
    }

    @Override
    public final void a(Object result) {
        BaseStoragePermissionActivity owner = this.activity;
        Map perms = (Map) result;

        p4.o_2.e(owner, "this$0");
        p4.o_2.d(perms, "perms");
        boolean allGranted = true;
        // One false entry clears allGranted; an empty map counts as granted. A null value throws
        // when unboxed.
        for (Object entry : perms.entrySet()) {
            if (!((Boolean) ((Map.Entry) entry).getValue())) {
                allGranted = false;
            }
        }

        // storagePermissions must have at least one element, since index 0 is read here and below.
        Log.e("Permission_TAG", ":granted " + allGranted + " | Should show: " + owner.shouldShowRequestPermissionRationale(owner.storagePermissions[0]));
        if (!allGranted) {
            // storageState goes up by one on every denied request.
            ++owner.storageState;
            Log.e("Permission_TAG", "askCount: " + owner.storageState);
            // With a rationale allowed, the app asks again directly; otherwise, which includes
            // after "Don't ask again", it shows its own dialog.
            if (owner.shouldShowRequestPermissionRationale(owner.storagePermissions[0])) {
                owner.requestStoragePermission();
            } else {
                Log.e("Permission_TAG", "showPermissionDialog:   .....    3 ");
                owner.showPermissionDialog();
            }
        }

    }
}
