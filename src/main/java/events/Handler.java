package events;

/** A handler with nothing to handle: implemented by app.callbacks.EmptyHandler. */
public interface Handler {
}
