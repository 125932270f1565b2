package imagepicker.ui;

import androidx.activity.ComponentActivity;

/**
 * Liefert die übergebene Activity.
 */
public final class ActivityProvider extends p9.g_2 implements o9.a_2 {
    public final ComponentActivity activity;

    public ActivityProvider(ComponentActivity activity){
        super(0);
        this.activity = activity;
    }

    /**
     * Returns the activity given to the constructor, the same one on every call.
     */
    @Override
    public final Object b() {
        return activity;
    }
}
