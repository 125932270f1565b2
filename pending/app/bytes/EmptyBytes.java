package app.bytes;

import params.Parameters;

/**
 * Marker Parameters type with no fields or behaviour of its own.
 */
public final class EmptyBytes implements Parameters {
}
