/*
 * Operations on the recents table: inserting, listing all or opened entries, fetching by ids,
 * name, path or uri, deleting one, several or by name, and updating. RecentsDB_Impl supplies
 * RecentsDao_Impl as its implementation.
 */
package com.evvalio.pdfeditor.models.recents_dao;

import java.util.List;

public interface RecentsDao {
    void insertRecent(Recents... recents);

    List<Recents> getAllRecentsOpened();

    List<Recents> getAllPDFs();

    List<Recents> loadAllByIds(int[] ids);

    Recents loadByName(String name);

    Recents loadNameOnly(String name);

    Recents loadByPath(String path);

    Recents loadByUri(String uri);

    void deleteRecent(Recents recent);

    void deleteAllRecent(List<Recents> recents);

    void deleteRecentMultiple(List<Recents> recents);

    void deleteRecentByName(String name);

    void updateRecent(Recents recent);
}
