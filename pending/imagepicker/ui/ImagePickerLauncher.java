package imagepicker.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Hält den Context-Lieferanten und den Launcher zum Starten der Bildauswahl.
 */
public final class ImagePickerLauncher {
    public final o9.a_2<Context> contextSupplier;
    public final androidx.activity.result.b_2<Intent> launcher;

    public ImagePickerLauncher(
            o9.a_2<? extends Context> contextSupplier,
            androidx.activity.result.b_2<Intent> launcher){
        // Accepts suppliers of any Context subtype. The unchecked cast stores them all under one
        // field type.
        this.contextSupplier = (o9.a_2<Context>) contextSupplier;
        this.launcher = launcher;
    }
}
