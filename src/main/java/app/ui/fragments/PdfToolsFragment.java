/*
 * Tools screen that lays out eight tool rows and gives each one a click listener. The view tree is
 * inflated lazily the first time binding is read, which happens in onCreateView through
 * getBinding. onViewCreated reads the same cached binding, resets the scroll position and wires
 * the rows. Back presses reach only the empty onBackPressedAction, because the base class's
 * callback is always enabled.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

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

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

/**
 * Tools screen. Its binding is built inside the constructor's inflater and is read through
 * binding.getValue().
 */
public final class PdfToolsFragment extends BaseBindingFragment<PdfToolsBinding> {
    /**
     * Static companion object with no members.
     */
    public static final Companion companion = new Companion();
    /**
     * Kotlin's lazy built from an initializer alone is synchronized, so the binding is built once
     * and every getValue returns that same object for the fragment's lifetime.
     */
    public final Lazy binding;


    public PdfToolsFragment() {
        // Builds the binding by hand: it inflates the layout, then looks up each required child in
        // turn and stops at the first one that is missing.
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // A null parent with attachToRoot false returns the detached root, which
                // onCreateView hands to the fragment to attach.
                final View root = PdfToolsFragment.this.getLayoutInflater().inflate(R.layout.fragment_pdf_tools, null, false);
                // i always holds the id being looked up, so after any failed check it names the
                // missing view for the error below.
                int i = R.id.llAddSignature;
                final LinearLayout llAddSignature = (LinearLayout) ViewBindings.findChildViewById(root, i);
                if (llAddSignature != null) {
                    i = R.id.llDrawAnnotation;
                    final LinearLayout llDrawAnnotation = (LinearLayout) ViewBindings.findChildViewById(root, i);
                    if (llDrawAnnotation != null) {
                        i = R.id.llEncryption;
                        final LinearLayout llEncryption = (LinearLayout) ViewBindings.findChildViewById(root, i);
                        if (llEncryption != null) {
                            i = R.id.llImageToPDF;
                            final LinearLayout llImageToPDF = (LinearLayout) ViewBindings.findChildViewById(root, i);
                            if (llImageToPDF != null) {
                                i = R.id.llMergePdf;
                                final LinearLayout llMergePdf = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                if (llMergePdf != null) {
                                    i = R.id.llPdfToImage;
                                    final LinearLayout llPdfToImage = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                    if (llPdfToImage != null) {
                                        i = R.id.llSplitPdf;
                                        final LinearLayout llSplitPdf = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                        if (llSplitPdf != null) {
                                            i = R.id.llTextExtractor;
                                            final LinearLayout llTextExtractor = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                            if (llTextExtractor != null) {
                                                // The four llTools containers must exist, but they
                                                // are not kept in the binding.
                                                i = R.id.llTools1;
                                                if (ViewBindings.findChildViewById(root, i) != null) {
                                                    i = R.id.llTools2;
                                                    if (ViewBindings.findChildViewById(root, i) != null) {
                                                        i = R.id.llTools3;
                                                        if (ViewBindings.findChildViewById(root, i) != null) {
                                                            i = R.id.llTools4;
                                                            if (ViewBindings.findChildViewById(root, i) != null) {
                                                                i = R.id.nestedScrollView;
                                                                final NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(root, i);
                                                                if (nestedScrollView != null) {
                                                                    // The root is cast to RelativeLayout, so a layout
                                                                    // whose root is another type throws
                                                                    // ClassCastException here.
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
                // getResourceName gives the full package:type/name form of the id, such as a name
                // ending in id/llSplitPdf, so the message names the first view not found.
                final String missingId = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            BindingInflater() {
                super(0);
            }
        }
        // The inflater uses the inflater from getLayoutInflater(), so it must not run before that can supply one.
        binding = (Lazy) LazyKt.lazy(new BindingInflater());
        new ArrayList();
    }

    /**
     * The first call runs BindingInflater; later calls return the cached binding without inflating
     * again.
     */
    @Override
    public PdfToolsBinding getBinding() {
        return (PdfToolsBinding) binding.getValue();
    }

    /**
     * Left empty, so pressing back on this screen does nothing beyond calling it.
     */
    @Override
    public void onBackPressedAction() {

    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        // Calls fling(0) and smoothScrollTo(0, 0) on the scroll view before the click listeners are
        // attached.
        PdfToolsBinding binding = (PdfToolsBinding) this.binding.getValue();
        binding.nestedScrollView.fling(0);
        binding.nestedScrollView.smoothScrollTo(0, 0);
        // Each row gets its own listener class, built with this fragment and an integer; no class
        // is repeated across the eight rows.
        binding.llPdfToImage.setOnClickListener(new HomeClickListener(this, 4));
        binding.llImageToPDF.setOnClickListener(new ActionClickListener2(this, 2));
        binding.llSplitPdf.setOnClickListener(new NavigationClickListener(this, 4));
        binding.llMergePdf.setOnClickListener(new MultiActionClickListener2(this, 4));
        binding.llAddSignature.setOnClickListener(new ToolbarActionClickListener(this, 3));
        binding.llTextExtractor.setOnClickListener(new FragmentClickListener(this, 1));
        binding.llEncryption.setOnClickListener(new DialogDismissClickListener(this, 2));
        binding.llDrawAnnotation.setOnClickListener(new RenameDialogClickListener(this, 1));
    }

    /**
     * Empty holder class for the static companion field.
     */
    public static final class Companion {
    }
}
