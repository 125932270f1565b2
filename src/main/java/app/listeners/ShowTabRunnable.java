/*
 * Runs one of two deferred UI updates chosen by mode. Mode 0 switches the home pager to page 1 and
 * marks tab 1 as selected. Any other mode sets the colour slider's track to the sheet's currently
 * selected colour.
 */
package app.listeners;

import app.viewbinding.ColorPickerBinding2;
import app.ui.annotation.ColorPickerSheet;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowTabRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object extra;

    public ShowTabRunnable(Object owner, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final MainEditorBinding binding = (MainEditorBinding) owner;
                final HomeActivity activity = (HomeActivity) extra;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                binding.pager.setCurrentItem(1);
                // The pager page and the tab highlight are set to the same index, so they stay in
                // step.
                activity.updateTabSelection(1);

                break;
            }
            default: {
                final ColorPickerBinding2 binding = (ColorPickerBinding2) owner;
                final ColorPickerSheet sheet = (ColorPickerSheet) extra;

                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // selectedColor is read when the runnable runs, not when it was built, so a colour
                // picked in between is the one applied.
                binding.slider.setTrackColor(sheet.selectedColor);
            }
        }
    }
}
