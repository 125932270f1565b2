package com.evvalio.pdfeditor.ui.activities;

import app.listeners.PdfViewConfigRunnable;

import app.viewbinding.ActivityPdfReaderBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.R;

import f9.h_2;

import o9.l_2;

import p9.g_2;

/**
 * Handles a night-mode toggle. It records the flag, swaps the icon, updates pdfView.u, and posts
 * PdfViewConfigRunnable.
 */
public final class NightModeListener extends g_2 implements l_2 {
    public final PDFReaderActivity activity;
    public final ActivityPdfReaderBinding binding;
    public final PDFView.a_2 pdfView;

    public NightModeListener(PDFReaderActivity activity, ActivityPdfReaderBinding activityPdfReaderBinding, PDFView.a_2 view) {
        super(1);
        this.activity = activity;
        this.binding = activityPdfReaderBinding;
        this.pdfView = view;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, before any state changes.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.activity.nightMode = booleanValue;
        if (booleanValue) {
            this.binding.imgNightMode.setImageDrawable(
                    c0.a_2.c_2.b(
                            this.activity,
                            R.drawable.ic_night_mode));
        } else if (!booleanValue) {
            this.binding.imgNightMode.setImageDrawable(
                    c0.a_2.c_2.b(
                            this.activity,
                            R.drawable.ic_light_mode));
        }
        // Set before posting, so the runnable, which runs later on the UI thread, sees the new
        // value.
        this.pdfView.u = booleanValue;
        this.binding.pdfView.post(new PdfViewConfigRunnable(this.activity, this.pdfView));
        return h_2.a;
    }
}
