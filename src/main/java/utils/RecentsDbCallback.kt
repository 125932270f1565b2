package utils

import androidx.room.RoomDatabase

/** The recents database's open and create hook; Room's defaults do all the work. */
object RecentsDbCallback : RoomDatabase.Callback()
