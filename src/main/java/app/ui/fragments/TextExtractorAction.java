/*
 * Ad-load callback that opens the text extraction screen from the tools fragment once the ad has
 * finished loading.
 */
package app.ui.fragments;

import android.content.Intent;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

import ads.AdsManager;

public final class TextExtractorAction extends AdsManager.AdLoader.AdLoadCallback {
    public final PdfToolsFragment fragment;

    public TextExtractorAction(PdfToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoadFinished() {
        // The isAdded guard stops requireContext from throwing when the fragment was detached
        // during the ad load.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), TextExtractorActivity.class));
    }
}
