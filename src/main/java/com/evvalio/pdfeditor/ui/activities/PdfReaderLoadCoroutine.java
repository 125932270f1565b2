/*
 * Coroutine body that applies the activity's defaultPage to the PDF configurator and starts
 * loading. PdfReaderRestoreCoroutine launches it after the saved page has been copied into
 * defaultPage. The page is therefore read when this body runs, not at construction.
 */
package com.evvalio.pdfeditor.ui.activities;

import com.github.barteksc.pdfviewer.PDFView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFReaderActivity$onCreate$2$8$1$1$1$1$2", f = "PDFReaderActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfReaderLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFView.Configurator pdfView;
    public final PDFReaderActivity activity;

    public PdfReaderLoadCoroutine(PDFView.Configurator view, PDFReaderActivity activity, Continuation<? super PdfReaderLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.pdfView = view;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same configurator and activity, bound to
        // the caller's continuation.
        return (Continuation<Unit>) (Continuation) new PdfReaderLoadCoroutine(
                this.pdfView,
                this.activity,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfReaderLoadCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; the body has no suspension points, so it runs to the
        // end in one call.
        ResultKt.throwOnFailure(obj);
        this.pdfView.defaultPage(this.activity.defaultPage);
        this.pdfView.load();
        return Unit.INSTANCE;
    }
}
