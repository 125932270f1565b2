package imagepicker.state;

import com.evvalio.pdfeditor.helpers.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * One media-store folder (bucket) and its images, as the picker's folder grid shows it.
 */
public final class FolderItem {
    public final long bucketId;
    public final String name;
    public final ArrayList<Image> images = new ArrayList<>();

    public FolderItem(long bucketId, String name) {
        this.bucketId = bucketId;
        this.name = name;
    }
}
