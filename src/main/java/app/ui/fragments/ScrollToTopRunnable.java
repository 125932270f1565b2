package app.ui.fragments;

/**
 * Passes 0 to recyclerView.scrollToPosition. The fragment's binding must still exist when this runs.
 */
public final class ScrollToTopRunnable implements Runnable {
    public final PDFRecentsFragment fragment;

    public ScrollToTopRunnable(PDFRecentsFragment pDFRecentsFragment) {
        this.fragment = pDFRecentsFragment;
    }

    @Override
    public final void run() {
        this.fragment.getBinding().recyclerView.scrollToPosition(0);
    }
}
