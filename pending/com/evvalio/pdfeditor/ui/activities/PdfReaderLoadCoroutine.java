package com.evvalio.pdfeditor.ui.activities;

import com.github.barteksc.pdfviewer.PDFView;

import j9.e_2;
import j9.h_2;

import o9.p_2;

@e_2(c = "com.evvalio.pdfeditor.ui.activities.PDFReaderActivity$onCreate$2$8$1$1$1$1$2", f = "PDFReaderActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfReaderLoadCoroutine extends h_2 implements p_2 {
    public final PDFView.a_2 pdfView;
    public final PDFReaderActivity activity;

    public PdfReaderLoadCoroutine(PDFView.a_2 view, PDFReaderActivity activity, h9.d_2 continuation) {
        super(continuation);
        this.pdfView = view;
        this.activity = activity;
    }

    @Override
    public final h9.d_2 a(Object obj, h9.d_2 continuation) {
        return new PdfReaderLoadCoroutine(
                this.pdfView,
                this.activity,
                continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PdfReaderLoadCoroutine) a(obj, (h9.d_2) obj2)).g(f9.h_2.a);
    }

    @Override
    public final Object g(Object obj) {
        j0.d_2.i(obj);
        // defaultPage is read when this body runs, not when the coroutine is created, so a value
        // set by the caller just before is seen.
        this.pdfView.j = this.activity.defaultPage;
        this.pdfView.a();
        return f9.h_2.a;
    }
}
