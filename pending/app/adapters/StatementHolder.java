package app.adapters;

import sqlite.Statement;

public final class StatementHolder implements Statement {
    /**
     * Must be set before ColorPickerRunnable type 0 runs with this holder.
     */
    public RoomBuilderHolder.OpenHelperHolder delegate;
}
