package clicks;

import android.view.View;

import ads.AdsManager;
import app.ui.fragments.PdfToolsFragment;
import app.ui.fragments.TextExtractorAction;

/**
 * Click of a fragment's view; kind picks the action and what target is. Kind 1: the Tools tab's
 * text-extractor tile (target a PdfToolsFragment), which opens TextExtractorActivity through the
 * interstitial gate like the other tool tiles.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            PdfToolsFragment fragment = (PdfToolsFragment) target;
            AdsManager.loader.loadInterstitial(fragment.requireActivity(), new TextExtractorAction(fragment));
        }
    }
}
