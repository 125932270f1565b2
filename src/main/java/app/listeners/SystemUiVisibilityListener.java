/*
 * Listener that turns system UI visibility flags into PDFReaderActivity's systemUiToggle and
 * controlsVisible fields, and calls hideSystemUi whenever controls are marked visible.
 */
package app.listeners;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.PDFReaderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SystemUiVisibilityListener  implements View.OnSystemUiVisibilityChangeListener {
    public final PDFReaderActivity activity;

    public SystemUiVisibilityListener(PDFReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        boolean z = false;
        // In multi-window mode bit 1 alone sets z; otherwise bits 1 and 4 are both needed. E.g.
        // flags 5 give true in both modes, while flags 1 give true only in multi-window mode.
        if (activity.isInMultiWindowMode() ? (i & 1) != 0 : (i & 1) != 0 && (i & 4) != 0) {
            z = true;
        }
        activity.systemUiToggle = z;
        // Assigns and tests in one step: controlsVisible becomes !z, and hideSystemUi runs only
        // when that value is true.
        if (activity.controlsVisible = !z) {
            activity.hideSystemUi();
        }
    }
}
