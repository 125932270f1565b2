package com.evvalio.pdfeditor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.webkit.MimeTypeMap;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** What the device gives the app in a test: its media store, all-files access and storage. */
public final class Host {
    private Host() {
    }

    public static Application setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // Environment.isExternalStorageManager() looks at the primary external volume and at the
        // app's uid; the host has both.
        File external = Environment.getExternalStorageDirectory();
        external.mkdirs();
        ShadowEnvironment.addExternalDir(external.getAbsolutePath());
        StorageManager storage = app.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", external, "Internal",
                UserHandle.getUserHandleForUid(Process.myUid()), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        allFilesAccess(true);
        FakeMediaStore.reset();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        return app;
    }

    /** Grants or takes away all-files access, as the system settings screen would. */
    public static void allFilesAccess(boolean granted) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(),
                app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** A PDF in Download/ that the media store knows. */
    public static File pdf(String name, int pages) throws Exception {
        return pdf(name, pages, null);
    }

    public static File pdf(String name, int pages, String password) throws Exception {
        File file = TestPdfs.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name), pages, password);
        FakeMediaStore.add(file);
        return file;
    }

    /** Lets the main thread and the coroutines' worker threads finish what they started. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
