package imagepicker.state;

/**
 * Where the picker's scan of the media store stands: still loading, loaded, or failed. Observers
 * test the kind with instanceof.
 */
public abstract class ImageState {
    private ImageState() {
    }

    /** The scan is running. */
    public static final class Loading extends ImageState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    /** The scan finished; the images (possibly none) are in ImagePickerState.images. */
    public static final class Loaded extends ImageState {
        public static final Loaded INSTANCE = new Loaded();

        private Loaded() {
        }
    }

    /** The scan failed (for example, no permission to read images); cause says why. */
    public static final class Error extends ImageState {
        public final Throwable cause;

        public Error(Throwable cause) {
            this.cause = cause;
        }
    }
}
