/*
 * Observes an image list and shows the activity's btnDone through ViewUtils when the list has at
 * least one item, hiding it otherwise.
 */
package imagepicker.ui;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.pdf.util.ViewUtils;

import com.evvalio.pdfeditor.helpers.imagepicker.ui.picker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Zeigt die Fertig-Schaltfläche nur, wenn Bilder ausgewählt sind.
 */
public final class DoneButtonObserver implements Observer {
    public final ImagePickerActivity activity;

    public DoneButtonObserver(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        final ImagePickerActivity This = activity;
        // The value must be an ArrayList; a null value throws NullPointerException at isEmpty.
        final Collection images = (ArrayList) o;
        final boolean notEmpty = !images.isEmpty();
        // The binding is read on every change rather than stored.
        final RelativeLayout btnDone = This.getBinding().btnDone;
        if(notEmpty){
            ViewUtils.show(btnDone);
        } else{
            ViewUtils.hide(btnDone);
        }
    }
}
