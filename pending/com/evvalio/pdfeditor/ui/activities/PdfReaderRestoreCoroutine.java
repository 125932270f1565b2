package com.evvalio.pdfeditor.ui.activities;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import j9.e_2;
import j9.h_2;

import o9.p_2;

import x9.x_2;

@e_2(c = "com.evvalio.pdfeditor.ui.activities.PDFReaderActivity$onCreate$2$8$1$1$1$1", f = "PDFReaderActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfReaderRestoreCoroutine extends h_2 implements p_2 {
    public final PDFReaderActivity activity;
    public final x_2 scope;
    public final PDFView.a_2 pdfView;

    public PdfReaderRestoreCoroutine(PDFReaderActivity activity, x_2 coroutineScope, PDFView.a_2 view, h9.d_2 continuation) {
        super(continuation);
        this.activity = activity;
        this.scope = coroutineScope;
        this.pdfView = view;
    }

    @Override
    public final h9.d_2 a(Object obj, h9.d_2 continuation) {
        // Each call builds a fresh instance bound to the given continuation. The captured
        // activity, scope and view are shared.
        return new PdfReaderRestoreCoroutine(
                this.activity,
                this.scope,
                this.pdfView,
                continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PdfReaderRestoreCoroutine) a(obj, (h9.d_2) obj2)).g(f9.h_2.a);
    }

    @Override
    public final Object g(Object obj) {
        j0.d_2.i(obj);
        // Restore the last page saved for this file, then load the document.
        Recents loadByPath = this.activity.getRecentsDao().loadByPath(String.valueOf(this.activity.pdfPath));
        // With no saved row, defaultPage keeps whatever value it already had.
        if (loadByPath != null) {
            this.activity.defaultPage = loadByPath.getDefaultPageNo();
        }
        // Launched only after defaultPage is set, so the follow-up reads the restored page.
        j0.d_2.f(this.scope, null, new PdfReaderLoadCoroutine(this.pdfView, this.activity, null), 3);
        return f9.h_2.a;
    }
}
