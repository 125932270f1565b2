/*
 * Forwards a click to the adapter's OnRecentClickListener with the Recents entry captured at bind
 * time; RecentsAdapter attaches it to the pin icon.
 */
package app.adapters2;

import android.view.View;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

public final class RecentClickListener implements View.OnClickListener {

    public final app.adapters2.RecentsAdapter adapter;
    public final Recents recents;

    public RecentClickListener(app.adapters2.RecentsAdapter recentsAdapter, Recents recents) {
        this.adapter = recentsAdapter;
        this.recents = recents;
    }

    @Override
    public final void onClick(View view) {
        app.adapters2.RecentsAdapter adapter = this.adapter;
        Recents pdfModel = this.recents;
        // Read at click time, so a listener set after binding still receives the click; a null
        // listener makes the click a no-op.
        RecentsAdapter.OnRecentClickListener onRecentClickListener = adapter.clickListener;
        if (onRecentClickListener != null) {
            onRecentClickListener.onRecentClicked(pdfModel);
        }
    }
}
