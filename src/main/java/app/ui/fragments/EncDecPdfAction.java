/*
 * Ad-load callback that opens the encrypt/decrypt screen from the tools fragment once the ad has
 * finished loading.
 */
package app.ui.fragments;

import android.content.Intent;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import ads.AdsManager;

public final class EncDecPdfAction extends AdsManager.AdLoader.AdLoadCallback {
    public final PdfToolsFragment fragment;

    public EncDecPdfAction(PdfToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoadFinished() {
        // A detached fragment would make requireContext throw, so the screen is opened only while
        // the fragment is added.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), EncDecPDFActivity.class));
    }
}
