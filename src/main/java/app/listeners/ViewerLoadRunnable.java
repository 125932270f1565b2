/*
 * Runs one of two deferred tasks chosen by mode. Mode 0 starts loading the PDF that PdfLoadThread
 * configured. Any other mode refreshes the all-files adapter with the fragment's current
 * recentsList.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import app.adapters2.RecentsAdapter;
import app.ui.fragments.AllFilesFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerLoadRunnable implements Runnable {
    public final int mode;
    public final Object owner;

    public ViewerLoadRunnable(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final PDFReaderActivity activity = (PDFReaderActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // readyToExit is cleared before loading starts.
                activity.readyToExit = false;

                Handler delayHandler = new Handler(Looper.getMainLooper());
                Runnable doSwipe = new ViewActionRunnable(activity, 1);
                // ViewActionRunnable mode 1 runs on the main looper 1000 ms later, regardless of
                // when loading ends.
                delayHandler.postDelayed(doSwipe, 1000L);
                PDFView.Configurator viewState = activity.pdfViewState;
                // If no configurator was stored, the delayed runnable still fires but nothing
                // loads.
                if (viewState != null) {
                    viewState.load();
                }

                break;
            }
            default: {
                final AllFilesFragment fragment = (AllFilesFragment) this.owner;
                RecentsAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // recentsList is read at run time, and a null adapter skips the update.
                    adapter.setItems(fragment.recentsList);
                }
            }
        }
    }
}
