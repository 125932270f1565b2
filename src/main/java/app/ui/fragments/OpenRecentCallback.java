/*
 * Ad-load callback that RecentOpenCoroutine uses to delay opening a Recents entry. It calls
 * openPdf on the captured fragment with the captured entry once AdLoader reports that the load
 * finished.
 */
package app.ui.fragments;

import ads.AdsManager;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

public final class OpenRecentCallback extends AdsManager.AdLoader.AdLoadCallback {

    @Override
    public final void onAdLoadFinished() {
        this.fragment.openPdf(this.recent);
    }

    public OpenRecentCallback(PDFRecentsFragment fragment, Recents recent) {
        super();
        this.fragment = fragment;
        this.recent = recent;
    }

    public final PDFRecentsFragment fragment;
    public final Recents recent;
}
