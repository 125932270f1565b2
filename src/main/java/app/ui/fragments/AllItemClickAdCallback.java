/*
 * Callback handed to the ad loader after a list tap: when the loader reports the ad load finished,
 * it opens the reader for the stored row in the stored fragment, passing that fragment as both the
 * receiver and the first argument.
 */
package app.ui.fragments;

import ads.AdsManager;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

public final class AllItemClickAdCallback extends AdsManager.AdLoader.AdLoadCallback {
        public final AllFilesFragment fragment;
        public final Recents recents;

        public AllItemClickAdCallback(AllFilesFragment allFragment, Recents recents) {
            super();
            this.fragment = allFragment;
            this.recents = recents;
        }

        @Override
        public final void onAdLoadFinished() {
            fragment.openPdfReader(fragment, recents);
        }
    }
