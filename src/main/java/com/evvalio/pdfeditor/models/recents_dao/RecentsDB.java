/*
 * Room database type whose only DAO serves the recents table.
 */
package com.evvalio.pdfeditor.models.recents_dao;

import androidx.room.RoomDatabase;

public abstract class RecentsDB extends RoomDatabase {
    public abstract RecentsDao recentsDao();
}
