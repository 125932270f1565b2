/*
 * Ad-load callback that opens the annotation screen from the tools fragment once the ad has
 * finished loading.
 */
package app.ui.fragments;

import android.content.Intent;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AnnotationHomeActivity;

import ads.AdsManager;

public final class AnnotationAction extends AdsManager.AdLoader.AdLoadCallback {
    public final PdfToolsFragment fragment;

    public AnnotationAction(PdfToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoadFinished() {
        // If the fragment was detached while the ad loaded, requireContext would throw, so nothing
        // is started.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), AnnotationHomeActivity.class));
    }
}
