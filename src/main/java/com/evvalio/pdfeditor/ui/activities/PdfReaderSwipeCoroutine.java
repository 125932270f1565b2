/*
 * Coroutine body that reads the saved page for the activity's pdfPath from the recents DAO into
 * defaultPage. It then launches PdfReaderSwipeLoadCoroutine in the captured scope to reload the
 * document with that page and the captured swipe type. The DAO lookup runs on the dispatcher that
 * started this coroutine, while the reload runs in the scope's context.
 */
package com.evvalio.pdfeditor.ui.activities;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFReaderActivity$onCreate$2$9$1$1$1$1", f = "PDFReaderActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfReaderSwipeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFReaderActivity activity;
    public final CoroutineScope scope;
    public final PDFView.Configurator pdfView;
    // Captured at construction and passed on unchanged, so the reload uses this value even if
    // activity.swipeType changes in the meantime.
    public final SwipeType swipeType;

    public PdfReaderSwipeCoroutine(PDFReaderActivity activity, CoroutineScope coroutineScope, PDFView.Configurator view, SwipeType swipeType, Continuation<? super PdfReaderSwipeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.scope = coroutineScope;
        this.pdfView = view;
        this.swipeType = swipeType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PdfReaderSwipeCoroutine(
                this.activity,
                this.scope,
                this.pdfView,
                this.swipeType,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfReaderSwipeCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Restore the last page saved for this file, then reload with the new swipe type.
        Recents loadByPath = this.activity.getRecentsDao().loadByPath(String.valueOf(this.activity.pdfPath));
        // Without a record, defaultPage keeps its previous value.
        if (loadByPath != null) {
            this.activity.defaultPage = loadByPath.getDefaultPageNo();
        }
        // launch returns immediately, so this coroutine finishes before the reload runs.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfReaderSwipeLoadCoroutine(this.pdfView, this.activity, this.swipeType, null));
        return Unit.INSTANCE;
    }
}
