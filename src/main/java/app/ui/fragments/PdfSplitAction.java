/*
 * Ad-load callback that opens the PDF split screen from the tools fragment once the ad has
 * finished loading.
 */
package app.ui.fragments;

import android.content.Intent;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSplitActivity;

import ads.AdsManager;

public final class PdfSplitAction extends AdsManager.AdLoader.AdLoadCallback {
    public final PdfToolsFragment fragment;

    public PdfSplitAction(PdfToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoadFinished() {
        // While the ad loads the fragment may be detached, and requireContext would then throw.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), PDFSplitActivity.class));
    }
}
