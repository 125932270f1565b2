package com.evvalio.pdfeditor.ui.activities.pdf_editing;

import app.pdf.tasks.AddSignatureLaunchRunnable;

import viewbinding.AddSignatureBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SwipeType;

import f9.h_2;

import java.util.Objects;

import o9.l_2;

import p4.o_2;

import p9.g_2;

/**
 * Handles a chosen swipe direction: it stores the direction on the activity, updates the icon and
 * reapplies the direction to the viewer.
 */
public final class SwipeTypeListener extends g_2 implements l_2 {
    public final AddSignatureActivity activity;
    public final AddSignatureBinding binding;
    public final PDFView.a_2 pdfView;
    public SwipeTypeListener(AddSignatureActivity activity, AddSignatureBinding binding, PDFView.a_2 pdfView) {
        super(1);
        this.activity = activity;
        this.binding = binding;
        this.pdfView = pdfView;
    }

    @Override
    public final Object invoke(Object p1) {
        SwipeType swipeType = (SwipeType) p1;
        o_2.e(swipeType, "swipeType");
        AddSignatureActivity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.swipeType = swipeType;
        switch (swipeType) {
            case VERTICAL:
                this.binding.swipeIcon.setImageDrawable(c0.a_2.c_2.b(this.activity, R.drawable.ic_swipe_vertical));
                break;

            case HORIZONTAL:
                this.binding.swipeIcon.setImageDrawable(c0.a_2.c_2.b(this.activity, R.drawable.ic_swipe_horizontal));
                break;

            // Any other direction leaves the current icon in place.
            default:
                break;
        }

        // Written right away, while the relaunch below waits on the view's message queue.
        this.pdfView.k = swipeType.getValue();

        // post runs the runnable later on the UI thread, after this handler and the icon change
        // have finished.
        this.binding.swipeContainer.post(new AddSignatureLaunchRunnable(this.activity, this.pdfView, swipeType));
        return h_2.a;
    }
}
