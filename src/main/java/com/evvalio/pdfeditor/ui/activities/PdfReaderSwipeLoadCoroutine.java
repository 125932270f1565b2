/*
 * Coroutine body that reapplies the activity's defaultPage, sets page fling and page snap from the
 * captured swipe type, and loads the document. PdfReaderSwipeCoroutine launches it after copying
 * the saved page into defaultPage, so that value is read when this body runs.
 */
package com.evvalio.pdfeditor.ui.activities;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFReaderActivity$onCreate$2$9$1$1$1$1$2", f = "PDFReaderActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfReaderSwipeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFView.Configurator pdfView;
    public final PDFReaderActivity activity;
    public final SwipeType swipeType;

    public PdfReaderSwipeLoadCoroutine(PDFView.Configurator view, PDFReaderActivity activity, SwipeType swipeType, Continuation<? super PdfReaderSwipeLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.pdfView = view;
        this.activity = activity;
        this.swipeType = swipeType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start builds a fresh instance with the same configurator, activity and swipe type,
        // bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new PdfReaderSwipeLoadCoroutine(
                this.pdfView,
                this.activity,
                this.swipeType,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfReaderSwipeLoadCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; with no suspension points the body runs straight through.
        ResultKt.throwOnFailure(obj);
        this.pdfView.defaultPage(this.activity.defaultPage);
        PDFView.Configurator view = this.pdfView;
        // pageFling and pageSnap both get the same swipe value; set them before load() is called.
        view.pageFling(this.swipeType.getValue());
        this.pdfView.pageSnap(this.swipeType.getValue());
        // load() comes last so that the page, fling and snap settings above are already recorded
        // on the configurator when loading starts.
        this.pdfView.load();
        return Unit.INSTANCE;
    }
}
