/*
 * Restores the saved start page for the activity's opened PDF and then starts viewer setup. It
 * looks up the recents record by the activity's path, copies its default page into
 * activity.defaultPage, and launches AddSignatureSwipeCoroutine in the given scope. That coroutine
 * reads the field when it runs, so the assignment has to come before the launch. invoke builds a
 * fresh copy tied to the passed continuation and runs its body at once; create does the same for
 * the coroutine runtime.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Restores the saved page of the opened file, then applies it to the viewer
@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$onCreate$1$6$1$1$1$1", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class AddSignatureRecentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddSignatureActivity activity;
    public final CoroutineScope scope;
    public final PDFView.Configurator pdfView;
    public final SwipeType swipeType;
    public AddSignatureRecentsCoroutine(AddSignatureActivity activity, CoroutineScope scope, PDFView.Configurator pdfView, SwipeType swipeType, Continuation<? super AddSignatureRecentsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.scope = scope;
        this.pdfView = pdfView;
        this.swipeType = swipeType;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is ignored; Unit is returned whatever invokeSuspend yields, and this body has no
        // suspension point.
        AddSignatureRecentsCoroutine coroutine = new AddSignatureRecentsCoroutine(activity, scope, pdfView, swipeType, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddSignatureRecentsCoroutine(activity, scope, pdfView, swipeType, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Recents recents;
        // A resume that carries a failure is rethrown here, so the DAO is never queried after a
        // failed resume.
        ResultKt.throwOnFailure(obj);

        recents = activity.getRecentsDao().loadByPath(String.valueOf(activity.pdfPath));

        // With no stored record, defaultPage keeps whatever value it already held.
        if (recents != null) {
            activity.defaultPage = recents.getDefaultPageNo();

        }
        // This is launched only after defaultPage is set, so the child reads the restored page.
        // With DEFAULT start this coroutine returns at once and does not wait for the viewer to
        // load.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddSignatureSwipeCoroutine(pdfView, activity, swipeType, null));
        return Unit.INSTANCE;
    }
}
