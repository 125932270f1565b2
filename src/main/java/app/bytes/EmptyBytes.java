package app.bytes;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Marker CipherParameters type with no fields or behaviour of its own.
 */
public final class EmptyBytes implements CipherParameters {
}
