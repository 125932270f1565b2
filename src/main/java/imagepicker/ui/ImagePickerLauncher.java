/*
 * Holds a Context supplier and a launcher for Intents together; it has no behavior of its own, so
 * callers read both fields directly.
 */
package imagepicker.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Hält den Context-Lieferanten und den Launcher zum Starten der Bildauswahl.
 */
public final class ImagePickerLauncher {
    public final kotlin.jvm.functions.Function0<Context> contextSupplier;
    public final androidx.activity.result.ActivityResultLauncher<Intent> launcher;

    public ImagePickerLauncher(
            kotlin.jvm.functions.Function0<? extends Context> contextSupplier,
            androidx.activity.result.ActivityResultLauncher<Intent> launcher){
        // The cast is unchecked; whatever the supplier returns is still a Context.
        this.contextSupplier = (kotlin.jvm.functions.Function0<Context>) contextSupplier;
        this.launcher = launcher;
    }
}
