/*
 * Passes a click on a recent-file row in the adapter to the all-files fragment, where that click
 * toggles the file's pin state.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import app.adapters2.RecentsAdapter;

public final class AllFilesRecentListener implements RecentsAdapter.OnRecentClickListener {

    public final AllFilesFragment fragment;

    public AllFilesRecentListener(AllFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecentClicked(Recents recent) {
        fragment.togglePin(recent);
    }
}
