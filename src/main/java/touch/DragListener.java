package touch;

import com.evvalio.pdfeditor.models.ImagePicked;

import java.util.ArrayList;

/** Told the images' new order once a drag has moved one. */
public interface DragListener {
    void onOrderChanged(ArrayList<ImagePicked> images);
}
