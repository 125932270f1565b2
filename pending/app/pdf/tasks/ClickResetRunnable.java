package app.pdf.tasks;

import intrinsics.Intrinsics;
import ref.BooleanRef;

/**
 * Sets the shared doClick flag back to false. The holder is shared by reference with whoever
 * created this runnable.
 */
public final class ClickResetRunnable implements Runnable {
    public final BooleanRef $doClick;

    public ClickResetRunnable(BooleanRef booleanRef) {
        this.$doClick = booleanRef;
    }

    @Override
    public final void run() {
        BooleanRef booleanRef = this.$doClick;
        Intrinsics.checkNotNullParameter(booleanRef, "$doClick");
        booleanRef.element = false;
    }
}
