/*
 * Runnable shared by two posted tasks, chosen by caseId. Case 0 calls checkNetworkAndNavigate on a
 * SplashActivity, the same work SplashStartRunnable does. Any other caseId hides the llStrokes
 * view of a color picker binding.
 */
package app.listeners;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.SplashActivity;

import app.viewbinding.ColorPickerBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class SplashOrHideRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    /**
     * obj must have the type its caseId casts to, otherwise run throws ClassCastException.
     */
    public SplashOrHideRunnable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                SplashActivity this$0 = (SplashActivity) this.target;
                int i = SplashActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.checkNetworkAndNavigate();
                return;
            default:
                ColorPickerBinding2 $this$run = (ColorPickerBinding2) this.target;
                Intrinsics.checkNotNullParameter($this$run, "$this_run");
                View llStrokes = $this$run.llStrokes;
                Intrinsics.checkNotNullExpressionValue(llStrokes, "llStrokes");
                // 4 is View.INVISIBLE, so the strokes row keeps its space in the layout rather
                // than collapsing as it would with GONE.
                llStrokes.setVisibility(4);
                return;
        }
    }
}
