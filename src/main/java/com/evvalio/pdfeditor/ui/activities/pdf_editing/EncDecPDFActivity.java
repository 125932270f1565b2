/*
 * Builds the recents database in onCreate, wires every button and checkbox, and then loads a file
 * either from the "pdfPath" extra (looked up in the recents database) or from a view intent
 * (HandleIntentTask). currentRecents is the state the rest of the screen shares: the panels, lock,
 * unlock and the password change all act on the file it names. Lock, unlock and the password
 * change first check their fields on the main thread, and only then launch their task on the
 * activity's lifecycle scope. Each time the screen pauses, it publishes the file's Uri and its
 * locked state to static fields by trying to open the file with an empty password.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.Room;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SharedPrefsManager;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDB;
import com.evvalio.pdfeditor.models.recents_dao.RecentsDao;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseFilesPermissionActivity;
import app.listeners.LabelsSheetClickListener;
import app.listeners.MultiClickListener;
import app.listeners.OptionsClickListener;
import app.listeners.ViewPagerOrBackClickListener;
import app.pdf.tasks.ConfirmPasswordToggleListener;
import app.pdf.tasks.DialogClickListener;
import app.pdf.tasks.EncDecPasswordToggleListener;
import app.pdf.tasks.HandleIntentTask;
import app.pdf.tasks.LoadPdfInfoCoroutineKt;
import app.pdf.tasks.LockPdfTask2;
import app.pdf.tasks.ModifyPdfCoroutineKt;
import app.pdf.tasks.NewPasswordConfirmToggleListener;
import app.pdf.tasks.PasswordUnlockToggleListener;
import app.pdf.tasks.PdfPickResultCallback;
import app.pdf.tasks.SwitchablePasswordToggleListener;
import app.pdf.tasks.UnlockPdfCoroutine2;
import app.pdf.util.DatabaseMigrations;
import app.pdf.util.PdfAppUtils;
import app.viewbinding.ActivityEncDecPdfBinding;
import app.viewbinding.ProgressDialogBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Locks a PDF with a password, unlocks it, or changes its password. The file is picked with
 * PDFSelectActivity, handed in as pdfPath, or opened from another app; "Lock PDF" or "Unlock PDF"
 * then shows what can be done with it, and the work itself runs in the tasks of app.pdf.tasks.
 */
public final class EncDecPDFActivity extends BaseFilesPermissionActivity<ActivityEncDecPdfBinding> {
    public static final Companion companion = new Companion();
    /** Whether the last file this screen worked on is locked, for the lists that show it. */
    public static boolean isLocked;
    /** The Uri of the last file this screen worked on. */
    public static String selectedFileUri = "";

    /**
     * Inflated on the first getBinding call; every later call returns that same binding.
     */
    private final Lazy<ActivityEncDecPdfBinding> bindingLazy =
            LazyKt.lazy(() -> ActivityEncDecPdfBinding.inflate(getLayoutInflater()));
    /**
     * Built on first use; every PdfPasswordCheck made by getPdfLoader wraps this one instance.
     */
    public final Lazy<PdfiumCore> pdfiumCore = LazyKt.lazy(() -> new PdfiumCore(this));
    public final Lazy<SharedPrefsManager> prefs = LazyKt.lazy(() -> SharedPrefsManager.Companion.newInstance(this));
    /**
     * Set in onCreate before any loading job starts, because the background query in loadFromPath
     * reads it.
     */
    public RecentsDao recentsDao;
    private RecentsDB recentsDB;
    public List<Recents> recentsList = new ArrayList<>();
    /**
     * Null until a load finds a file. showActionPanel and modifyPassword stop with a toast while
     * it is null, and onPause reads it to publish the static fields.
     */
    public Recents currentRecents;
    public String pdfPath;
    public AlertDialog progressDialog;
    /**
     * Holds whichever load onCreate started, either the path lookup or the view-intent task.
     */
    public Job thumbsJob;
    /** The picker opens only while this is set; the change-password panel clears it. */
    public boolean isActive = true;
    /**
     * Registered in a field initializer so that it exists before the activity starts, which the
     * Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfPickResultCallback(this));

    public static final class Companion {
    }

    /** Opens a PDF with a password; the open fails with an IOException when the password is wrong. */
    public static final class PdfPasswordCheck {
        private final PdfiumCore core;

        PdfPasswordCheck(PdfiumCore core) {
            this.core = core;
        }

        /**
         * Opening and then closing at once checks the password without keeping the document. When
         * the password is wrong, newDocument throws and closeDocument never runs.
         */
        public void loadPdf(ParcelFileDescriptor descriptor, String password) throws IOException {
            core.closeDocument(core.newDocument(descriptor, password));
        }

        /**
         * Runs the same open-and-close check as loadPdf.
         */
        public void decrypt(ParcelFileDescriptor descriptor, String password) throws IOException {
            loadPdf(descriptor, password);
        }
    }

    /**
     * Each call makes a new wrapper, but the PdfiumCore inside is the activity's shared lazy one,
     * created on the first call.
     */
    public static PdfPasswordCheck getPdfLoader(EncDecPDFActivity activity) {
        return new PdfPasswordCheck(activity.pdfiumCore.getValue());
    }

    /**
     * Another name for getPdfLoader, returning the same kind of check.
     */
    public static PdfPasswordCheck getPdfManager(EncDecPDFActivity activity) {
        return getPdfLoader(activity);
    }

    @Override
    public ActivityEncDecPdfBinding getBinding() {
        return bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the listeners and the load below because loadFromPath needs recentsDao. The
        // migration lets an existing recents.db at an older schema open, and onDestroy closes the
        // database.
        recentsDB = Room.databaseBuilder(this, RecentsDB.class, "recents.db")
                .addMigrations(DatabaseMigrations.RECENTS_INDEX_MIGRATION).build();
        recentsDao = recentsDB.recentsDao();
        ActivityEncDecPdfBinding binding = getBinding();
        binding.imgBack.setOnClickListener(new ViewPagerOrBackClickListener(this, 1));
        binding.txtPDFPath.setOnClickListener(new MultiClickListener(this, 2));
        binding.tvLockAction.setOnClickListener(view -> showActionPanel());
        binding.btnLock.setOnClickListener(view -> lock());
        binding.btnUnlock.setOnClickListener(view -> unlock());
        binding.txtModifyPassword.setOnClickListener(new OptionsClickListener(binding, this, 2));
        binding.btnModify.setOnClickListener(view -> modifyPassword());
        binding.btnDone.setOnClickListener(new DialogClickListener(binding, this, 0));
        binding.cbShowPassword.setOnCheckedChangeListener(new EncDecPasswordToggleListener(binding));
        binding.cbShowPasswordConfirm.setOnCheckedChangeListener(new ConfirmPasswordToggleListener(binding));
        binding.cbShowPasswordUnlock.setOnCheckedChangeListener(new PasswordUnlockToggleListener(binding));
        binding.cbShowPasswordNew.setOnCheckedChangeListener(new SwitchablePasswordToggleListener(binding, 0));
        binding.cbShowPasswordConfirmNew.setOnCheckedChangeListener(new NewPasswordConfirmToggleListener(binding));

        Intent intent = getIntent();
        // A "pdfPath" extra takes priority, so an intent that also carries ACTION_VIEW data is not
        // handled as a view intent.
        String path = intent.getStringExtra("pdfPath");
        if (path != null) {
            pdfPath = path;
            loadFromPath(path);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            Uri data = intent.getData();
            // HandleIntentTask starts on the IO dispatcher. Because the job is tied to the
            // lifecycle scope, it is cancelled when the activity is destroyed.
            thumbsJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new HandleIntentTask(data, this).run(continuation));
        }
    }

    @Override
    public void onStorageGranted() {
    }

    /** A file handed in by path is shown only when the recents database knows it. */
    private void loadFromPath(String path) {
        thumbsJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    // Room refuses main-thread queries by default, which is why this runs on IO. A
                    // path the database does not know ends the job with nothing shown and no
                    // message.
                    Recents recents = recentsDao.loadByPath(path);
                    if (recents == null) {
                        return Unit.INSTANCE;
                    }
                    // Fields and views are changed only after switching to the main thread;
                    // recentsList becomes a one-item list holding the found entry.
                    return BuildersKt.withContext(Dispatchers.getMain(), (innerScope, innerContinuation) -> {
                        currentRecents = recents;
                        recentsList = new ArrayList<>();
                        recentsList.add(recents);
                        // Each load gets a new BooleanRef, which starts out false.
                        return LoadPdfInfoCoroutineKt.LoadPdfInfoCoroutine(this, Uri.parse(recents.getFileUri()),
                                new Ref.BooleanRef(), innerContinuation);
                    }, continuation);
                });
    }

    /** Shows the lock panel for an open file and the unlock panel for a locked one. */
    private void showActionPanel() {
        ActivityEncDecPdfBinding binding = getBinding();
        if (currentRecents == null) {
            Toast.makeText(this, getString(R.string.select_pdf_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // The panel is chosen from the button's label, not from the file itself. If tvLockAction
        // reads the unlock_pdf string, the unlock panel shows and the lock panel hides; any other
        // label shows the lock panel.
        boolean locked = getString(R.string.unlock_pdf).contentEquals(binding.tvLockAction.getText());
        binding.llLockPanel.setVisibility(locked ? View.GONE : View.VISIBLE);
        binding.llUnlockPanel.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    private File selectedFile() {
        // Uses the stored file path rather than the Uri, so lock and unlock work on the file on
        // disk.
        return new File(currentRecents.getFilePath());
    }

    private void lock() {
        ActivityEncDecPdfBinding binding = getBinding();
        String password = binding.edtPassword.getText().toString();
        String confirm = binding.edtPasswordConfirm.getText().toString();
        // The checks run in order and stop at the first failure. For example, password "abc" with
        // confirmation "abd" puts the mismatch error on the confirm field and launches nothing.
        if (password.isEmpty()) {
            binding.edtPassword.setError(getString(R.string.enter_password));
            return;
        }
        if (!password.equals(confirm)) {
            binding.edtPasswordConfirm.setError(getString(R.string.password_mismatch));
            return;
        }
        PdfAppUtils.hideKeyboard(binding.edtPassword);
        File file = selectedFile();
        // EmptyCoroutineContext keeps the lifecycle scope's main dispatcher, so LockPdfTask2
        // starts on the main thread and is cancelled along with the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LockPdfTask2(this, file, password).run(continuation));
    }

    private void unlock() {
        ActivityEncDecPdfBinding binding = getBinding();
        String password = binding.edtPasswordUnlock.getText().toString();
        // Unlock asks for no confirmation and only rejects an empty password here; whether the
        // password is right is left to UnlockPdfCoroutine2.
        if (password.isEmpty()) {
            binding.edtPasswordUnlock.setError(getString(R.string.enter_password));
            return;
        }
        PdfAppUtils.hideKeyboard(binding.edtPasswordUnlock);
        File file = selectedFile();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UnlockPdfCoroutine2(this, password, file).run(continuation));
    }

    private void modifyPassword() {
        ActivityEncDecPdfBinding binding = getBinding();
        String oldPassword = binding.edtPasswordOld.getText().toString();
        String newPassword = binding.edtPasswordNew.getText().toString();
        String confirm = binding.edtPasswordConfirmNew.getText().toString();
        // Checks a missing file first, then the old password, the new password and the
        // confirmation, so only the first problem gets an error.
        if (currentRecents == null) {
            Toast.makeText(this, getString(R.string.select_pdf_first), Toast.LENGTH_SHORT).show();
            return;
        }
        if (oldPassword.isEmpty()) {
            binding.edtPasswordOld.setError(getString(R.string.enter_password));
            return;
        }
        if (newPassword.isEmpty()) {
            binding.edtPasswordNew.setError(getString(R.string.enter_password));
            return;
        }
        if (!newPassword.equals(confirm)) {
            binding.edtPasswordConfirmNew.setError(getString(R.string.password_mismatch));
            return;
        }
        PdfAppUtils.hideKeyboard(binding.edtPasswordNew);
        // The dialog is shown before the launch and kept in progressDialog. ModifyPdfCoroutine
        // receives only the activity and the two passwords.
        showProgressDialog("Modifying...");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ModifyPdfCoroutineKt.ModifyPdfCoroutine(this, oldPassword, newPassword, continuation));
    }

    /** A progress dialog with the given title; its cancel button stops the screen's loading job. */
    public void showProgressDialog(String title) {
        ProgressDialogBinding dialogBinding = ProgressDialogBinding.inflate(getLayoutInflater());
        dialogBinding.txtTitleCompress.setText(title);
        dialogBinding.btnCancel.setOnClickListener(new LabelsSheetClickListener(this, 1));
        // Back and outside taps do not close it, so only its cancel button or code holding
        // progressDialog can. Each call replaces the field with a new dialog.
        progressDialog = new AlertDialog.Builder(this, R.style.mydialog).setView(dialogBinding.getRoot()).setCancelable(false).create();
        progressDialog.show();
    }

    /** Remembers the worked-on file and whether it is locked now, for the screen that follows. */
    @Override
    public void onPause() {
        super.onPause();
        // With no file loaded, the static fields keep their earlier values.
        if (currentRecents != null) {
            selectedFileUri = currentRecents.getFileUri();
            // Probing again at every pause makes the published value reflect any lock or unlock
            // done on this screen.
            isLocked = isEncrypted(Uri.parse(currentRecents.getFileUri()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because recentsDB is set only in onCreate.
        if (recentsDB != null) {
            recentsDB.close();
        }
    }

    private boolean isEncrypted(Uri uri) {
        // try-with-resources closes the descriptor whether the probe succeeds or throws.
        try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "r")) {
            // Opening with an empty password succeeds for a file that needs no password, so
            // success means the file is not locked.
            getPdfLoader(this).loadPdf(descriptor, "");
            return false;
        } catch (Exception e) {
            // Any exception counts as locked, including a failure to open the Uri at all.
            return true;
        }
    }
}
