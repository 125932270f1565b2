package app.ui.fragments;

import android.widget.Toast;

@j9.e_2(
        f = "PDFAllFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$actionPinToTop$2$1"
)
public final class AllPinToTopCoroutine extends j9.h_2 implements o9.p_2 {

    @Override
    public final Object e(Object p1, Object p2) {
        // Builds a fresh instance through a and runs its body straight away.
        return ((AllPinToTopCoroutine) this.a(p1, (h9.d_2) p2)).g(f9.h_2.a);
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> completion) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new AllPinToTopCoroutine(fragment, (h9.d_2) completion);
    }

    @Override
    public final Object g(Object result) {
        j0.d_2.i(result);
        Toast.makeText(this.fragment.getCtx(), "File doesn't exist.", Toast.LENGTH_SHORT).show();
        return f9.h_2.a;
    }

    public AllPinToTopCoroutine(PDFAllFragment fragment, h9.d_2<? super AllPinToTopCoroutine> completion) {
        super(completion);
        this.fragment = fragment;
    }

    public final PDFAllFragment fragment;
}
