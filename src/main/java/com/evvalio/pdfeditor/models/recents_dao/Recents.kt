/*
 * Room entity for the recents table, one row per file. Each row holds the file's name, path,
 * thumbnail, URI, usage counts, timestamps and flags, plus its labels kept as one string column.
 * Equality, hashing and ordering each use different columns: equality looks only at the path,
 * hashing mixes every column, and ordering uses the pinned flag, then the date added.
 */
package com.evvalio.pdfeditor.models.recents_dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recents")
data class Recents(

    @PrimaryKey(autoGenerate = true) var fid: Int,
    @ColumnInfo(name = "file_name") var fileName: String = "",
    @ColumnInfo(name = "file_path") var filePath: String = "",
    @ColumnInfo(name = "thumb_path") var thumbPath: String = "",
    @ColumnInfo(name = "file_uri") var fileUri: String = "",
    @ColumnInfo(name = "dir_name") var dirName: String = "",
    @ColumnInfo(name = "open_counts") var openCounts: Int = 0,
    @ColumnInfo(name = "last_opened") var lastOpened: Long = 0,
    @ColumnInfo(name = "date_added") var dateAdded: Long = 0,
    @ColumnInfo(name = "file_size") var fileSize: Long = 0L,
    @ColumnInfo(name = "is_favorite") var isFavorite: Boolean = false,
    @ColumnInfo(name = "is_recent") var isRecent: Boolean = false,
    @ColumnInfo(name = "is_pinned") var isPinned: Boolean = false,
    @ColumnInfo(name = "is_encrypted") var isEncrypted: Boolean = false,
    @ColumnInfo(name = "default_pageno") var defaultPageNo: Int = 0,

    @ColumnInfo(name = "labels_id_list") var labelsList: String = "",
) : Comparable<Recents> {

    /**
     * Gives fid 0 and the defaults for everything else; with autoGenerate, Room treats 0 as unset
     * and assigns a key on insert.
     */
    constructor() : this(0)

    override fun toString(): String {
        // Prints only the name and last-opened time; the leading newline puts each entry of a
        // printed list on its own line.
        return "\npath: $fileName | lastOpened: $lastOpened"
    }

    /**
     * Booleans order false before true, so unpinned entries come first, then older dateAdded.
     * Example: (unpinned, 5) sorts before (pinned, 1).
     */
    override fun compareTo(other: Recents): Int {
        return compareValuesBy(this, other, { it.isPinned }, { it.dateAdded })
    }

    /**
     * Folds all sixteen columns with multiplier 31; Booleans add 1 or 0, and Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = fid
        result = 31 * result + fileName.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + thumbPath.hashCode()
        result = 31 * result + fileUri.hashCode()
        result = 31 * result + dirName.hashCode()
        result = 31 * result + openCounts
        result = 31 * result + lastOpened.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (if (isRecent) 1 else 0)
        result = 31 * result + (if (isPinned) 1 else 0)
        result = 31 * result + (if (isEncrypted) 1 else 0)
        result = 31 * result + defaultPageNo
        result = 31 * result + labelsList.hashCode()
        return result
    }

    /**
     * Null or non-Recents arguments give false; otherwise only filePath decides, so rows with
     * different fid or flags but the same path are equal in list lookups such as contains and
     * indexOf.
     */
    override fun equals(other: Any?): Boolean {

        if (other !is Recents) {
            return false
        }

        return this.filePath == other.filePath
    }
}
