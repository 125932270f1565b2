/*
 * Base for screens that need storage access. It pins the font scale to 1.0 when the context is
 * attached and sets the subclass binding as content in onCreate. On every onResume it checks
 * access, then either calls the subclass's onStoragePermissionGranted or starts a request or the
 * settings dialog. On API 30 and up, access means all-files access, which is requested through a
 * system settings screen. Below that, it means the read and write storage permissions, requested
 * through Dexter. permissionAskCount is shared with ActivityResultHandler2 and decides whether a
 * denial leads to a new request or to the dialog.
 */
package app.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.pdf.util.PdfAppUtils;
import com.karumi.dexter.Dexter;

public abstract class BasePermissionActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * ActivityResultHandler2 reads only the first entry, for its rationale check.
     */
    public final String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starts at 0. onResume requests permissions only while it is 0, ActivityResultHandler2
     * increments it on each denial, and onResume sets it to 2 whenever access is present.
     */
    public int permissionAskCount;


    public BasePermissionActivity() {

        // registerForActivityResult must be called before the activity reaches the created state,
        // which is why both registrations happen in the constructor.
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultHandler2(this, 0));

        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionGrantedResultListener(this));
    }

    public abstract VB getBinding();

    public abstract void onStoragePermissionGranted();

    @Override
    public final void attachBaseContext(Context base) {
        Resources resources;
        Configuration configuration;
        if (base == null || (resources = base.getResources()) == null) {
            configuration = null;
        } else {
            configuration = resources.getConfiguration();
        }
        Configuration configuration2 = new Configuration(configuration);

        // An override configuration with fontScale 1.0 makes this activity's text ignore the
        // system font-size setting.
        configuration2.fontScale = 1.0f;
        applyOverrideConfiguration(configuration2);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The subclass must return a binding that is ready to use here; its root becomes the
        // content view.
        VB binding = getBinding();
        setContentView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Android 11 and up need all-files access instead of the runtime storage permissions
        if (Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : PdfAppUtils.hasStoragePermissions()) {
            // Once access has been seen, later losses of access skip the request and go straight
            // to the settings dialog, because askCount is no longer 0.
            this.permissionAskCount = 2;
        }

        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                showPermissionDialog();
                return;
            }
        } else if (!PdfAppUtils.hasStoragePermissions()) {

            // Below API 30 this repeats the missing-permission test, so the choice rests on
            // askCount: 0 asks through Dexter, and any other value shows the dialog.
            if (Build.VERSION.SDK_INT >= 30 ? !Environment.isExternalStorageManager() : !PdfAppUtils.hasStoragePermissions()) {
                int askCount = this.permissionAskCount;

                if (askCount == 0) {
                    requestStoragePermissions();
                    return;
                }
                showPermissionDialog();
                return;
            }
        }

        // Reached only when access is present, so subclasses receive this call on every resume
        // that has access.
        onStoragePermissionGranted();
    }


    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 30) {

            if (!Environment.isExternalStorageManager()) {
                try {

                    // The app-specific all-files settings screen is tried first. If starting it
                    // throws, the general all-files access list opens instead, and a second
                    // failure is only logged.
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    startActivity(intent);
                } catch (Throwable th) {
                    th.printStackTrace();

                    try {
                        Intent intent2 = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        intent2.addFlags(268435456);
                        startActivity(intent2);
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
            }
        } else {
            // Dexter reports the outcome to MultiplePermissionsCallback, which shows the settings
            // dialog when any permission is denied.
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsCallback((BasePermissionActivity<ViewBinding>) (BasePermissionActivity) this))
                    .check();
        }
    }

    /**
     * Built on first need and reused on later calls.
     */
    public AlertDialog rationaleDialog;

    public final void showPermissionDialog() {
        Log.e("TAG", "showPermissionDialog:   .....    fs 3 ");
        Log.e("TAG", "showPermissionDialog: " + permissionAskCount);

        Dialog current = rationaleDialog;
        AlertDialog dialog = rationaleDialog;
        // The condition reduces to "no dialog yet, or the dialog is showing". The first call
        // builds and shows the dialog, a call while it is showing returns without change, and a
        // call while it is hidden shows the same instance again.
        if (current == null || (!(current != null && !current.isShowing()))) {
            if (rationaleDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Back presses and outside taps cannot close it, so the Settings button is the
                // only way out.
                builder.setCancelable(false);
                builder.setTitle("Permission required");
                builder.setMessage(
                        "You need to allow this app to access all files to function it properly.");
                builder.setPositiveButton("Settings", new SettingsDialogClickListener(this));
                dialog = builder.create();
                this.rationaleDialog = dialog;
            } else {
                return;
            }
        }
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
