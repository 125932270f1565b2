package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import ads.AdsManager;

@j9.e_2(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$onItemClick$1$1", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class OpenRecentContinuation extends j9.h_2 implements o9.p_2 {
	public final PDFLabelsActivity activity;
	public final Recents recents;
	public OpenRecentContinuation(PDFLabelsActivity pDFLabelsActivity, Recents recents, h9.d_2<? super OpenRecentContinuation> continuation) {
		super(continuation);
		this.activity = pDFLabelsActivity;
		this.recents = recents;
	}
	@Override
    public final h9.d_2<f9.h_2> a(Object obj, h9.d_2<?> continuation) {
		return (h9.d_2<f9.h_2>) (h9.d_2) new OpenRecentContinuation(this.activity, this.recents, (h9.d_2) continuation);
	}
	@Override
    public final Object e(Object coroutineScope, Object continuation) {
		return ((OpenRecentContinuation) a(coroutineScope, (h9.d_2) continuation)).g(f9.h_2.a);
	}
	@Override
    public final Object g(Object obj) {
		j0.d_2.i(obj);
		AdsManager.AdLoader adsLoadManager = AdsManager.loader;
		// The flag flips on every call, so the ad is shown on every other opening.
		if (AdsManager.isLoadingBanner ^= true) {
			PDFLabelsActivity pDFLabelsActivity = this.activity;
			// The callback carries the entry, so the file opens only after the ad load finishes.
			adsLoadManager.loadInterstitial(pDFLabelsActivity, new OpenRecentCallback(pDFLabelsActivity, this.recents));
		} else {
			PDFLabelsActivity.OnItemClick2(this.activity, this.recents);
		}
		return f9.h_2.a;
	}
}
