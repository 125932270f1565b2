package com.evvalio.pdfeditor.helpers.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Height is measured from the width spec, so each cell is exactly as tall as it is wide, whatever
 * height the parent offers.
 */
public final class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions to keep the layout square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
