/*
 * Ad-load callback that opens the PDF merge screen from the tools fragment as soon as the ad has
 * finished loading; it calls requireContext, which throws IllegalStateException if the fragment is
 * detached.
 */
package app.ui.fragments;

import android.content.Intent;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;

import ads.AdsManager;

public final class PdfMergeAction extends AdsManager.AdLoader.AdLoadCallback {
    public final PdfToolsFragment fragment;

    public PdfMergeAction(PdfToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoadFinished() {
        fragment.startActivity(new Intent(fragment.requireContext(), PDFMergeActivity.class));
    }
}
