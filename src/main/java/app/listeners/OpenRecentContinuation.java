/*
 * Main-thread coroutine body, launched by LabelItemOpenContinuation after the tapped file's row is
 * saved, that opens the file. It flips the static AdsManager.isLoadingBanner flag. When the flag
 * becomes true, it loads an interstitial and the file is opened from OpenRecentCallback. Otherwise
 * it calls OnItemClick2 at once. Either way, PDFLabelsActivity.OnItemClick2 receives the same
 * activity and entry.
 */
package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import ads.AdsManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$onItemClick$1$1", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class OpenRecentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final PDFLabelsActivity activity;
	public final Recents recents;
	public OpenRecentContinuation(PDFLabelsActivity pDFLabelsActivity, Recents recents, Continuation<? super OpenRecentContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.activity = pDFLabelsActivity;
		this.recents = recents;
	}
	@Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new OpenRecentContinuation(this.activity, this.recents, (Continuation) continuation);
	}
	@Override
    public final Object invoke(Object coroutineScope, Object continuation) {
		return ((OpenRecentContinuation) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
	@Override
    public final Object invokeSuspend(Object obj) {
		// A failure handed in as the resume value is rethrown before the ad flag is touched.
		ResultKt.throwOnFailure(obj);
		AdsManager.AdLoader adsLoadManager = AdsManager.loader;
		// The flag flips on every call, so the ad is shown on every other opening.
		if (AdsManager.isLoadingBanner ^= true) {
			PDFLabelsActivity pDFLabelsActivity = this.activity;
			adsLoadManager.loadInterstitial(pDFLabelsActivity, new OpenRecentCallback(pDFLabelsActivity, this.recents));
		} else {
			PDFLabelsActivity.OnItemClick2(this.activity, this.recents);
		}
		return Unit.INSTANCE;
	}
}
