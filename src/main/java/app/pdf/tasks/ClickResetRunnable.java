/*
 * Runnable that sets a shared Kotlin BooleanRef to false when run, so every holder of that same
 * reference then reads false.
 */
package app.pdf.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClickResetRunnable implements Runnable {
    public final Ref.BooleanRef $doClick;

    public ClickResetRunnable(Ref.BooleanRef booleanRef) {
        this.$doClick = booleanRef;
    }

    @Override
    public final void run() {
        Ref.BooleanRef booleanRef = this.$doClick;
        Intrinsics.checkNotNullParameter(booleanRef, "$doClick");
        booleanRef.element = false;
    }
}
