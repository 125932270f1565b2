package app.ui.fragments;

import app.viewbinding.FragmentPdfFavoriteBinding;

/**
 * Holds the binding itself, not the fragment. run() passes 0 to that binding's recyclerView.scrollToPosition.
 */
public final class ScrollListToTopRunnable implements Runnable {
    public final FragmentPdfFavoriteBinding $binding;

    public ScrollListToTopRunnable(FragmentPdfFavoriteBinding fragmentPdfFavoriteBinding) {
        this.$binding = fragmentPdfFavoriteBinding;
    }

    @Override
    public final void run() {
        FragmentPdfFavoriteBinding fragmentPdfFavoriteBinding = this.$binding;
        fragmentPdfFavoriteBinding.recyclerView.scrollToPosition(0);
    }
}
