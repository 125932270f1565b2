/*
 * Dispatches on its type code to one of four actions on the held value. It can reset flags on an
 * androidx.room c_2 object and its h member, slide two editor views back to rest, clear a Kotlin
 * BooleanRef, or invoke a Kotlin Function0. The constructor only stores value and type, and
 * nothing happens until run is called.
 */
package app.adapters;

import app.viewbinding.MainEditorBinding;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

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
                final androidx.room.c_2 tracker = (androidx.room.c_2) value;
                // Locks are taken in the order tracker, then its h member. Under the tracker lock
                // f is cleared first; then, under h's own lock, every entry of h.b is set false
                // and h.d is set true.
                synchronized (tracker) {
                    tracker.f = false;
                    final androidx.room.c_2.b_2 tableTracker = tracker.h;
                    synchronized (tableTracker) {
                        Arrays.fill(tableTracker.b, false);
                        tableTracker.d = true;
                    }
                }
                break;
            }
            case 1: {
                final MainEditorBinding binding = (MainEditorBinding) value;
                final HomeActivity.Companion companion = HomeActivity.companion;
                // Kotlin's parameter check throws before any view is touched if the binding is
                // null.
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                // Both layouts return to translationY 0 through androidx.activity.f_2.a with 150.
                // The fade overlay's alpha is set to 0 at once rather than animated.
                androidx.activity.f_2.a(binding.bodyLayout.animate().translationY(0.0f), 150L);
                binding.fadeView.setAlpha(0.0f);
                androidx.activity.f_2.a(binding.constraintBody.animate().translationY(0.0f), 150L);
                break;
            }
            case 2: {
                final BooleanRef doOpt = (BooleanRef) value;
                Intrinsics.checkNotNullParameter(doOpt, "$doOpt");
                doOpt.element = false;
                break;
            }
            // Types 3 and above all land here, so the value must be a Function0.
            default: {
                final Function0 callback = (Function0) value;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                break;
            }
        }
    }
}
