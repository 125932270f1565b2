package app.bytes;

import params.Parameters;

/**
 * Marker Parameters type that holds its own copy of the bytes.
 */
public final class BytesCopy implements Parameters {
    public byte[] bytes;

    public BytesCopy(final byte[] array) {
        final int length = array.length;
        // Copies the array, so later writes to the caller's array won't appear here.
        System.arraycopy(array, 0, this.bytes = new byte[length], 0, length);
    }
}
