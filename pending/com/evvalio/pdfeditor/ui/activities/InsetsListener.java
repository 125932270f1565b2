package com.evvalio.pdfeditor.ui.activities;

import android.widget.LinearLayout;

import app.pdf.util.PdfAppUtils;

import app.viewbinding.ActivityFilesPermissionBinding;

import f9.h_2;

import o9.l_2;

import p4.o_2;

import p9.g_2;

/**
 * Turns each int it receives into llMain's bottom margin.
 */
public final class InsetsListener extends g_2 implements l_2 {
    public final ActivityFilesPermissionBinding binding;

    public InsetsListener(ActivityFilesPermissionBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        // Null or non-Number input fails here, before any margin changes.
        int intValue = ((Number) obj).intValue();
        LinearLayout llMain = binding.llMain;
        o_2.d(
                llMain,
                "llMain");
        PdfAppUtils.setBottomMargin(llMain, intValue);
        return h_2.a;
    }
}
