package imagepicker.state;

import com.evvalio.pdfeditor.helpers.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * What the picker's pages show: the scan state and every image found on the device, newest first.
 */
public final class ImagePickerState {
    public final ImageState state;
    public final ArrayList<Image> images;

    public ImagePickerState(ImageState state, ArrayList<Image> images) {
        this.state = state;
        this.images = images;
    }
}
