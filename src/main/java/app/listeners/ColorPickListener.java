package app.listeners;

/** Told which swatch colour was picked, as its colour code. */
public interface ColorPickListener {
    void onColorPicked(String colorCode);
}
