/*
 * Ad-load callback that opens the image-to-PDF screen from the tools fragment once the ad has
 * finished loading.
 */
package app.ui.fragments;

import android.content.Intent;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.ImageToPDFActivity;

import ads.AdsManager;

public final class ImageToPdfAction extends AdsManager.AdLoader.AdLoadCallback {

    public final PdfToolsFragment fragment;

    public ImageToPdfAction(PdfToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoadFinished() {
        // Starting an activity needs an attached fragment, since requireContext throws otherwise.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.startActivity(new Intent(fragment.requireContext(), ImageToPDFActivity.class));
    }
}
