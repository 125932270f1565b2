package app.listeners;

import android.net.Uri;
import android.view.View;

import app.pdf.util.PdfAppUtils;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The share icon of Home's selection bar: shares every selected file (HomeActivity.recentsList)
 * in one chooser, each by its FileProvider Uri, as the Recents sheet shares one file. The first
 * commit leaves this click empty and no listener class carries it; the labels screen's own
 * selection share (ShareClickListener kind 0) is the model.
 */
public final class SelectionShareClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SelectionShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List<Recents> selected = activity.recentsList;
        // With no selection nothing is shared.
        if (selected == null || selected.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (Recents item : selected) {
            uris.add(PdfAppUtils.getFileUri(activity, item.getFilePath()));
        }
        PdfAppUtils.shareFiles(activity, uris);
    }
}
