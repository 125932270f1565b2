/*
 * Applies the activity's stored default page and the swipe type's flag to a PDF viewer builder,
 * then loads the document. The page is read from activity.defaultPage when the body runs, not when
 * the object is built. So a launcher that sets that field first, as AddSignatureRecentsCoroutine
 * does, controls the starting page. invoke and create each build a new instance tied to the given
 * continuation.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


// Applies the default page and swipe direction to the viewer and loads it
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$onCreate$1$6$1$1$1$1$2", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class AddSignatureSwipeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFView.Configurator pdfView;
    public final AddSignatureActivity activity;
    public final SwipeType swipeType;
    public AddSignatureSwipeCoroutine(PDFView.Configurator pdfView, AddSignatureActivity activity, SwipeType swipeType, Continuation<? super AddSignatureSwipeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.pdfView = pdfView;
        this.activity = activity;
        this.swipeType = swipeType;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AddSignatureSwipeCoroutine coroutine = new AddSignatureSwipeCoroutine(pdfView, activity, swipeType, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddSignatureSwipeCoroutine(pdfView, activity, swipeType, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        PDFView.Configurator config;
        config = pdfView;

        // The value is read now, so a page restored just before launch is the one used.
        config.defaultPage(activity.defaultPage);


        // One boolean from swipeType.getValue() turns both fling and snap on or off together.
        config.pageFling(swipeType.getValue());
        pdfView.pageSnap(swipeType.getValue());


        // load comes last so that the page, fling and snap settings made above apply to this
        // render.
        pdfView.load();
        return Unit.INSTANCE;
    }
}
