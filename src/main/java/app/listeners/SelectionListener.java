package app.listeners;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.util.List;

/**
 * A list screen tells its host the current multi-selection through this (HomeActivity shows or
 * hides the selection bar with it). An empty list means nothing is selected any more.
 */
public interface SelectionListener {
    void onSelectionChanged(List<Recents> selected);
}
