/*
 * Kotlin zero-argument function that always returns the activity it was built with.
 */
package imagepicker.ui;

import androidx.activity.ComponentActivity;

/**
 * Liefert die übergebene Activity.
 */
public final class ActivityProvider extends kotlin.jvm.internal.Lambda<ComponentActivity> implements kotlin.jvm.functions.Function0<ComponentActivity> {
    public final ComponentActivity activity;

    public ActivityProvider(ComponentActivity activity){
        // super(0) gives the Lambda an arity of 0, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ComponentActivity invoke() {
        return activity;
    }
}
