package imagepicker.ui;

import androidx.activity.ComponentActivity;

/**
 * Liefert die übergebene Activity.
 */
public final class ActivityProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public ActivityProvider(ComponentActivity activity){
        super(0);
        this.activity = activity;
    }

    /**
     * Returns the activity given to the constructor, the same one on every call.
     */
    @Override
    public final Object invoke() {
        return activity;
    }
}
