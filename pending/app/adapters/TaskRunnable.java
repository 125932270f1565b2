package app.adapters;

import app.viewbinding.MainEditorBinding;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * One Runnable for several small tasks: type picks the task, and value must match the cast in that
 * case or run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object value;

    public TaskRunnable(final Object value, final int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Object value = this.value;
        switch (type) {
            case 0: {
                final androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) value;
                // Locks tracker and then tableTracker; taking them in the opposite order elsewhere
                // could deadlock.
                synchronized (tracker) {
                    tracker.initialized = false;
                    final androidx.room.InvalidationTracker.ObservedTableTracker tableTracker = tracker.observedTableTracker;
                    synchronized (tableTracker) {
                        Arrays.fill(tableTracker.triggerStates, false);
                        tableTracker.needsSync = true;
                    }
                }
                break;
            }
            case 1: {
                final MainEditorBinding binding = (MainEditorBinding) value;
                final HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // Moves both layouts back to translationY 0 and makes fadeView fully transparent
                // at once.
                binding.bodyLayout.animate().translationY(0.0f).setDuration(150L);
                binding.fadeView.setAlpha(0.0f);
                binding.constraintBody.animate().translationY(0.0f).setDuration(150L);
                break;
            }
            case 2: {
                final BooleanRef doOpt = (BooleanRef) value;
                Intrinsics.checkNotNullParameter(doOpt, "$doOpt");
                doOpt.element = false;
                break;
            }
            // Every type other than 0, 1 and 2 runs value as a Function0.
            default: {
                final Function0 callback = (Function0) value;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                break;
            }
        }
    }
}
