/*
 * Handles a newly chosen swipe type on the add-signature screen. It stores the type on the
 * activity, shows the matching icon, and sets the viewer builder's horizontal swiping from the
 * type's value. It then posts AddSignatureLaunchRunnable to the swipe container. Because of the
 * post, that runnable runs after invoke returns, with the updated builder and type.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing;

import app.pdf.tasks.AddSignatureLaunchRunnable;

import app.viewbinding.ActivityAddSignatureBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.data.SwipeType;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

public final class SwipeTypeListener extends Lambda implements Function1 {
    public final AddSignatureActivity activity;
    public final ActivityAddSignatureBinding binding;
    public final PDFView.Configurator pdfView;
    public SwipeTypeListener(AddSignatureActivity activity, ActivityAddSignatureBinding binding, PDFView.Configurator pdfView) {
        super(1);
        this.activity = activity;
        this.binding = binding;
        this.pdfView = pdfView;
    }

    @Override
    public final Object invoke(Object p1) {
        SwipeType swipeType = (SwipeType) p1;
        // A null type throws here, before the activity is changed.
        Intrinsics.checkNotNullParameter(swipeType, "swipeType");
        AddSignatureActivity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.swipeType = swipeType;
        // A type other than VERTICAL or HORIZONTAL leaves the current icon in place.
        switch (swipeType) {
            case VERTICAL:
                this.binding.swipeIcon.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.ic_swipe_vertical));
                break;

            case HORIZONTAL:
                this.binding.swipeIcon.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.ic_swipe_horizontal));
                break;

            default:
                break;
        }

        // This is set before the runnable is posted, so the queued work sees the new direction.
        this.pdfView.swipeHorizontal(swipeType.getValue());

        this.binding.swipeContainer.post(new AddSignatureLaunchRunnable(this.activity, this.pdfView, swipeType));
        return Unit.INSTANCE;
    }
}
