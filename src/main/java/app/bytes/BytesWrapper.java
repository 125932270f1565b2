/*
 * Pairs another CipherParameters object with a private copy of a byte array. The constructor
 * copies the array, so later changes to the caller's array do not reach bytes, and a null array
 * throws a NullPointerException.
 */
package app.bytes;

import org.bouncycastle.crypto.CipherParameters;

public final class BytesWrapper implements CipherParameters {
    public byte[] bytes;
    public CipherParameters bytesLike;

    public BytesWrapper(final CipherParameters bytesLike, final byte[] array) {
        final int length = array.length;
        this.bytes = new byte[length];
        this.bytesLike = bytesLike;
        System.arraycopy(array, 0, this.bytes, 0, length);
    }
}
