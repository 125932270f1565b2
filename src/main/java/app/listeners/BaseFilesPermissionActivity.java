/*
 * Base activity that sets a subclass's view binding as the screen, tints and lightens the system
 * bars, fixes the font scale at 1, and holds work back until file storage access is granted. Both
 * result launchers are registered in field initializers, so they exist before the activity starts.
 * Each onResume checks access. On API 30 and above it needs all-files access and shows a
 * non-cancelable dialog when that is missing. Below 30 it needs the read and write runtime
 * permissions and asks for them while storageState is 0. The subclass hook onStorageGranted runs
 * only when access is held, and runs again on every resume after that.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.pdf.util.PdfAppUtils;

import com.evvalio.pdfeditor.R;

import java.util.Arrays;

public abstract class BaseFilesPermissionActivity<VB extends ViewBinding> extends AppCompatActivity implements BindingHost<VB> {

    /**
     * Runtime permissions asked for below API 30 only; from API 30 the all-files settings screen
     * replaces this request.
     */
    public final String[] _storagePermissions = new String[]{
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Registered during construction because AndroidX accepts registrations only before the
     * activity reaches STARTED; grant results go to PermissionRequestCallback.
     */
    public final ActivityResultLauncher _permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionRequestCallback(this));


    public final void _requestStoragePermission() {
        // API 30 and above: opens the all-files access screen for this package, and the user's
        // return is delivered to settingsLauncher's callback.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.addCategory("android.intent.category.DEFAULT");
                // Builds the data URI, e.g. a package name of com.example.app gives
                // package:com.example.app, which points the settings screen at this app.
                String format = String.format("package:%s", Arrays.copyOf(new Object[]{getApplicationContext().getPackageName()}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                intent.setData(Uri.parse(format));
                this.settingsLauncher.launch(intent);
            } catch (Exception unused) {
                // If the per-app screen cannot be launched, for instance when no activity handles
                // that action, falls back to the general all-files access screen with no package
                // data.
                Intent intent2 = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                this.settingsLauncher.launch(intent2);
            }
        } else {
            _permissionLauncher.launch(_storagePermissions);
        }
    }


    public AlertDialog permissionDialog;
    /**
     * The dialog is built on the first call and reused after that; a call while it is already
     * showing returns early so it is not shown twice.
     */
    public final void _showPermissionDialog() {
        Log.e("TAG", "showPermissionDialog:   .....    " + "fs 2 ");
        Log.e("TAG", "showPermissionDialog: " + storageState);

        if (permissionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Non-cancelable, so back and outside taps do not close it; the only way out is the
            // Settings button, handled by PermissionSettingsListener.
            builder.setCancelable(false);
            builder.setTitle("Permission required");
            builder.setMessage("You need to allow this app to access all files to function it properly.");
            builder.setPositiveButton("Settings", new PermissionSettingsListener(this));

            permissionDialog = builder.create();
        } else if (permissionDialog.isShowing()) {
            return;
        }

        if (permissionDialog != null) {
            permissionDialog.show();
        }
    }

    /**
     * onResume sets this to 2 when access is held; onResume requests the permissions only while it
     * is still 0.
     */
    public int storageState = 0;
    /**
     * Receives the user's return from the settings screens opened by _requestStoragePermission;
     * PermissionResultCallback2 handles the result.
     */
    public ActivityResultLauncher settingsLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback2(this));

    public abstract VB getBinding();
    public abstract void onStorageGranted();


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getBinding must already return an inflated binding at this point, because its root
        // becomes the content view.
        setContentView(getBinding().getRoot());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.statusbar));

        // light status bar
        Window window = getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            decorView.setSystemUiVisibility(8192);
        }
        // setSystemUiVisibility replaces the whole flag set, so the second value carries the first
        // value's bit again and adds the navigation bar bit.
        if (Build.VERSION.SDK_INT >= 26) {
            // light status bar and light navigation bar
            Window window2 = getWindow();
            View decorView2 = window2 != null ? window2.getDecorView() : null;
            if (decorView2 != null) {
                decorView2.setSystemUiVisibility(8208);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the granted state before branching: all-files access on API 30 and above, both
        // runtime permissions below it.
        if (Build.VERSION.SDK_INT < 30 ? PdfAppUtils.hasStoragePermissions() : Environment.isExternalStorageManager()) {
            storageState = 2;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                _showPermissionDialog();
                return;
            }
        } else if (!PdfAppUtils.hasStoragePermissions() && (Build.VERSION.SDK_INT < 30 ? !PdfAppUtils.hasStoragePermissions() : !Environment.isExternalStorageManager())) {
            if (storageState == 0) {
                _requestStoragePermission();
            }
            return;
        }
        // Reached only when access is held on the running API level.
        onStorageGranted();
    }

    //override font problem
    @Override
    public final void attachBaseContext( final  Context context) {
        // Copies the incoming configuration with fontScale forced to 1, so the system font size
        // setting does not scale this activity's text. The override is applied before
        // super.attachBaseContext because ContextThemeWrapper rejects an override once its
        // resources exist.
        Resources resources = context != null ? context.getResources() : null;
        Configuration oldConfiguration = new Configuration(resources != null ? resources.getConfiguration() : null);
        oldConfiguration.fontScale = 1;
        applyOverrideConfiguration(oldConfiguration);
        super.attachBaseContext(context);
    }


}
