/*
 * Receives Dexter's result for the storage permission request that BasePermissionActivity makes
 * below API 30, and shows that activity's settings dialog on any denial.
 */
package app.listeners;

import androidx.viewbinding.ViewBinding;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class MultiplePermissionsCallback implements MultiplePermissionsListener {
    public final BasePermissionActivity<ViewBinding> activityRef;

    public MultiplePermissionsCallback(BasePermissionActivity<ViewBinding> basePermissionActivity) {
        this.activityRef = basePermissionActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the token lets the system permission prompt appear with no custom rationale
        // first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport it) {
        it.areAllPermissionsGranted();
        if (!it.areAllPermissionsGranted()) {
            activityRef.showPermissionDialog();
        }
        // A permanent denial is also a denial, so showPermissionDialog is called twice in that
        // case; the second call finds the dialog showing and returns.
        if (it.isAnyPermissionPermanentlyDenied()) {
            activityRef.showPermissionDialog();
        }
    }
}
