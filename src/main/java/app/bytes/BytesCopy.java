package app.bytes;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Marker CipherParameters type that holds its own copy of the bytes.
 */
public final class BytesCopy implements CipherParameters {
    public byte[] bytes;

    public BytesCopy(final byte[] array) {
        final int length = array.length;
        // Copies the array, so later writes to the caller's array won't appear here.
        System.arraycopy(array, 0, this.bytes = new byte[length], 0, length);
    }
}
