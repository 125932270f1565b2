package app.ui.fragments;

import app.viewbinding.ColorPickerBinding;

/**
 * Takes the picker's position into the fragment when none is stored, and resets the picker
 * when both coordinates are still unset.
 */
public final class ColorPosRunnable implements Runnable {

    // Target ViewBinding containing the color picker widget
    public final ColorPickerBinding binding;

    // Owner fragment that holds the color position state
    public final ColorPickerFragment owner;

    public ColorPosRunnable(ColorPickerFragment owner, ColorPickerBinding binding){
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void run() {
        final ColorPickerFragment $this$onViewCreated_u24lambda_u2d6 = owner;
        final ColorPickerBinding $this$onViewCreated_u24lambda_u2d6_u24lambda_u2d5 = binding;
        // -1 marks an unset coordinate. If either one is unset, both are taken from the picker's
        // current position.
        if (($this$onViewCreated_u24lambda_u2d6.posX == -1.0f) || ($this$onViewCreated_u24lambda_u2d6.posY == -1.0f)) {
            $this$onViewCreated_u24lambda_u2d6.posX = $this$onViewCreated_u24lambda_u2d6_u24lambda_u2d5.colorPicker.getPosXY()[0];
            $this$onViewCreated_u24lambda_u2d6.posY = $this$onViewCreated_u24lambda_u2d6_u24lambda_u2d5.colorPicker.getPosXY()[1];
        }
        // Resets only when both coordinates are still -1 after the copy above, so the array passed
        // is {-1, -1}.
        if (($this$onViewCreated_u24lambda_u2d6.posX == -1.0f) && ($this$onViewCreated_u24lambda_u2d6.posY == -1.0f)) {
            $this$onViewCreated_u24lambda_u2d6_u24lambda_u2d5.colorPicker.setPosXY(new float[]{($this$onViewCreated_u24lambda_u2d6.posX), ($this$onViewCreated_u24lambda_u2d6.posX)});
        }
    }
}
