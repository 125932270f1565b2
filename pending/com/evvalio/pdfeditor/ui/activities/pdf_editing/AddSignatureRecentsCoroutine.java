package com.evvalio.pdfeditor.ui.activities.pdf_editing;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import h9.d_2;

import j9.e_2;
import j9.h_2;

import o9.p_2;

import x9.x_2;

// Restores the saved page of the opened file, then applies it to the viewer
@e_2(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$onCreate$1$6$1$1$1$1", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class AddSignatureRecentsCoroutine extends h_2 implements p_2 {
    public final AddSignatureActivity activity;
    public final x_2 scope;
    public final PDFView.a_2 pdfView;
    public final SwipeType swipeType;
    public AddSignatureRecentsCoroutine(AddSignatureActivity activity, x_2 scope, PDFView.a_2 pdfView, SwipeType swipeType, d_2<? super AddSignatureRecentsCoroutine> continuation) {
        super(continuation);
        this.activity = activity;
        this.scope = scope;
        this.pdfView = pdfView;
        this.swipeType = swipeType;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        AddSignatureRecentsCoroutine coroutine = new AddSignatureRecentsCoroutine(activity, scope, pdfView, swipeType, (d_2) p2);
        f9.h_2 unit = f9.h_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final d_2<f9.h_2> a(Object p1, d_2<?> continuation) {
        return (d_2<f9.h_2>) (d_2) new AddSignatureRecentsCoroutine(activity, scope, pdfView, swipeType, (d_2) continuation);
    }

    @Override
    public final Object g(Object obj) {
        Recents recents;
        j0.d_2.i(obj);

        // String.valueOf turns a null pdfPath into "null", and the lookup then runs with that
        // literal string as the path.
        recents = activity.getRecentsDao().loadByPath(String.valueOf(activity.pdfPath));

        // With no saved entry, defaultPage keeps whatever value it already had.
        if (recents != null) {
            activity.defaultPage = recents.getDefaultPageNo();

        }
        // The swipe step is created only after defaultPage is set, so it reads the restored page.
        j0.d_2.f(scope, null, new AddSignatureSwipeCoroutine(pdfView, activity, swipeType, null), 3);
        return f9.h_2.a;
    }
}
