/*
 * UI half of the list-tap flow, run on the main dispatcher with the row that recordOpen returned.
 * It toggles a static flag in AdsManager. Depending on the flag's new value, it either asks the
 * shared loader for an interstitial, with a callback that opens the reader afterwards, or opens
 * the reader directly. The flag lives in AdsManager rather than in the fragment, so the
 * alternation is global, not per list.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.fragments.PDFAllFragment$onItemClick$2$1", f = "PDFAllFragment.kt", l = {}, m = "invokeSuspend")
public final class AllItemClickRecordJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final AllFilesFragment fragment;
        public final Recents recents;

        public AllItemClickRecordJob(AllFilesFragment allFragment, Recents recents, Continuation<? super AllItemClickRecordJob> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = allFragment;
            this.recents = recents;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            ads.AdsManager.AdLoader adLoader = ads.AdsManager.loader;
            // The flag flips on every click, so the ad is shown only every other time
            if (ads.AdsManager.isLoadingBanner ^= true) {
                // In this branch the reader is opened only by the callback's onAdLoadFinished.
                // requireActivity needs the fragment to be attached.
                adLoader.loadInterstitial(
                        fragment.requireActivity(),
                        new AllItemClickAdCallback(fragment, recents)
                );
            } else {
                // Example: a flag that is false before the tap becomes true, so the ad is
                // requested; on the next tap it becomes false and this direct branch runs.
                fragment.openPdfReader(fragment, recents);
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AllItemClickRecordJob(fragment, recents, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object object, Object object1) {
            // Runs a fresh copy right away on the caller's thread; the first argument is ignored.
            AllItemClickRecordJob job = new AllItemClickRecordJob(fragment, recents, (Continuation) object1);
            Unit unit = Unit.INSTANCE;
            job.invokeSuspend(unit);
            return unit;
        }
    }
