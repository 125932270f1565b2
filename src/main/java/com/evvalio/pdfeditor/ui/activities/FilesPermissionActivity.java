/*
 * Screen that waits for all-files storage access and moves on to HomeActivity once it is granted.
 * Its view binding is built lazily by BindingInflater on first read, and onCreate and getBinding
 * share that one instance. onCreate hooks the inset callbacks to llMain and wires the continue and
 * cancel buttons. The result launcher is registered with PermissionResultCallback when the
 * activity is constructed. Every onResume rechecks access, so the screen closes as soon as it
 * resumes with access granted.
 */
package com.evvalio.pdfeditor.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.BaseStoragePermissionActivity;
import app.listeners.NavigationClickListener2;
import app.listeners.PermissionClickListener;
import app.listeners.PermissionResultCallback;

import app.pdf.util.PdfAppUtils;

import app.viewbinding.ActivityFilesPermissionBinding;

import com.evvalio.pdfeditor.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

public final class FilesPermissionActivity extends BaseStoragePermissionActivity {
    public static final int INITIAL_FLAG = 0;
    public final Lazy binding = LazyKt.lazy(new BindingInflater());
    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, which the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher2 =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new PermissionResultCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFilesPermissionBinding binding = (ActivityFilesPermissionBinding) this.binding.getValue();

        LinearLayout llMain = binding.llMain;
        Intrinsics.checkNotNullExpressionValue(llMain, "llMain");
        // NoOpCallback goes in the first callback slot and discards its number. InsetsListener, in
        // the second slot, turns its number into llMain's bottom margin.
        NoOpCallback noOpCallback = NoOpCallback.INSTANCE;

        InsetsListener insetsListener = new InsetsListener (binding);
        PdfAppUtils.attachTopMarginListener(llMain, this, noOpCallback, insetsListener);

        binding.rlContinue.setOnClickListener(new PermissionClickListener(this, 0));
        binding.btnCancel.setOnClickListener(new NavigationClickListener2(this, 0));
    }

    @Override
    public final void onStorageGranted() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once all-files access is granted, continue to the home screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            // The SDK check runs first, so isExternalStorageManager, added in API 30, is never
            // called on older releases; there onResume never leaves this screen.
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing removes this screen from the back stack, so Back from HomeActivity does
            // not return here.
            finish();
        }
    }

    @Override
    public final ViewBinding getBinding() {
        return (ActivityFilesPermissionBinding) binding.getValue();
    }

    /** Inflates the layout and binds its required views, failing on a missing one. */
    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View view = FilesPermissionActivity.this.getLayoutInflater()
                    .inflate(R.layout.activity_files_permission, null, false);
            // missingId is advanced before each lookup, so falling through names the first absent
            // view; e.g. with btnCancel found and llMain absent, it holds R.id.llMain when the
            // exception is built.
            int missingId = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
            if (btnCancel != null) {
                missingId = R.id.llMain;
                LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMain);
                if (llMain != null) {
                    missingId = R.id.rlContinue;
                    RelativeLayout rlContinue = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlContinue);
                    if (rlContinue != null) {
                        missingId = R.id.txtOkRenameLabel;
                        // txtOkRenameLabel must exist but is not kept in the binding.
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.txtOkRenameLabel) != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with ClassCastException.
                            return new ActivityFilesPermissionBinding((ConstraintLayout) view, btnCancel, llMain, rlContinue);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
