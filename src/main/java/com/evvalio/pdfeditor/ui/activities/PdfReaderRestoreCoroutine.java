/*
 * Coroutine body that looks up the recents record for the activity's pdfPath and copies its saved
 * page into defaultPage. It then launches PdfReaderLoadCoroutine in the captured scope to load the
 * document at that page. The lookup runs on whatever dispatcher started this coroutine, while the
 * load runs in the scope's own context.
 */
package com.evvalio.pdfeditor.ui.activities;

import com.github.barteksc.pdfviewer.PDFView;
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

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFReaderActivity$onCreate$2$8$1$1$1$1", f = "PDFReaderActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfReaderRestoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFReaderActivity activity;
    public final CoroutineScope scope;
    public final PDFView.Configurator pdfView;

    public PdfReaderRestoreCoroutine(PDFReaderActivity activity, CoroutineScope coroutineScope, PDFView.Configurator view, Continuation<? super PdfReaderRestoreCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.scope = coroutineScope;
        this.pdfView = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PdfReaderRestoreCoroutine(
                this.activity,
                this.scope,
                this.pdfView,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfReaderRestoreCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Restore the last page saved for this file, then load the document.
        Recents loadByPath = this.activity.getRecentsDao().loadByPath(String.valueOf(this.activity.pdfPath));
        // With no record, defaultPage keeps whatever value it already had.
        if (loadByPath != null) {
            this.activity.defaultPage = loadByPath.getDefaultPageNo();
        }
        // launch returns at once, so this coroutine completes while the load is still pending.
        // EmptyCoroutineContext adds nothing, so the child uses the scope's context, and the null
        // continuation makes it a fresh lambda started through create.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfReaderLoadCoroutine(this.pdfView, this.activity, null));
        return Unit.INSTANCE;
    }
}
