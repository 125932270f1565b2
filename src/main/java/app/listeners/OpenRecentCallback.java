/*
 * Ad-load callback that opens a recents entry once an interstitial load finishes. It passes the
 * held activity and entry to PDFLabelsActivity.OnItemClick2, the same call OpenRecentContinuation
 * makes directly when it skips the ad.
 */
package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

import ads.AdsManager;

public final class OpenRecentCallback extends AdsManager.AdLoader.AdLoadCallback {
	public final PDFLabelsActivity activity;
	public final Recents recents;
	public OpenRecentCallback(PDFLabelsActivity pDFLabelsActivity, Recents recents) {
		super();
		this.activity = pDFLabelsActivity;
		this.recents = recents;
	}
	@Override
    public final void onAdLoadFinished() {
		PDFLabelsActivity.OnItemClick2(this.activity, this.recents);
	}
}
