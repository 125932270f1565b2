package com.evvalio.pdfeditor.ui.activities;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;

import j9.e_2;
import j9.h_2;

import o9.p_2;

@e_2(c = "com.evvalio.pdfeditor.ui.activities.PDFReaderActivity$onCreate$2$9$1$1$1$1$2", f = "PDFReaderActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfReaderSwipeLoadCoroutine extends h_2 implements p_2 {
    public final PDFView.a_2 pdfView;
    public final PDFReaderActivity activity;
    public final SwipeType swipeType;

    public PdfReaderSwipeLoadCoroutine(PDFView.a_2 view, PDFReaderActivity activity, SwipeType swipeType, h9.d_2 continuation) {
        super(continuation);
        this.pdfView = view;
        this.activity = activity;
        this.swipeType = swipeType;
    }

    @Override
    public final h9.d_2 a(Object obj, h9.d_2 continuation) {
        return new PdfReaderSwipeLoadCoroutine(
                this.pdfView,
                this.activity,
                this.swipeType,
                continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PdfReaderSwipeLoadCoroutine) a(obj, (h9.d_2) obj2)).g(f9.h_2.a);
    }

    @Override
    public final Object g(Object obj) {
        j0.d_2.i(obj);
        // defaultPage is read at run time, after the caller has restored it.
        this.pdfView.j = this.activity.defaultPage;
        PDFView.a_2 view = this.pdfView;
        // Fields s and t both get the same swipe value; set them before a() is called.
        view.s = this.swipeType.getValue();
        this.pdfView.t = this.swipeType.getValue();
        this.pdfView.a();
        return f9.h_2.a;
    }
}
