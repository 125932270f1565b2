package com.evvalio.pdfeditor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

/** Other apps on the device, as the host installs them. */
public final class HostApps {
    private HostApps() {
    }

    /** A file manager that shows a folder (ACTION_VIEW of type "resource/folder"). */
    public static ComponentName fileManager() throws Exception {
        PackageManager pm = ApplicationProvider.getApplicationContext().getPackageManager();
        ComponentName browser = new ComponentName("com.example.files", "com.example.files.FolderActivity");
        shadowOf(pm).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("resource/folder");
        shadowOf(pm).addIntentFilterForActivity(browser, filter);
        return browser;
    }
}
