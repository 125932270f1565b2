package events;

/** A callback with nothing to call: implemented by app.callbacks.EmptyCallback. */
public interface Callback {
}
