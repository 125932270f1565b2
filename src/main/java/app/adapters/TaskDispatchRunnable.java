/*
 * Chooses by its type code among three actions: reporting a statement to a CursorHolder's
 * QueryCallback, invoking a Kotlin Function0, or acting on a favorites fragment binding. The
 * constructor only stores the pair, and each branch casts the value to the type it expects.
 */
package app.adapters;

import java.util.Collections;

import app.viewbinding.FragmentPdfFavoriteBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatchRunnable implements Runnable {
    public final int type;
    public final Object value;

    public TaskDispatchRunnable(final Object value, final int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Object value = this.value;
        switch (type) {
            case 0: {
                final androidx.room.RoomDatabase.QueryCallback callback = ((CursorHolder) value).delegate;
                Collections.emptyList();
                // Room's transaction log (QueryInterceptorDatabase); which of its statements this
                // lambda logged is not recoverable from the build, so the text is a stand-in.
                callback.onQuery("END TRANSACTION", Collections.emptyList());
                break;
            }
            case 1: {
                ((Function0) value).invoke();
                break;
            }
            // Any type from 2 up scrolls the favorites list back to its first item, so the value
            // must be a FragmentPdfFavoriteBinding.
            default: {
                final FragmentPdfFavoriteBinding binding = (FragmentPdfFavoriteBinding) value;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                binding.recyclerView.scrollToPosition(0);
                break;
            }
        }
    }
}
