/*
 * Supplies a Chip's view outline by delegating to the chip's c0_3 drawable, which is read on every
 * call so later changes to that field are picked up.
 */
package app.ui.widgets;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        com.google.android.material.chip.a_2 chipDrawable = this.chip.c0_3;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // An outline alpha of 0 keeps the view from casting a shadow.
            outline.setAlpha(0.0f);
        }
    }

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }
}
