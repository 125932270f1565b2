/*
 * Screen for choosing an Excel file and starting its conversion to PDF. The view binding is built
 * lazily on the first getBinding call, which onCreate makes. onCreate then wires the back button,
 * the path text and the convert button. Tapping the path text plays a press animation and opens
 * the system content picker, whose result goes to ExcelFilePickerCallback. ExcelModel holds the
 * chosen File and Uri and is read through getExcelModel. The two Job fields are cancelled in
 * onDestroy before the base class tears down.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.BaseFilesPermissionActivity;
import app.listeners.NavigationClickListener;

import app.pdf.tasks.ActionClickListener2;
import app.pdf.tasks.ExcelFilePickerCallback;

import app.pdf.util.ViewUtils;

import app.viewbinding.ExcelToPdfBinding;

import com.evvalio.pdfeditor.R;
import com.shockwave.pdfium.PdfiumCore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class ExcelToPDFActivity extends BaseFilesPermissionActivity<ExcelToPdfBinding> {

    /**
     * Null until a job is stored. onDestroy skips null jobs and calls cancel(null) on each of the
     * others.
     */
    public Job pendingJob;

    /**
     * Handled like pendingJob in onDestroy, and cancelled after it.
     */
    public Job activeJob;


    public static final int DEFAULT_VALUE = 0;
    // Inflates the layout and binds its views; fails with the id of the first required view that is missing
    public final Lazy bindingLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            // With a null parent and attachToRoot false, the root is returned detached and is not
            // added to any view here.
            View root = getLayoutInflater().inflate(R.layout.activity_excel_to_pdf, null, false);
            // id is reassigned before each lookup. On failure it therefore holds the first missing
            // view's id; for example, if btnConvert is absent, the error names btnConvert and
            // later views are not checked.
            int id = R.id.bannerContainer;
            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (bannerContainer != null) {
                id = R.id.btnConvert;
                RelativeLayout btnConvert = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                if (btnConvert != null) {
                    id = R.id.img1;
                    // img1, imgArrow1, rlMain, toolbar and txtOk are only checked for presence;
                    // the binding keeps the root plus four views.
                    if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.imgArrow1;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.imgBack;
                            AppCompatImageButton imgBack = (AppCompatImageButton) ViewBindings.findChildViewById(root, id);
                            if (imgBack != null) {
                                id = R.id.rlMain;
                                if ((RelativeLayout) ViewBindings.findChildViewById(root, id) != null) {
                                    id = R.id.toolbar;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
                                        id = R.id.txtOk;
                                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                            id = R.id.txtPDFPath;
                                            TextView txtPDFPath = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (txtPDFPath != null) {
                                                // The inflated root has to be a RelativeLayout, or
                                                // this cast throws ClassCastException.
                                                return new ExcelToPdfBinding((RelativeLayout) root, bannerContainer,
                                                        btnConvert, imgBack, txtPDFPath);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Gives the "package:type/entry" form, e.g. "com.evvalio.pdfeditor:id/txtPDFPath".
            String missingName = root.getResources().getResourceName(id);
            // onCreate calls getBinding, so a layout without one of these views fails as soon as
            // the screen is created.
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
    });

    private final List<ExcelModel> excelModelList = new ArrayList<ExcelModel>();

    /**
     * Null until assigned; read it through getExcelModel, which throws instead of returning null.
     */
    public ExcelModel excelModel;
    public final Lazy pdfiumCoreLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new PdfiumCore(ExcelToPDFActivity.this);
        }
    });

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as AndroidX requires.
     */
    public final ActivityResultLauncher<String> pickExcelLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ExcelFilePickerCallback(this));

    @Override
    public final ExcelToPdfBinding getBinding() {
        // Lazy returns the same binding on every call after the first.
        return (ExcelToPdfBinding) bindingLazy.getValue();
    }


    public final ExcelModel getExcelModel() {
        ExcelModel model = excelModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("excelModel");
            // Even if throwUninitializedPropertyAccessException returns, this throws NullPointerException, so execution never
            // continues with a null model.
            throw null;
        }
        return model;
    }




    /**
     * finish is called without super, so back always closes just this screen.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Granting storage access triggers no work on this screen.
     */
    @Override
    public final void onStorageGranted() {
    }


    @Override
    public final void onDestroy() {
        // Each field is read once into a local, so the job that is null-checked is the same one
        // that gets cancelled.
        Job pending = pendingJob;
        if (pending != null) pending.cancel((CancellationException) null);
        Job active = activeJob;
        if (active != null) active.cancel((CancellationException) null);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExcelToPdfBinding binding = getBinding();

        binding.imgBack.setOnClickListener(new ActionClickListener2(this, 0));
        TextView txtPDFPath = binding.txtPDFPath;
        Intrinsics.checkNotNullExpressionValue(txtPDFPath, "txtPDFPath");
        ViewUtils.setPressAnimation(txtPDFPath, new Function0() {
            @Override
            public final Object invoke() {
                // The MIME string filters what the picker offers; the chosen content is handled by
                // ExcelFilePickerCallback.
                pickExcelLauncher.launch("application/vnd.ms-excel");
                return Unit.INSTANCE;
            }
        });

        binding.btnConvert.setOnClickListener(new NavigationClickListener(this, 2));
    }

    /**
     * Value holder whose equality and hash depend on both file and uri.
     */
    public static final class ExcelModel {
        public File file;

        public Uri uri;

        public ExcelModel() {
            // The no-argument form starts with an empty-path File and a null uri.
            this.file = new File("");
            this.uri = null;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("ExcelModel(file=");
            builder.append(file);
            builder.append(", uri=");
            // The Object cast selects append(Object), so a null uri prints as "null".
            builder.append((Object) uri);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final int hashCode() {
            int result = file.hashCode();
            // A null uri adds 0; for example, a file hash of 5 gives 5 * 31 + 0 = 155.
            result = result * 31 + (uri == null ? 0 : uri.hashCode());
            return result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ExcelModel)) return false;
            ExcelModel that = (ExcelModel) other;
            // areEqual accepts nulls, so two models with null uris and equal files are equal.
            if (!Intrinsics.areEqual(file, that.file)) return false;
            if (!Intrinsics.areEqual(uri, that.uri)) return false;
            return true;
        }

        public ExcelModel(File file, Uri uri) {
            // file must be non-null; uri may be null.
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
            this.uri = uri;
        }

    }
}
