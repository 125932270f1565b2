package com.evvalio.pdfeditor.ui.activities.pdf_editing;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.data.SwipeType;

import h9.d_2;

import j9.e_2;
import j9.h_2;

import o9.p_2;

import x9.x_2;

// Applies the default page and swipe direction to the viewer and loads it
@e_2(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity$onCreate$1$6$1$1$1$1$2", f = "AddSignatureActivity.kt", l = {}, m = "invokeSuspend")
public final class AddSignatureSwipeCoroutine extends h_2 implements p_2 {
    public final PDFView.a_2 pdfView;
    public final AddSignatureActivity activity;
    public final SwipeType swipeType;
    public AddSignatureSwipeCoroutine(PDFView.a_2 pdfView, AddSignatureActivity activity, SwipeType swipeType, d_2<? super AddSignatureSwipeCoroutine> continuation) {
        super(continuation);
        this.pdfView = pdfView;
        this.activity = activity;
        this.swipeType = swipeType;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        AddSignatureSwipeCoroutine coroutine = new AddSignatureSwipeCoroutine(pdfView, activity, swipeType, (d_2) p2);
        f9.h_2 unit = f9.h_2.a;
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final d_2<f9.h_2> a(Object p1, d_2<?> continuation) {
        return (d_2<f9.h_2>) (d_2) new AddSignatureSwipeCoroutine(pdfView, activity, swipeType, (d_2) continuation);
    }

    @Override
    public final Object g(Object obj) {
        j0.d_2.i(obj);

        PDFView.a_2 config;
        // config and pdfView are the same object, so both writes below land on one viewer
        // configuration.
        config = pdfView;

        // Comes from the recents step when an entry was found. Otherwise it is the activity's
        // earlier value.
        config.j = activity.defaultPage;


        config.s = swipeType.getValue();
        pdfView.t = swipeType.getValue();


        // Called only after the page and swipe fields are written, so it sees both.
        pdfView.a();
        return f9.h_2.a;
    }
}
