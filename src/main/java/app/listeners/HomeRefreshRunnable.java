/*
 * Runs one of two deferred updates chosen by mode. Mode 0 clears the home activity's exitPending
 * flag. Any other mode tells the all-files fragment's adapter that its whole data set changed.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragments.AllFilesFragment;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshRunnable implements Runnable {
    public final int mode;
    public final Object owner;

    public HomeRefreshRunnable(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final HomeActivity activity = (HomeActivity) owner;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.exitPending = false;
                break;
            }
            default: {
                // The adapter may still be unset, in which case this branch does nothing.
                final RecyclerView.Adapter<?> adapter = ((AllFilesFragment) owner).adapter;
                if (adapter != null) {
                    // notifyDataSetChanged rebinds every visible row, because no finer change is
                    // reported.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
