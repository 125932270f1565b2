package com.evvalio.pdfeditor.ui.activities;

import app.listeners.ColorSelectRunnable;

import app.viewbinding.ActivityPdfReaderBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SwipeType;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

/**
 * Handles a swipe-type choice. It stores the choice on the activity, swaps the icon, sets
 * pdfView.swipeHorizontal, and posts ColorSelectRunnable.
 */
public final class SwipeTypeListener extends Lambda implements Function1 {
    public final PDFReaderActivity activity;
    public final ActivityPdfReaderBinding binding;
    public final PDFView.Configurator pdfView;

    public SwipeTypeListener(PDFReaderActivity activity, ActivityPdfReaderBinding activityPdfReaderBinding, PDFView.Configurator view) {
        super(1);
        this.activity = activity;
        this.binding = activityPdfReaderBinding;

        this.pdfView = view;
    }

    @Override
    public final Object invoke(Object obj) {
        SwipeType swipeType = (SwipeType) obj;
        Intrinsics.checkNotNullParameter(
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
                        ContextCompat.getDrawable(
                                this.activity,
                                R.drawable.ic_swipe_vertical));
                break;
            case HORIZONTAL:
                this.binding.imgSwipeType.setImageDrawable(
                        ContextCompat.getDrawable(
                                this.activity,
                                R.drawable.ic_swipe_horizontal));
                break;
        }
        // Only swipeHorizontal is set here; PdfReaderSwipeLoadCoroutine sets pageFling and pageSnap instead.
        this.pdfView.swipeHorizontal(swipeType.getValue());
        // The post runs the runnable later on the UI thread, after swipeHorizontal has been set.
        this.binding.pdfView.post(new ColorSelectRunnable(this.activity, this.pdfView, swipeType, 0));
        return Unit.INSTANCE;
    }
}
