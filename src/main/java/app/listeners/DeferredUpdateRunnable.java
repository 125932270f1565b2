/*
 * Carries an int into a deferred UI update picked by mode. Mode 0 scrolls the PDF reader's
 * thumbnail list to that position. Any other mode uses it as the colour slider's track colour.
 */
package app.listeners;

import app.viewbinding.ActivityPdfReaderBinding;
import app.viewbinding.ColorPickerBinding;
import app.ui.fragments.ColorPickerFragment;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredUpdateRunnable implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Its meaning depends on mode: an adapter position in mode 0, a colour int otherwise.
     */
    public final int extra;

    public DeferredUpdateRunnable(Object target, int extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final ActivityPdfReaderBinding binding = (ActivityPdfReaderBinding) target;
                final int index = extra;
                int flag = PDFReaderActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // scrollToPosition jumps straight to the item without a smooth-scroll animation.
                binding.thumbnailList.scrollToPosition(index);

                break;
            }
            default: {
                final ColorPickerBinding binding = (ColorPickerBinding) target;
                final int n = extra;
                int flag = ColorPickerFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                binding.colorSlider.setTrackColor(n);

                break;
            }
        }
    }
}
