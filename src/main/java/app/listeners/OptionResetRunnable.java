/*
 * Performs one of two deferred resets by mode. Mode 0 sets a shared boolean holder back to false.
 * Any other mode scrolls the all-files list back to its first item.
 */
package app.listeners;

import app.viewbinding.FragmentPdfAllBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OptionResetRunnable implements Runnable {
    public final int mode;
    public final Object owner;

    public OptionResetRunnable(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A Ref.BooleanRef is a mutable holder shared with the code that created this
                // runnable, so this write is visible there.
                final Ref.BooleanRef doOpt = (Ref.BooleanRef) owner;
                Intrinsics.checkNotNullParameter(doOpt, "$doOpt");
                doOpt.element = false;
                break;
            default:
                final FragmentPdfAllBinding binding = (FragmentPdfAllBinding) owner;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // Position 0 is the top of the list. scrollToPosition jumps there without
                // animating.
                binding.recyclerView.scrollToPosition(0);
        }
    }
}
