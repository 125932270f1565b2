package app.bytes;

import params.Parameters;

public final class BytesWrapper implements Parameters {
    public byte[] bytes;
    public Parameters bytesLike;

    public BytesWrapper(final Parameters bytesLike, final byte[] array) {
        final int length = array.length;
        this.bytes = new byte[length];
        this.bytesLike = bytesLike;
        // The array is copied, but bytesLike is kept by reference and not copied.
        System.arraycopy(array, 0, this.bytes, 0, length);
    }
}
