/*
 * Coroutine body that opens a Recents entry in PDFRecentsFragment, alternating between opening it
 * directly and loading an interstitial first. The shared static AdsManager.isLoadingBanner flag
 * picks the branch. On the ad branch, OpenRecentCallback calls openPdf once the load finishes, so
 * either branch ends in a single openPdf call for the entry.
 */
package app.ui.fragments;

import ads.AdsManager;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "PDFRecentsFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.evvalio.pdfeditor.ui.fragments.PDFRecentsFragment$onItemClickRecent$1$1"
)
public final class RecentOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance through create and runs its body straight away.
        return ((RecentOpenCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecentOpenCoroutine(fragment, recent, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, and nothing is opened in that case.
        ResultKt.throwOnFailure(result);
        AdsManager.AdLoader adLoader = AdsManager.loader;
        // The flag is flipped on every open; when it turns true an interstitial is shown before opening
        if (AdsManager.isLoadingBanner ^= true) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity when this runs.
            adLoader.loadInterstitial(this.fragment.requireActivity(), new OpenRecentCallback(this.fragment, this.recent));
        } else {
            this.fragment.openPdf(this.recent);
        }

        return Unit.INSTANCE;
    }

    public RecentOpenCoroutine(PDFRecentsFragment fragment, Recents recent, Continuation<? super RecentOpenCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.recent = recent;
    }

    public final PDFRecentsFragment fragment;
    public final Recents recent;

}
