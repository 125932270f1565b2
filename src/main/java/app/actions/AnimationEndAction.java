package app.actions;

import android.view.View;

import app.viewbinding.ColorPickerBinding2;

/**
 * End action of a view animation; kind picks what target is and what happens. Kind 2 ends the
 * colour-panel slide-out of the draw screen's colour sheet (ColorPanelHider): the panel is gone
 * and the stroke options it covered, hidden when it slid in, show again.
 */
public final class AnimationEndAction implements Runnable {
    public final Object target;
    public final int kind;

    public AnimationEndAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                ColorPickerBinding2 binding = (ColorPickerBinding2) target;
                binding.colorPanel.setVisibility(View.GONE);
                binding.llStrokes.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
