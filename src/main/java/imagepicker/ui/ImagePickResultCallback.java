/*
 * Turns an activity result into a list of picked images and hands that list to the callback. Only
 * whether the result carries an Intent decides the branch; the result code is not read.
 */
package imagepicker.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.evvalio.pdfeditor.helpers.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Liest die ausgewählten Bilder aus dem Ergebnis und gibt sie an den Callback weiter.
 */
public final class ImagePickResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    public final kotlin.jvm.functions.Function1 callback;

    public ImagePickResultCallback(kotlin.jvm.functions.Function1<? super ArrayList<Image>, kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        final ArrayList<Image> images;
        ActivityResult activityResult = (ActivityResult) o;
        Intent data = activityResult.getData();
        // With no Intent, the callback gets a new empty list.
        if (data != null) {
            images = data.getParcelableArrayListExtra("ImagePickerImages");
            // An Intent without the ImagePickerImages extra throws NullPointerException before the
            // callback runs.
            Objects.requireNonNull(images);
        } else {
            images = new ArrayList<>();
        }
        callback.invoke(images);
    }
}
