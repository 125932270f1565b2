package app.ui.fragments;

import ads.AdsManager;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

@j9.e_2(
        f = "PDFRecentsFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemClickRecent$1$1"
)
public final class RecentOpenCoroutine extends j9.h_2 implements o9.p_2 {

    @Override
    public final Object e(Object p1, Object p2) {
        // Builds a fresh instance through a and runs its body straight away.
        return ((RecentOpenCoroutine) this.a(p1, (h9.d_2) p2)).g(f9.h_2.a);
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> completion) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new RecentOpenCoroutine(fragment, recent, (h9.d_2) completion);
    }

    @Override
    public final Object g(Object result) {
        j0.d_2.i(result);
        AdsManager.AdLoader adLoader = AdsManager.loader;
        // The flag is flipped on every open; when it turns true an interstitial is shown before opening
        if (AdsManager.isLoadingBanner ^= true) {
            // On the interstitial path the PDF opens only from OpenRecentCallback.
            adLoader.loadInterstitial(this.fragment.f0(), new OpenRecentCallback(this.fragment, this.recent));
        } else {
            PDFRecentsFragment.openPdf(this.fragment, this.recent);
        }

        return f9.h_2.a;
    }

    public RecentOpenCoroutine(PDFRecentsFragment fragment, Recents recent, h9.d_2<? super RecentOpenCoroutine> completion) {
        super(completion);
        this.fragment = fragment;
        this.recent = recent;
    }

    public final PDFRecentsFragment fragment;
    public final Recents recent;

}
