/*
 * After the ad load finishes, opens PDFToImageActivity from the tools fragment, but only while
 * that fragment is still added to its activity.
 */
package app.ui.fragments;

import android.content.Intent;

import ads.AdsManager;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

public final class OpenPdfToImageCallback extends AdsManager.AdLoader.AdLoadCallback {
    public final PdfToolsFragment fragment;

    public OpenPdfToImageCallback(PdfToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoadFinished() {
        // startActivity on a fragment not attached to a host throws, so a late callback must stop
        // here.
        if (!fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent(fragment.requireHostContext(), PDFToImageActivity.class);
        fragment.startActivity(intent);
    }
}
