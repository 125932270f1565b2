package app.adapters;

import sqlite.Database;

public final class CursorHolder implements Database {
    /**
     * Public and unset by default; runnables call onQuery on it directly.
     */
    public RoomBuilderHolder.OpenHelperHolder delegate;
}
