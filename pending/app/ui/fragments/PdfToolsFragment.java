package app.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.listeners.DialogDismissClickListener;
import app.listeners.HomeClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.NavigationClickListener;
import app.listeners.RenameDialogClickListener;
import app.listeners.ToolbarActionClickListener;
import app.pdf.tasks.ActionClickListener2;
import app.viewbinding.PdfToolsBinding;

import clicks.FragmentClickListener;

import com.evvalio.pdfeditor.R;

import core.LazyValue;

import functions.NoArgFunction;

import helpers.KotlinHelpers;

import java.util.ArrayList;

import lang.FunctionBase;

/**
 * Tools screen. Its binding is built inside the constructor's inflater and is read through
 * binding.get().
 */
public final class PdfToolsFragment extends BaseBindingFragment<PdfToolsBinding> {
    public static final Companion companion = new Companion();
    public final LazyValue binding;


    public PdfToolsFragment() {
        // Inflates the tools layout with no parent. Every required view is looked up in turn, and
        // i always holds the id tried last.
        final class BindingInflater extends FunctionBase implements NoArgFunction {
            @Override
            public Object call() {
                final View root = PdfToolsFragment.this.u().inflate(R.layout.fragment_pdf_tools, null, false);
                int i = R.id.llAddSignature;
                final LinearLayout llAddSignature = (LinearLayout) androidx.activity.n_2.h(root, i);
                if (llAddSignature != null) {
                    i = R.id.llDrawAnnotation;
                    final LinearLayout llDrawAnnotation = (LinearLayout) androidx.activity.n_2.h(root, i);
                    if (llDrawAnnotation != null) {
                        i = R.id.llEncryption;
                        final LinearLayout llEncryption = (LinearLayout) androidx.activity.n_2.h(root, i);
                        if (llEncryption != null) {
                            i = R.id.llImageToPDF;
                            final LinearLayout llImageToPDF = (LinearLayout) androidx.activity.n_2.h(root, i);
                            if (llImageToPDF != null) {
                                i = R.id.llMergePdf;
                                final LinearLayout llMergePdf = (LinearLayout) androidx.activity.n_2.h(root, i);
                                if (llMergePdf != null) {
                                    i = R.id.llPdfToImage;
                                    final LinearLayout llPdfToImage = (LinearLayout) androidx.activity.n_2.h(root, i);
                                    if (llPdfToImage != null) {
                                        i = R.id.llSplitPdf;
                                        final LinearLayout llSplitPdf = (LinearLayout) androidx.activity.n_2.h(root, i);
                                        if (llSplitPdf != null) {
                                            i = R.id.llTextExtractor;
                                            final LinearLayout llTextExtractor = (LinearLayout) androidx.activity.n_2.h(root, i);
                                            if (llTextExtractor != null) {
                                                // llTools1 to llTools4 must exist in the layout, but
                                                // they are only checked and are not kept in the
                                                // binding.
                                                i = R.id.llTools1;
                                                if (androidx.activity.n_2.h(root, i) != null) {
                                                    i = R.id.llTools2;
                                                    if (androidx.activity.n_2.h(root, i) != null) {
                                                        i = R.id.llTools3;
                                                        if (androidx.activity.n_2.h(root, i) != null) {
                                                            i = R.id.llTools4;
                                                            if (androidx.activity.n_2.h(root, i) != null) {
                                                                i = R.id.nestedScrollView;
                                                                final NestedScrollView nestedScrollView = (NestedScrollView) androidx.activity.n_2.h(root, i);
                                                                if (nestedScrollView != null) {
                                                                    return new PdfToolsBinding((RelativeLayout) root,
                                                                            llAddSignature,
                                                                            llDrawAnnotation,
                                                                            llEncryption,
                                                                            llImageToPDF,
                                                                            llMergePdf,
                                                                            llPdfToImage,
                                                                            llSplitPdf,
                                                                            llTextExtractor,
                                                                            nestedScrollView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null. i is still the failed id, so a missing
                // llSplitPdf reports that resource's name.
                final String missingId = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            BindingInflater() {
                super(0);
            }
        }
        // The inflater uses the inflater from u(), so it must not run before u() can supply one.
        binding = (LazyValue) KotlinHelpers.lazyOf(new BindingInflater());
        new ArrayList();
    }

    @Override
    public PdfToolsBinding getBinding() {
        return (PdfToolsBinding) binding.get();
    }

    /**
     * Back presses routed here do nothing.
     */
    @Override
    public void onBackPressedAction() {

    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        // Calls h(0) and A(0, 0, false) on the scroll view before the click listeners are
        // attached.
        PdfToolsBinding binding = (PdfToolsBinding) this.binding.get();
        binding.nestedScrollView.h(0);
        binding.nestedScrollView.A(0, 0, false);
        // Each tile's listener is built from this fragment and an int. Moving a tile to another
        // listener class means keeping that class's int with it.
        binding.llPdfToImage.setOnClickListener(new HomeClickListener(this, 4));
        binding.llImageToPDF.setOnClickListener(new ActionClickListener2(this, 2));
        binding.llSplitPdf.setOnClickListener(new NavigationClickListener(this, 4));
        binding.llMergePdf.setOnClickListener(new MultiActionClickListener2(this, 4));
        binding.llAddSignature.setOnClickListener(new ToolbarActionClickListener(this, 3));
        binding.llTextExtractor.setOnClickListener(new FragmentClickListener(this, 1));
        binding.llEncryption.setOnClickListener(new DialogDismissClickListener(this, 2));
        binding.llDrawAnnotation.setOnClickListener(new RenameDialogClickListener(this, 1));
    }

    public static final class Companion {
    }
}
