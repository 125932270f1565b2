/*
 * Implements Callback with an empty body, relying on the interface's own defaults.
 */
package app.callbacks;

import events.Callback;

public final class EmptyCallback implements Callback {}
