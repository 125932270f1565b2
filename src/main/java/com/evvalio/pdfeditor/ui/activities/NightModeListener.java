/*
 * Keeps the reader's night-mode flag, its toolbar icon and the PDF configurator in step, then
 * hands the follow-up work to the view's message queue.
 */
package com.evvalio.pdfeditor.ui.activities;

import app.listeners.PdfViewConfigRunnable;

import app.viewbinding.ActivityPdfReaderBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

/**
 * Handles a night-mode toggle. It records the flag, swaps the icon, updates pdfView.nightMode, and posts
 * PdfViewConfigRunnable.
 */
public final class NightModeListener extends Lambda implements Function1 {
    public final PDFReaderActivity activity;
    public final ActivityPdfReaderBinding binding;
    public final PDFView.Configurator pdfView;

    public NightModeListener(PDFReaderActivity activity, ActivityPdfReaderBinding activityPdfReaderBinding, PDFView.Configurator view) {
        super(1);
        this.activity = activity;
        this.binding = activityPdfReaderBinding;
        this.pdfView = view;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Stored on the activity first, so any later read of activity.nightMode sees the new
        // value.
        this.activity.nightMode = booleanValue;
        if (booleanValue) {
            this.binding.imgNightMode.setImageDrawable(
                    ContextCompat.getDrawable(
                            this.activity,
                            R.drawable.ic_night_mode));
        } else if (!booleanValue) {
            this.binding.imgNightMode.setImageDrawable(
                    ContextCompat.getDrawable(
                            this.activity,
                            R.drawable.ic_light_mode));
        }
        // The configurator only records this setting; it takes effect when the document is next
        // loaded through the configurator.
        this.pdfView.nightMode(booleanValue);
        // post queues the runnable on the UI thread's message queue, so it runs after this
        // callback has returned and every setting above is in place.
        this.binding.pdfView.post(new PdfViewConfigRunnable(this.activity, this.pdfView));
        return Unit.INSTANCE;
    }
}
