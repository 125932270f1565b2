/*
 * Callback that takes a number, truncates it to an int and sets it as the bottom margin of llMain
 * in the binding captured at construction; it always returns Unit.
 */
package com.evvalio.pdfeditor.ui.activities;

import android.widget.LinearLayout;

import app.pdf.util.PdfAppUtils;

import app.viewbinding.ActivityFilesPermissionBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class InsetsListener extends Lambda implements Function1 {
    public final ActivityFilesPermissionBinding binding;

    public InsetsListener(ActivityFilesPermissionBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        // intValue truncates any Number, so 24.7 becomes 24.
        int intValue = ((Number) obj).intValue();
        LinearLayout llMain = binding.llMain;
        Intrinsics.checkNotNullExpressionValue(
                llMain,
                "llMain");
        PdfAppUtils.setBottomMargin(llMain, intValue);
        return Unit.INSTANCE;
    }
}
