package com.evvalio.pdfeditor.ui.activities;

import app.listeners.ColorSelectRunnable;

import app.viewbinding.ActivityPdfReaderBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SwipeType;

import f9.h_2;

import o9.l_2;

import p4.o_2;

import p9.g_2;

/**
 * Handles a swipe-type choice. It stores the choice on the activity, swaps the icon, sets
 * pdfView.k, and posts ColorSelectRunnable.
 */
public final class SwipeTypeListener extends g_2 implements l_2 {
    public final PDFReaderActivity activity;
    public final ActivityPdfReaderBinding binding;
    public final PDFView.a_2 pdfView;

    public SwipeTypeListener(PDFReaderActivity activity, ActivityPdfReaderBinding activityPdfReaderBinding, PDFView.a_2 view) {
        super(1);
        this.activity = activity;
        this.binding = activityPdfReaderBinding;

        this.pdfView = view;
    }

    @Override
    public final Object invoke(Object obj) {
        SwipeType swipeType = (SwipeType) obj;
        o_2.e(
                swipeType,
                "swipeType");
        // Stored before the icon and view change, so later reads on the activity see the new
        // choice.
        this.activity.swipeType = swipeType;
        // A null swipeType makes this switch throw NullPointerException. Any other constant leaves
        // the icon unchanged.
        switch(swipeType) {
            case VERTICAL:
                this.binding.imgSwipeType.setImageDrawable(
                        c0.a_2.c_2.b(
                                this.activity,
                                R.drawable.ic_swipe_vertical));
                break;
            case HORIZONTAL:
                this.binding.imgSwipeType.setImageDrawable(
                        c0.a_2.c_2.b(
                                this.activity,
                                R.drawable.ic_swipe_horizontal));
                break;
        }
        // Only field k is set here; PdfReaderSwipeLoadCoroutine sets s and t instead.
        this.pdfView.k = swipeType.getValue();
        // The post runs the runnable later on the UI thread, after k has been set.
        this.binding.pdfView.post(new ColorSelectRunnable(this.activity, this.pdfView, swipeType, 0));
        return h_2.a;
    }
}
