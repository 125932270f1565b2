/*
 * Implements Handler with an empty body, relying on the interface's own defaults.
 */
package app.callbacks;

import events.Handler;

public final class EmptyHandler implements Handler {}
